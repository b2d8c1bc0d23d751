/*
 * Abstract binding for the SIM item layout that exposes four TextViews and three Buttons as final
 * fields and offers a static inflate entry point. Callers go through inflate, which asks the data
 * binding runtime to inflate R.layout.order_sim_item_layout. It returns whichever concrete binding
 * the default component maps to that layout, and that subclass supplies the views to the
 * constructor.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.R;

public abstract class OrderSimItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView itemNameText;
  @NonNull
  public final android.widget.TextView iccidText;
  @NonNull
  public final android.widget.TextView msisdnText;
  @NonNull
  public final android.widget.TextView tvNotVerified;
  @NonNull
  public final android.widget.Button btnOrderItemScan;
  @NonNull
  public final android.widget.Button btnFingerPrint;
  @NonNull
  public final android.widget.Button btnOtp;
  protected OrderSimItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView itemNameText, android.widget.TextView iccidText, android.widget.TextView msisdnText, android.widget.TextView tvNotVerified, android.widget.Button btnOrderItemScan, android.widget.Button btnFingerPrint, android.widget.Button btnOtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNameText = itemNameText;
    this.iccidText = iccidText;
    this.msisdnText = msisdnText;
    this.tvNotVerified = tvNotVerified;
    this.btnOrderItemScan = btnOrderItemScan;
    this.btnFingerPrint = btnFingerPrint;
    this.btnOtp = btnOtp;
  }

  @NonNull
  public static OrderSimItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. Root may be null, in which
    // case there is no parent to take layout params from.
    return ViewDataBinding.<OrderSimItemLayoutBinding>inflateInternal(inflater, R.layout.order_sim_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
