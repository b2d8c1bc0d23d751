/*
 * Field injector that assigns the remote and cloud data sources on an existing RouteViewModel.
 * injectMembers reads each provider once and calls the two static setters, which
 * RouteViewModel_Factory also calls right after construction. Direct field assignment requires
 * those fields to stay visible within this package.
 */
package sa.ixsabex.lmd.presentation.route.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import sa.ixsabex.lmd.data.route.remote.RouteCloudDataSource;
import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;

public final class RouteViewModel_MembersInjector implements MembersInjector<RouteViewModel> {
  private final Provider<RouteRemoteDataSource> routeDataSourceProvider;

  private final Provider<RouteCloudDataSource> baseCloudProvider;

  public RouteViewModel_MembersInjector(Provider<RouteRemoteDataSource> routeDataSourceProvider,
      Provider<RouteCloudDataSource> baseCloudProvider) {
    this.routeDataSourceProvider = routeDataSourceProvider;
    this.baseCloudProvider = baseCloudProvider;
  }

  /**
   * Returns the interface so an already created RouteViewModel can be injected without the
   * factory.
   */
  public static MembersInjector<RouteViewModel> create(
      Provider<RouteRemoteDataSource> routeDataSourceProvider,
      Provider<RouteCloudDataSource> baseCloudProvider) {
    return new RouteViewModel_MembersInjector(routeDataSourceProvider, baseCloudProvider);
  }

  @Override
  public void injectMembers(RouteViewModel instance) {
    // Remote source is set first, then the cloud source; neither depends on the other.
    injectRouteDataSource(instance, routeDataSourceProvider.get());
    injectBaseCloud(instance, baseCloudProvider.get());
  }

  public static void injectRouteDataSource(RouteViewModel instance,
      RouteRemoteDataSource routeDataSource) {
    // Replaces any value already in the field, including one set by the constructor; a null
    // argument is stored as is.
    instance.routeDataSource = routeDataSource;
  }

  public static void injectBaseCloud(RouteViewModel instance, RouteCloudDataSource baseCloud) {
    // Same overwrite rule as the remote source setter.
    instance.baseCloud = baseCloud;
  }
}
