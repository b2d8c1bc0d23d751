/*
 * Typed handle on activity_order_details: three buttons plus seven nested bindings for included
 * sub-layouts covering the toolbar, the customer info header and data, the order info header and
 * content, and the order items header and data. The constructor stores each nested binding and
 * registers it with setContainedBinding, so this binding counts as its parent. The only factory
 * inflates with no parent view and the default component.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.R;

public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPackagingOrderNext;

  @NonNull
  public final Button customerInfo;

  /**
   * Nested binding for an included layout, not a plain view; its own fields reach the views inside
   * the include.
   */
  @NonNull
  public final CustInfoDataBinding customerInfoData;

  @NonNull
  public final CustInfoHeaderBinding customerInfoHeader;

  @NonNull
  public final ToolbarLayoutBinding orderDetailsToolbar;

  @NonNull
  public final OrderInfoContentBinding orderInfoData;

  @NonNull
  public final OrderInfoHeaderBinding orderInfoHeader;

  @NonNull
  public final OrderItemDataBinding orderItemData;

  @NonNull
  public final OrderItemsHeaderBinding orderItemHeader;

  /**
   * Local field count lets the subclass track the nested bindings as observed fields.
   */
  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, Button btnPackagingOrderNext, Button customerInfo,
      CustInfoDataBinding customerInfoData, CustInfoHeaderBinding customerInfoHeader,
      ToolbarLayoutBinding orderDetailsToolbar, OrderInfoContentBinding orderInfoData,
      OrderInfoHeaderBinding orderInfoHeader, OrderItemDataBinding orderItemData,
      OrderItemsHeaderBinding orderItemHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPackagingOrderNext = btnPackagingOrderNext;
    this.customerInfo = customerInfo;
    this.customerInfoData = customerInfoData;
    // Each nested binding is registered right after it is stored, so none is left without its
    // parent link.
    setContainedBinding(this.customerInfoData);
    this.customerInfoHeader = customerInfoHeader;
    setContainedBinding(this.customerInfoHeader);
    this.orderDetailsToolbar = orderDetailsToolbar;
    setContainedBinding(this.orderDetailsToolbar);
    this.orderInfoData = orderInfoData;
    setContainedBinding(this.orderInfoData);
    this.orderInfoHeader = orderInfoHeader;
    setContainedBinding(this.orderInfoHeader);
    this.orderItemData = orderItemData;
    setContainedBinding(this.orderItemData);
    this.orderItemHeader = orderItemHeader;
    setContainedBinding(this.orderItemHeader);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a window
    // or container.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, DataBindingUtil.getDefaultComponent());
  }
}
