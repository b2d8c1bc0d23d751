/*
 * Field injector for ReleaseOrderReasonsViewModel: it writes the two data-source fields directly
 * on an existing instance. injectMembers pulls one value from each provider and delegates to the
 * two static setters, which the factory also calls after construction. The fields must stay
 * visible within this package for these assignments to compile.
 */
package sa.ixsabex.lmd.presentation.route.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import sa.ixsabex.lmd.data.route.remote.RouteCloudDataSource;
import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;

public final class ReleaseOrderReasonsViewModel_MembersInjector implements MembersInjector<ReleaseOrderReasonsViewModel> {
  private final Provider<RouteRemoteDataSource> routeDataSourceProvider;

  private final Provider<RouteCloudDataSource> baseCloudProvider;

  public ReleaseOrderReasonsViewModel_MembersInjector(
      Provider<RouteRemoteDataSource> routeDataSourceProvider,
      Provider<RouteCloudDataSource> baseCloudProvider) {
    this.routeDataSourceProvider = routeDataSourceProvider;
    this.baseCloudProvider = baseCloudProvider;
  }

  /**
   * Returns the interface type so callers can inject any existing instance without a factory.
   */
  public static MembersInjector<ReleaseOrderReasonsViewModel> create(
      Provider<RouteRemoteDataSource> routeDataSourceProvider,
      Provider<RouteCloudDataSource> baseCloudProvider) {
    return new ReleaseOrderReasonsViewModel_MembersInjector(routeDataSourceProvider, baseCloudProvider);
  }

  @Override
  public void injectMembers(ReleaseOrderReasonsViewModel instance) {
    // Remote source is injected before the cloud source; each provider is read once per call.
    injectRouteDataSource(instance, routeDataSourceProvider.get());
    injectBaseCloud(instance, baseCloudProvider.get());
  }

  public static void injectRouteDataSource(ReleaseOrderReasonsViewModel instance,
      RouteRemoteDataSource routeDataSource) {
    // Plain assignment replaces whatever the constructor or an earlier injection stored, and a
    // null argument is stored as is.
    instance.routeDataSource = routeDataSource;
  }

  public static void injectBaseCloud(ReleaseOrderReasonsViewModel instance,
      RouteCloudDataSource baseCloud) {
    // Same overwrite rule as the remote source field.
    instance.baseCloud = baseCloud;
  }
}
