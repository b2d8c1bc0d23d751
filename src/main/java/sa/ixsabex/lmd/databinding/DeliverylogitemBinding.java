/*
 * View binding for the deliverylogitem layout. inflate builds the view tree, and bind looks up
 * three TextViews and one ImageView by id under a root that must be a LinearLayout. The lookups
 * stop at the first missing id, and that id is reported by resource name in a
 * NullPointerException.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

public final class DeliverylogitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView DeliveryTime;

  @NonNull
  public final TextView OrderDetailDown;

  @NonNull
  public final TextView OrderDetailTop;

  @NonNull
  public final ImageView slaIcon;

  private DeliverylogitemBinding(@NonNull LinearLayout rootView, @NonNull TextView DeliveryTime,
      @NonNull TextView OrderDetailDown, @NonNull TextView OrderDetailTop,
      @NonNull ImageView slaIcon) {
    this.rootView = rootView;
    this.DeliveryTime = DeliveryTime;
    this.OrderDetailDown = OrderDetailDown;
    this.OrderDetailTop = OrderDetailTop;
    this.slaIcon = slaIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverylogitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached, so it resolves the root's LayoutParams while the
    // returned view stays the layout's own root. parent must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.deliverylogitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverylogitemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found. For
    // example, if only sla_icon is absent, the message ends with that id's resource name.
    int id;
    missingId: {
      id = R.id.DeliveryTime;
      TextView DeliveryTime = rootView.findViewById(id);
      if (DeliveryTime == null) {
        break missingId;
      }

      id = R.id.OrderDetailDown;
      TextView OrderDetailDown = rootView.findViewById(id);
      if (OrderDetailDown == null) {
        break missingId;
      }

      id = R.id.OrderDetailTop;
      TextView OrderDetailTop = rootView.findViewById(id);
      if (OrderDetailTop == null) {
        break missingId;
      }

      id = R.id.sla_icon;
      ImageView slaIcon = rootView.findViewById(id);
      if (slaIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DeliverylogitemBinding((LinearLayout) rootView, DeliveryTime, OrderDetailDown,
          OrderDetailTop, slaIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
