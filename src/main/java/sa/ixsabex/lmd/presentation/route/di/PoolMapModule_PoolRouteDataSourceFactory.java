/*
 * Dagger factory that exposes PoolMapModule.poolRouteDataSource as a provider, creating a new
 * remote source on each get(). The static method lets generated code call the module directly with
 * its instance.
 */
package sa.ixsabex.lmd.presentation.route.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;

/**
 * Supplies the RouteRemoteDataSource made by PoolMapModule.poolRouteDataSource, a new one on each
 * get().
 */
public final class PoolMapModule_PoolRouteDataSourceFactory implements Factory<RouteRemoteDataSource> {
  private final PoolMapModule module;

  public PoolMapModule_PoolRouteDataSourceFactory(PoolMapModule module) {
    this.module = module;
  }

  @Override
  public RouteRemoteDataSource get() {
    return poolRouteDataSource(module);
  }

  public static PoolMapModule_PoolRouteDataSourceFactory create(PoolMapModule module) {
    return new PoolMapModule_PoolRouteDataSourceFactory(module);
  }

  public static RouteRemoteDataSource poolRouteDataSource(PoolMapModule instance) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.poolRouteDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
