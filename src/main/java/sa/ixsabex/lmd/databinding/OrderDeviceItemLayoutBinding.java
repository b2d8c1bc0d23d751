/*
 * Declares ten view fields for the order_device_item_layout layout on ViewDataBinding. They are a
 * scan Button and nine TextViews for item name, type, device serial, reservation and verification
 * text, with their labels. Inflation goes through ViewDataBinding.inflateInternal, and binding an
 * existing view goes through ViewDataBinding.bind; both are keyed by this layout id. When no
 * component is given, DataBindingUtil.getDefaultComponent() is supplied. A concrete subclass
 * provides the views and the rebinding logic.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.R;

public abstract class OrderDeviceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOrderItemScan;

  @NonNull
  public final TextView deviceSerialLable;

  @NonNull
  public final TextView deviceSerialText;

  @NonNull
  public final TextView itemNameLable;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final TextView itemReservationText;

  @NonNull
  public final TextView itemReservedIccidLable;

  @NonNull
  public final TextView itemTypeLable;

  @NonNull
  public final TextView itemTypeText;

  @NonNull
  public final TextView tvNotVerified;

  /**
   * The parameters follow the alphabetical order of the fields. All but the first are TextViews,
   * so passing two of them in swapped slots would compile and only show up as wrong text at
   * runtime.
   */
  protected OrderDeviceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOrderItemScan, TextView deviceSerialLable, TextView deviceSerialText,
      TextView itemNameLable, TextView itemNameText, TextView itemReservationText,
      TextView itemReservedIccidLable, TextView itemTypeLable, TextView itemTypeText,
      TextView tvNotVerified) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrderItemScan = btnOrderItemScan;
    this.deviceSerialLable = deviceSerialLable;
    this.deviceSerialText = deviceSerialText;
    this.itemNameLable = itemNameLable;
    this.itemNameText = itemNameText;
    this.itemReservationText = itemReservationText;
    this.itemReservedIccidLable = itemReservedIccidLable;
    this.itemTypeLable = itemTypeLable;
    this.itemTypeText = itemTypeText;
    this.tvNotVerified = tvNotVerified;
  }

  @NonNull
  public static OrderDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component. root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any component passed here becomes the DataBindingComponent of the binding that
    // inflateInternal returns.
    return ViewDataBinding.<OrderDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.order_device_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root has no layout params from a container.
    return ViewDataBinding.<OrderDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.order_device_item_layout, null, false, component);
  }

  public static OrderDeviceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDeviceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class for this layout id. The cast requires the view to have been
    // inflated from order_device_item_layout.
    return (OrderDeviceItemLayoutBinding)bind(component, view, R.layout.order_device_item_layout);
  }
}
