/*
 * Dagger factory that exposes ReleaseOrderReasonsModule.poolRouteDataSource as a provider. It
 * creates a new remote source on each get() and keeps no instance between calls. The static method
 * lets generated code call the module directly with its instance.
 */
package sa.ixsabex.lmd.presentation.route.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;

/**
 * Supplies the RouteRemoteDataSource made by ReleaseOrderReasonsModule.poolRouteDataSource, a new
 * one on each get().
 */
public final class ReleaseOrderReasonsModule_PoolRouteDataSourceFactory implements Factory<RouteRemoteDataSource> {
  private final ReleaseOrderReasonsModule module;

  public ReleaseOrderReasonsModule_PoolRouteDataSourceFactory(ReleaseOrderReasonsModule module) {
    this.module = module;
  }

  @Override
  public RouteRemoteDataSource get() {
    return poolRouteDataSource(module);
  }

  public static ReleaseOrderReasonsModule_PoolRouteDataSourceFactory create(ReleaseOrderReasonsModule module) {
    return new ReleaseOrderReasonsModule_PoolRouteDataSourceFactory(module);
  }

  public static RouteRemoteDataSource poolRouteDataSource(ReleaseOrderReasonsModule instance) {
    // A null from the module throws NullPointerException with this message, so a null source never
    // reaches ReleaseViewModelFactory.
    return Preconditions.checkNotNull(instance.poolRouteDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
