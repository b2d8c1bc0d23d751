/*
 * View binding for the activity_add_order layout. inflate builds the view tree and passes its root
 * to bind. bind finds the Done button and the two included sub-layouts by ID, then wraps each
 * included layout in its own binding class so its child views are reachable as nested fields. If a
 * required view is missing, bind throws NullPointerException naming that ID.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

public final class ActivityAddOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final DeviceItemLayoutBinding deviceLayout;

  @NonNull
  public final SimItemLayoutBinding simLayout;

  private ActivityAddOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull DeviceItemLayoutBinding deviceLayout, @NonNull SimItemLayoutBinding simLayout) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.deviceLayout = deviceLayout;
    this.simLayout = simLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent afterwards, so bind always gets
    // the layout's own root rather than the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_add_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the ID that was not found,
    // so the message below names it.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.device_layout;
      View deviceLayout = rootView.findViewById(id);
      if (deviceLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, and its own bind throws if any
      // of its required children are missing.
      DeviceItemLayoutBinding binding_deviceLayout = DeviceItemLayoutBinding.bind(deviceLayout);

      id = R.id.sim_layout;
      View simLayout = rootView.findViewById(id);
      if (simLayout == null) {
        break missingId;
      }
      SimItemLayoutBinding binding_simLayout = SimItemLayoutBinding.bind(simLayout);

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityAddOrderBinding((ConstraintLayout) rootView, btnDone, binding_deviceLayout,
          binding_simLayout);
    }
    // getResourceName turns the numeric ID into its "package:type/name" form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
