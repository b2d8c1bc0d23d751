/*
 * Abstract data-binding base for the dialogfragment_notifications layout that exposes three
 * RadioButtons and provides static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Each bind overload ends in the layout-id
 * based bind. The non-deprecated forms supply DataBindingUtil's default component, so callers
 * don't pass one.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.R;

public abstract class DialogfragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton dayBtn;

  @NonNull
  public final RadioButton monthBtn;

  @NonNull
  public final RadioButton weekBtn;

  protected DialogfragmentNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton dayBtn, RadioButton monthBtn, RadioButton weekBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayBtn = dayBtn;
    this.monthBtn = monthBtn;
    this.weekBtn = weekBtn;
  }

  @NonNull
  public static DialogfragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's current default component and forwards to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogfragmentNotificationsBinding>inflateInternal(inflater, R.layout.dialogfragment_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static DialogfragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogfragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout detached, so the binding's root has no parent
    // until the caller adds it somewhere.
    return ViewDataBinding.<DialogfragmentNotificationsBinding>inflateInternal(inflater, R.layout.dialogfragment_notifications, null, false, component);
  }

  public static DialogfragmentNotificationsBinding bind(@NonNull View view) {
    // Same as the two-argument form, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogfragmentNotificationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated dialogfragment_notifications layout, because the
    // lookup is keyed on that layout id; the result is then cast to this type.
    return (DialogfragmentNotificationsBinding)bind(component, view, R.layout.dialogfragment_notifications);
  }
}
