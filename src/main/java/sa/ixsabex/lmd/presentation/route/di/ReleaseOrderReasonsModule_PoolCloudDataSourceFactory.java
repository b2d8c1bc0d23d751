/*
 * Dagger factory that exposes ReleaseOrderReasonsModule.poolCloudDataSource as a provider. It
 * creates a new cloud source on each get() and keeps no instance between calls. The static method
 * lets generated code call the module directly with its instance.
 */
package sa.ixsabex.lmd.presentation.route.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sa.ixsabex.lmd.data.route.remote.RouteCloudDataSource;

/**
 * Supplies the RouteCloudDataSource made by ReleaseOrderReasonsModule.poolCloudDataSource, a new
 * one on each get().
 */
public final class ReleaseOrderReasonsModule_PoolCloudDataSourceFactory implements Factory<RouteCloudDataSource> {
  private final ReleaseOrderReasonsModule module;

  public ReleaseOrderReasonsModule_PoolCloudDataSourceFactory(ReleaseOrderReasonsModule module) {
    this.module = module;
  }

  @Override
  public RouteCloudDataSource get() {
    return poolCloudDataSource(module);
  }

  public static ReleaseOrderReasonsModule_PoolCloudDataSourceFactory create(ReleaseOrderReasonsModule module) {
    return new ReleaseOrderReasonsModule_PoolCloudDataSourceFactory(module);
  }

  public static RouteCloudDataSource poolCloudDataSource(ReleaseOrderReasonsModule instance) {
    // A null from the module throws NullPointerException with this message, so a null source never
    // reaches ReleaseViewModelFactory.
    return Preconditions.checkNotNull(instance.poolCloudDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
