/*
 * Typed handle on one pool-route list row. It holds text views for the order id, status, ordered
 * duration, distance, timer, price, payment type and collection amount. It holds image buttons for
 * actions, call, SMS, navigate and remove, plus a LinearLayout container for the order's items. An
 * Order variable marked @Bindable is set through the abstract setOrder. The concrete subclass
 * finds the views and passes them to the protected constructor, which stores them as given.
 */
package sa.ixsabex.lmd.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.data.route.model.Order;

public abstract class AdapterPoolRouteBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton adapterPoolRouteButtonActions;

  @NonNull
  public final ImageButton adapterPoolRouteButtonCall;

  @NonNull
  public final ImageButton adapterPoolRouteButtonRemove;

  @NonNull
  public final ImageButton adapterPoolRouteButtonSms;

  @NonNull
  public final LinearLayout adapterPoolRouteItemsContainer;

  @NonNull
  public final TextView adapterPoolRouteTextOrderId;

  @NonNull
  public final TextView adapterPoolRouteTimer;

  @NonNull
  public final TextView adapterPoolRouteTxtDistance;

  @NonNull
  public final TextView adapterPoolRouteTxtOrderedDuration;

  @NonNull
  public final TextView adapterPoolRouteTxtStatus;

  @NonNull
  public final ImageButton btnNavigate;

  @NonNull
  public final TextView collectionAmount;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView price;

  /**
   * Bindable backing field for the row's order; it is written only through setOrder and may be
   * null.
   */
  @Bindable
  protected Order mOrder;

  /**
   * Views arrive already found in the row's view tree; the constructor does no lookup of its own.
   */
  protected AdapterPoolRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton adapterPoolRouteButtonActions, ImageButton adapterPoolRouteButtonCall,
      ImageButton adapterPoolRouteButtonRemove, ImageButton adapterPoolRouteButtonSms,
      LinearLayout adapterPoolRouteItemsContainer, TextView adapterPoolRouteTextOrderId,
      TextView adapterPoolRouteTimer, TextView adapterPoolRouteTxtDistance,
      TextView adapterPoolRouteTxtOrderedDuration, TextView adapterPoolRouteTxtStatus,
      ImageButton btnNavigate, TextView collectionAmount, TextView paymentType, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterPoolRouteButtonActions = adapterPoolRouteButtonActions;
    this.adapterPoolRouteButtonCall = adapterPoolRouteButtonCall;
    this.adapterPoolRouteButtonRemove = adapterPoolRouteButtonRemove;
    this.adapterPoolRouteButtonSms = adapterPoolRouteButtonSms;
    this.adapterPoolRouteItemsContainer = adapterPoolRouteItemsContainer;
    this.adapterPoolRouteTextOrderId = adapterPoolRouteTextOrderId;
    this.adapterPoolRouteTimer = adapterPoolRouteTimer;
    this.adapterPoolRouteTxtDistance = adapterPoolRouteTxtDistance;
    this.adapterPoolRouteTxtOrderedDuration = adapterPoolRouteTxtOrderedDuration;
    this.adapterPoolRouteTxtStatus = adapterPoolRouteTxtStatus;
    this.btnNavigate = btnNavigate;
    this.collectionAmount = collectionAmount;
    this.paymentType = paymentType;
    this.price = price;
  }

  /**
   * Lets the framework's setVariable and callers attach the order shown in this row; null is
   * allowed.
   */
  public abstract void setOrder(@Nullable Order order);
}
