/*
 * Dagger factory that exposes PoolMapModule.orderActionsAdapter as a provider, creating a new
 * adapter on each get(). The static orderActionsAdapter lets generated code call the module
 * directly with its instance.
 */
package sa.ixsabex.lmd.presentation.route.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sa.ixsabex.lmd.presentation.route.views.adapters.OrderActionsAdapter;

/**
 * Supplies the OrderActionsAdapter made by PoolMapModule.orderActionsAdapter, a new one on each
 * get().
 */
public final class PoolMapModule_OrderActionsAdapterFactory implements Factory<OrderActionsAdapter> {
  private final PoolMapModule module;

  public PoolMapModule_OrderActionsAdapterFactory(PoolMapModule module) {
    this.module = module;
  }

  @Override
  public OrderActionsAdapter get() {
    return orderActionsAdapter(module);
  }

  public static PoolMapModule_OrderActionsAdapterFactory create(PoolMapModule module) {
    return new PoolMapModule_OrderActionsAdapterFactory(module);
  }

  public static OrderActionsAdapter orderActionsAdapter(PoolMapModule instance) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.orderActionsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
