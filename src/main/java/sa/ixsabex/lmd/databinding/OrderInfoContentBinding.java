/*
 * Declares thirteen view fields of the order_info_content layout on ViewDataBinding. They are
 * twelve TextViews, including textView7 to textView10, and the orderInfoData ConstraintLayout. The
 * named TextViews cover customer id, name and phone, order number and date, and payment method and
 * title. Every inflate overload ends in ViewDataBinding.inflateInternal, and both bind overloads
 * end in ViewDataBinding.bind, each with R.layout.order_info_content. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). A subclass supplies the views,
 * which are then fixed for the life of the binding.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.R;

public abstract class OrderInfoContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView customerIdTv;

  @NonNull
  public final TextView customerNameTv;

  @NonNull
  public final TextView customerPhoneTv;

  @NonNull
  public final TextView itemNameLable;

  @NonNull
  public final TextView orderDateTv;

  @NonNull
  public final ConstraintLayout orderInfoData;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentTitle;

  /**
   * The parameters are in plain string order of the field names, so textView10 comes before
   * textView7. Subclasses must match this order exactly, because most slots share the TextView
   * type and a mix-up would compile.
   */
  protected OrderInfoContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customerIdTv, TextView customerNameTv, TextView customerPhoneTv,
      TextView itemNameLable, TextView orderDateTv, ConstraintLayout orderInfoData,
      TextView orderNumberTv, TextView textView10, TextView textView7, TextView textView8,
      TextView textView9, TextView tvPaymentMethod, TextView tvPaymentTitle) {
    // _localFieldCount sizes the table ViewDataBinding uses to track observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.customerIdTv = customerIdTv;
    this.customerNameTv = customerNameTv;
    this.customerPhoneTv = customerPhoneTv;
    this.itemNameLable = itemNameLable;
    this.orderDateTv = orderDateTv;
    this.orderInfoData = orderInfoData;
    this.orderNumberTv = orderNumberTv;
    this.textView10 = textView10;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentTitle = tvPaymentTitle;
  }

  @NonNull
  public static OrderInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true requires a non-null root, since the inflated view is added to it.
    return ViewDataBinding.<OrderInfoContentBinding>inflateInternal(inflater, R.layout.order_info_content, root, attachToRoot, component);
  }

  @NonNull
  public static OrderInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so the caller attaches the root and its params come
    // from wherever it is added.
    return ViewDataBinding.<OrderInfoContentBinding>inflateInternal(inflater, R.layout.order_info_content, null, false, component);
  }

  public static OrderInfoContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderInfoContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from order_info_content; otherwise ViewDataBinding.bind
    // resolves a different binding class.
    return (OrderInfoContentBinding)bind(component, view, R.layout.order_info_content);
  }
}
