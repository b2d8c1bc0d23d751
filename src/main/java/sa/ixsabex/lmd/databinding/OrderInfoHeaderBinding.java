/*
 * Declares the two view fields of the order_info_header layout, the orderInfoCollapsBtn
 * ImageButton and the textView4 TextView, on ViewDataBinding. The inflate overloads reach
 * ViewDataBinding.inflateInternal, and the bind overloads reach ViewDataBinding.bind, both with
 * R.layout.order_info_header. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and handles
 * rebinding.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.R;

public abstract class OrderInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton orderInfoCollapsBtn;

  @NonNull
  public final TextView textView4;

  /**
   * The button comes before the text view here, following field-name order; subclasses must keep
   * that order.
   */
  protected OrderInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton orderInfoCollapsBtn, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderInfoCollapsBtn = orderInfoCollapsBtn;
    this.textView4 = textView4;
  }

  @NonNull
  public static OrderInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component. root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any component passed here becomes the DataBindingComponent of the binding that
    // inflateInternal returns.
    return ViewDataBinding.<OrderInfoHeaderBinding>inflateInternal(inflater, R.layout.order_info_header, root, attachToRoot, component);
  }

  @NonNull
  public static OrderInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it, leaving placement to the caller.
    return ViewDataBinding.<OrderInfoHeaderBinding>inflateInternal(inflater, R.layout.order_info_header, null, false, component);
  }

  public static OrderInfoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderInfoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding class for order_info_header. The cast requires the view to have been
    // inflated from that layout.
    return (OrderInfoHeaderBinding)bind(component, view, R.layout.order_info_header);
  }
}
