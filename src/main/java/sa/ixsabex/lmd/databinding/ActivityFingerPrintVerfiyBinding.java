/*
 * Declares the data-binding type for the activity_finger_print_verfiy layout, exposing its one
 * FragmentContainerView and offering static inflate and bind factories. Each non-deprecated
 * factory passes DataBindingUtil's default component to its deprecated twin, which delegates to
 * ViewDataBinding's internal inflate or bind together with the layout id.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import sa.ixsabex.lmd.R;

/**
 * Abstract, so callers never construct it directly; they obtain an instance through the static
 * factories.
 */
public abstract class ActivityFingerPrintVerfiyBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass in
   * this program passes 0.
   */
  protected ActivityFingerPrintVerfiyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerView = fragmentContainerView;
  }

  @NonNull
  public static ActivityFingerPrintVerfiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes here, attachToRoot is handed to the data-binding inflate as
    // is, so any attaching happens inside that call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFingerPrintVerfiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFingerPrintVerfiyBinding>inflateInternal(inflater, R.layout.activity_finger_print_verfiy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFingerPrintVerfiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFingerPrintVerfiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFingerPrintVerfiyBinding>inflateInternal(inflater, R.layout.activity_finger_print_verfiy, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_finger_print_verfiy layout, since that layout id
   * is what the data-binding lookup uses to choose the binding.
   */
  public static ActivityFingerPrintVerfiyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFingerPrintVerfiyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFingerPrintVerfiyBinding)bind(component, view, R.layout.activity_finger_print_verfiy);
  }
}
