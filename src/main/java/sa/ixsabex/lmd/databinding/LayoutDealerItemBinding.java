/*
 * Binds the layout_dealer_item layout, whose LinearLayout root holds one TextView, tvDelarShop.
 * inflate creates the views and passes the root to bind. bind finds the TextView by id, or throws
 * a NullPointerException that names the id if the view is absent.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

public final class LayoutDealerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDelarShop;

  private LayoutDealerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDelarShop) {
    this.rootView = rootView;
    this.tvDelarShop = tvDelarShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is attached after inflation so its layout params still come from parent. A null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_dealer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If tv_delar_shop is not found, the break skips the return, and the id left in id is named in
    // the exception.
    missingId: {
      id = R.id.tv_delar_shop;
      TextView tvDelarShop = rootView.findViewById(id);
      if (tvDelarShop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutDealerItemBinding((LinearLayout) rootView, tvDelarShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
