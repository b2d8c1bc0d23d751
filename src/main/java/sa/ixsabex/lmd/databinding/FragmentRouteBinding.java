package sa.ixsabex.lmd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for fragment_route, a layout with no ids or variables; RouteFragment itself binds
 * fragment_pool_map.
 */
public abstract class FragmentRouteBinding extends ViewDataBinding {
  /**
   * The Impl passes 0 local fields because nothing in the layout is observed.
   */
  protected FragmentRouteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
