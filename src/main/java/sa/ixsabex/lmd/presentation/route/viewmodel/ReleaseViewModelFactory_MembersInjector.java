/*
 * Sets the remote and cloud data-source fields of an existing ReleaseViewModelFactory.
 * injectMembers reads each provider once and passes the result to a static setter; the same
 * setters are used by the factory's get() after construction. The fields are assigned directly, so
 * they must stay reachable from this package.
 */
package sa.ixsabex.lmd.presentation.route.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import sa.ixsabex.lmd.data.route.remote.RouteCloudDataSource;
import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;

public final class ReleaseViewModelFactory_MembersInjector implements MembersInjector<ReleaseViewModelFactory> {
  private final Provider<RouteRemoteDataSource> routeDataSourceProvider;

  private final Provider<RouteCloudDataSource> baseCloudProvider;

  public ReleaseViewModelFactory_MembersInjector(
      Provider<RouteRemoteDataSource> routeDataSourceProvider,
      Provider<RouteCloudDataSource> baseCloudProvider) {
    this.routeDataSourceProvider = routeDataSourceProvider;
    this.baseCloudProvider = baseCloudProvider;
  }

  /**
   * Exposes the injector by interface for callers that already hold an instance.
   */
  public static MembersInjector<ReleaseViewModelFactory> create(
      Provider<RouteRemoteDataSource> routeDataSourceProvider,
      Provider<RouteCloudDataSource> baseCloudProvider) {
    return new ReleaseViewModelFactory_MembersInjector(routeDataSourceProvider, baseCloudProvider);
  }

  @Override
  public void injectMembers(ReleaseViewModelFactory instance) {
    // Injection order is remote source, then cloud source.
    injectRouteDataSource(instance, routeDataSourceProvider.get());
    injectBaseCloud(instance, baseCloudProvider.get());
  }

  public static void injectRouteDataSource(ReleaseViewModelFactory instance,
      RouteRemoteDataSource routeDataSource) {
    // Overwrites any value set by the constructor; null is stored without a check.
    instance.routeDataSource = routeDataSource;
  }

  public static void injectBaseCloud(ReleaseViewModelFactory instance,
      RouteCloudDataSource baseCloud) {
    // Same overwrite behaviour as the remote source setter.
    instance.baseCloud = baseCloud;
  }
}
