/*
 * Dagger factory that exposes PoolMapModule.ordersRouteAdapter as a provider, creating a new
 * adapter on each get(). The static ordersRouteAdapter lets generated code call the module
 * directly with its instance.
 */
package sa.ixsabex.lmd.presentation.route.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sa.ixsabex.lmd.presentation.route.views.adapters.OrdersRouteAdapter;

/**
 * Supplies the OrdersRouteAdapter made by PoolMapModule.ordersRouteAdapter, a new one on each
 * get().
 */
public final class PoolMapModule_OrdersRouteAdapterFactory implements Factory<OrdersRouteAdapter> {
  private final PoolMapModule module;

  public PoolMapModule_OrdersRouteAdapterFactory(PoolMapModule module) {
    this.module = module;
  }

  @Override
  public OrdersRouteAdapter get() {
    return ordersRouteAdapter(module);
  }

  public static PoolMapModule_OrdersRouteAdapterFactory create(PoolMapModule module) {
    return new PoolMapModule_OrdersRouteAdapterFactory(module);
  }

  public static OrdersRouteAdapter ordersRouteAdapter(PoolMapModule instance) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.ordersRouteAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
