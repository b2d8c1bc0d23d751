/*
 * Dagger factory that exposes PoolMapModule.poolCloudDataSource as a provider, creating a new
 * cloud source on each get(). The static method lets generated code call the module directly with
 * its instance.
 */
package sa.ixsabex.lmd.presentation.route.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sa.ixsabex.lmd.data.route.remote.RouteCloudDataSource;

/**
 * Supplies the RouteCloudDataSource made by PoolMapModule.poolCloudDataSource, a new one on each
 * get().
 */
public final class PoolMapModule_PoolCloudDataSourceFactory implements Factory<RouteCloudDataSource> {
  private final PoolMapModule module;

  public PoolMapModule_PoolCloudDataSourceFactory(PoolMapModule module) {
    this.module = module;
  }

  @Override
  public RouteCloudDataSource get() {
    return poolCloudDataSource(module);
  }

  public static PoolMapModule_PoolCloudDataSourceFactory create(PoolMapModule module) {
    return new PoolMapModule_PoolCloudDataSourceFactory(module);
  }

  public static RouteCloudDataSource poolCloudDataSource(PoolMapModule instance) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.poolCloudDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
