/*
 * Dagger factory for ReleaseOrderReasonsViewModel, which receives its two data sources both
 * through its constructor and through field injection. get() builds the instance with one pair of
 * provider values, then overwrites the same fields through the members injector with a second
 * pair. newInstance and create are static helpers for building the view model or the factory
 * directly.
 */
package sa.ixsabex.lmd.presentation.route.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import sa.ixsabex.lmd.data.route.remote.RouteCloudDataSource;
import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;

public final class ReleaseOrderReasonsViewModel_Factory implements Factory<ReleaseOrderReasonsViewModel> {
  private final Provider<RouteRemoteDataSource> routeDataSourceProvider;

  private final Provider<RouteCloudDataSource> baseCloudProvider;

  public ReleaseOrderReasonsViewModel_Factory(
      Provider<RouteRemoteDataSource> routeDataSourceProvider,
      Provider<RouteCloudDataSource> baseCloudProvider) {
    this.routeDataSourceProvider = routeDataSourceProvider;
    this.baseCloudProvider = baseCloudProvider;
  }

  @Override
  public ReleaseOrderReasonsViewModel get() {
    // First provider read: these values go to the constructor.
    ReleaseOrderReasonsViewModel instance = newInstance(routeDataSourceProvider.get(), baseCloudProvider.get());
    // Second provider read: the fields are set again, so after get() they hold these later values;
    // with unscoped providers they may be new objects distinct from the constructor's.
    ReleaseOrderReasonsViewModel_MembersInjector.injectRouteDataSource(instance, routeDataSourceProvider.get());
    // Field injection runs after construction, so anything the constructor derives from its
    // arguments still sees the first pair.
    ReleaseOrderReasonsViewModel_MembersInjector.injectBaseCloud(instance, baseCloudProvider.get());
    return instance;
  }

  public static ReleaseOrderReasonsViewModel_Factory create(
      Provider<RouteRemoteDataSource> routeDataSourceProvider,
      Provider<RouteCloudDataSource> baseCloudProvider) {
    return new ReleaseOrderReasonsViewModel_Factory(routeDataSourceProvider, baseCloudProvider);
  }

  /**
   * Builds the view model with the constructor alone; no field injection follows when this is
   * called directly.
   */
  public static ReleaseOrderReasonsViewModel newInstance(RouteRemoteDataSource routeDataSource,
      RouteCloudDataSource baseCloud) {
    return new ReleaseOrderReasonsViewModel(routeDataSource, baseCloud);
  }
}
