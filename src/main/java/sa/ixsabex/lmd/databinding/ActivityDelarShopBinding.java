/*
 * View binding for activity_delar_shop, holding the dealer shop ListView and a ProgressBar under a
 * RelativeLayout root. inflate hands the new tree to bind, which checks the two IDs in order and
 * stops at the first one missing.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.ixsabex.lmd.R;

public final class ActivityDelarShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvDelarShop;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityDelarShopBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvDelarShop,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.lvDelarShop = lvDelarShop;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelarShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelarShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent only when attachToParent is true.
    // parent must be non-null in that case, and bind still gets the layout root.
    View root = inflater.inflate(R.layout.activity_delar_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelarShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_delar_shop;
      ListView lvDelarShop = rootView.findViewById(id);
      if (lvDelarShop == null) {
        break missingId;
      }

      // Checked only after the list view, so if both views are missing the error names
      // lv_delar_shop.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityDelarShopBinding((RelativeLayout) rootView, lvDelarShop, progressBar);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the name shown in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
