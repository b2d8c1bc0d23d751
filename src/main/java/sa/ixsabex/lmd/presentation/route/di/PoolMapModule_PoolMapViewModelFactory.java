/*
 * Dagger factory that builds a RouteViewModel through PoolMapModule's poolMapViewModel method.
 * get() takes one cloud data source and one remote data source from its providers and hands them,
 * in that order, to the static poolMapViewModel helper. That helper calls the module and rejects a
 * null result. create() is the static way to build the factory from a module and its two
 * providers.
 */
package sa.ixsabex.lmd.presentation.route.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sa.ixsabex.lmd.data.route.remote.RouteCloudDataSource;
import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;
import sa.ixsabex.lmd.presentation.route.viewmodel.RouteViewModel;

public final class PoolMapModule_PoolMapViewModelFactory implements Factory<RouteViewModel> {
  private final PoolMapModule module;

  private final Provider<RouteCloudDataSource> baseCloudProvider;

  private final Provider<RouteRemoteDataSource> routeDataSourceProvider;

  public PoolMapModule_PoolMapViewModelFactory(PoolMapModule module,
      Provider<RouteCloudDataSource> baseCloudProvider,
      Provider<RouteRemoteDataSource> routeDataSourceProvider) {
    this.module = module;
    this.baseCloudProvider = baseCloudProvider;
    this.routeDataSourceProvider = routeDataSourceProvider;
  }

  @Override
  public RouteViewModel get() {
    // Each call takes fresh values from both providers, so whether the returned view model or its
    // sources are shared depends on those providers and on the module.
    return poolMapViewModel(module, baseCloudProvider.get(), routeDataSourceProvider.get());
  }

  /**
   * Stores the module and providers only; nothing is resolved until get() is called.
   */
  public static PoolMapModule_PoolMapViewModelFactory create(PoolMapModule module,
      Provider<RouteCloudDataSource> baseCloudProvider,
      Provider<RouteRemoteDataSource> routeDataSourceProvider) {
    return new PoolMapModule_PoolMapViewModelFactory(module, baseCloudProvider, routeDataSourceProvider);
  }

  /**
   * Can also be called directly with ready-made sources, skipping the providers; the cloud source
   * comes first, matching the module method's parameter order.
   */
  public static RouteViewModel poolMapViewModel(PoolMapModule instance,
      RouteCloudDataSource baseCloud, RouteRemoteDataSource routeDataSource) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.poolMapViewModel(baseCloud, routeDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
