/*
 * View binding that holds a LinearLayout root together with the TextView itemNameTv, the EditText
 * itemCodeEt and the Button btnScan. The class offers only bind, so callers inflate the layout
 * themselves and pass its root in.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.ixsabex.lmd.R;

public final class DeviceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final EditText itemCodeEt;

  @NonNull
  public final Button btnScan;

  private DeviceItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView itemNameTv, @NonNull EditText itemCodeEt, @NonNull Button btnScan) {
    this.rootView = rootView;
    this.itemNameTv = itemNameTv;
    this.itemCodeEt = itemCodeEt;
    this.btnScan = btnScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemLayoutBinding bind(@NonNull View rootView) {
    // Each child is fetched by its id with ViewBindings.findChildViewById, in constructor order. A
    // root that is not a LinearLayout makes the cast throw ClassCastException.
    return new DeviceItemLayoutBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.item_name_tv),
        ViewBindings.findChildViewById(rootView, R.id.item_code_et),
        ViewBindings.findChildViewById(rootView, R.id.btn_scan));
  }
}
