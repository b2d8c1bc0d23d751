/*
 * Abstract data binding for the pool map screen. It exposes the map container and two included
 * bottom sheet bindings, and holds the RouteViewModel variable set on the layout. Static factories
 * inflate or bind the fragment_pool_map layout through the runtime, which builds the concrete
 * subclass. Both included bindings are registered as contained, so this binding's rebinds and
 * lifecycle owner reach them through this object.
 */
package sa.ixsabex.lmd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.presentation.route.viewmodel.RouteViewModel;

public abstract class FragmentPoolMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mapPool;

  @NonNull
  public final OrdersPoolActionsBottomSheetBinding orderActionsBottomSheet;

  @NonNull
  public final RouteBottomSheetBinding routeBottomSheet;

  @Bindable
  protected RouteViewModel mPoolViewModel;

  protected FragmentPoolMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mapPool, OrdersPoolActionsBottomSheetBinding orderActionsBottomSheet,
      RouteBottomSheetBinding routeBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapPool = mapPool;
    this.orderActionsBottomSheet = orderActionsBottomSheet;
    // Each included binding is registered so that it is treated as a child of this one.
    setContainedBinding(this.orderActionsBottomSheet);
    this.routeBottomSheet = routeBottomSheet;
    setContainedBinding(this.routeBottomSheet);
  }

  /**
   * Implemented by the subclass; setVariable with the poolViewModel id routes here.
   */
  public abstract void setPoolViewModel(@Nullable RouteViewModel poolViewModel);

  @Nullable
  public RouteViewModel getPoolViewModel() {
    // Returns null until a model has been set.
    return mPoolViewModel;
  }

  @NonNull
  public static FragmentPoolMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component; the deprecated overloads take one explicitly.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPoolMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPoolMapBinding>inflateInternal(inflater, R.layout.fragment_pool_map, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPoolMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPoolMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPoolMapBinding>inflateInternal(inflater, R.layout.fragment_pool_map, null, false, component);
  }

  public static FragmentPoolMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPoolMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the fragment_pool_map layout id having selected a FragmentPoolMapBinding.
    return (FragmentPoolMapBinding)bind(component, view, R.layout.fragment_pool_map);
  }
}
