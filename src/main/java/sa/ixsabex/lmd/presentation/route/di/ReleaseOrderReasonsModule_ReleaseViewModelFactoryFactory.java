/*
 * Dagger factory that produces a ReleaseViewModelFactory by calling ReleaseOrderReasonsModule's
 * releaseViewModelFactory method. get() resolves the remote data source and then the cloud data
 * source from the providers, passes them to the static helper, and that helper forwards them to
 * the module. A null result from the module is turned into an exception, so callers of get()
 * always receive a non-null factory.
 */
package sa.ixsabex.lmd.presentation.route.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sa.ixsabex.lmd.data.route.remote.RouteCloudDataSource;
import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;
import sa.ixsabex.lmd.presentation.route.viewmodel.ReleaseViewModelFactory;

public final class ReleaseOrderReasonsModule_ReleaseViewModelFactoryFactory implements Factory<ReleaseViewModelFactory> {
  private final ReleaseOrderReasonsModule module;

  /**
   * Resolved on each get(); here the remote source is the first argument, unlike PoolMapModule's
   * factory, which takes the cloud source first.
   */
  private final Provider<RouteRemoteDataSource> routeDataSourceProvider;

  private final Provider<RouteCloudDataSource> baseCloudProvider;

  public ReleaseOrderReasonsModule_ReleaseViewModelFactoryFactory(
      ReleaseOrderReasonsModule module,
      Provider<RouteRemoteDataSource> routeDataSourceProvider,
      Provider<RouteCloudDataSource> baseCloudProvider) {
    this.module = module;
    this.routeDataSourceProvider = routeDataSourceProvider;
    this.baseCloudProvider = baseCloudProvider;
  }

  @Override
  public ReleaseViewModelFactory get() {
    // Provider values are read in argument order: remote source first, then cloud source.
    return releaseViewModelFactory(module, routeDataSourceProvider.get(), baseCloudProvider.get());
  }

  public static ReleaseOrderReasonsModule_ReleaseViewModelFactoryFactory create(
      ReleaseOrderReasonsModule module,
      Provider<RouteRemoteDataSource> routeDataSourceProvider,
      Provider<RouteCloudDataSource> baseCloudProvider) {
    // Only stores the module and providers; no data source is created until get().
    return new ReleaseOrderReasonsModule_ReleaseViewModelFactoryFactory(module, routeDataSourceProvider, baseCloudProvider);
  }

  /**
   * Static entry point usable without providers; the module decides what the returned factory
   * wraps.
   */
  public static ReleaseViewModelFactory releaseViewModelFactory(ReleaseOrderReasonsModule instance,
      RouteRemoteDataSource routeDataSource, RouteCloudDataSource baseCloud) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.releaseViewModelFactory(routeDataSource, baseCloud), "Cannot return null from a non-@Nullable @Provides method");
  }
}
