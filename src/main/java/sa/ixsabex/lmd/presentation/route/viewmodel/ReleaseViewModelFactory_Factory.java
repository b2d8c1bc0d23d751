/*
 * Dagger factory for ReleaseViewModelFactory, whose two data sources arrive both through the
 * constructor and through field injection. get() constructs the instance from one read of each
 * provider, then sets the same fields again from a second read. The static newInstance builds
 * without field injection; create builds this factory from its providers.
 */
package sa.ixsabex.lmd.presentation.route.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import sa.ixsabex.lmd.data.route.remote.RouteCloudDataSource;
import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;

public final class ReleaseViewModelFactory_Factory implements Factory<ReleaseViewModelFactory> {
  private final Provider<RouteRemoteDataSource> routeDataSourceProvider;

  private final Provider<RouteCloudDataSource> baseCloudProvider;

  public ReleaseViewModelFactory_Factory(
      Provider<RouteRemoteDataSource> routeDataSourceProvider,
      Provider<RouteCloudDataSource> baseCloudProvider) {
    this.routeDataSourceProvider = routeDataSourceProvider;
    this.baseCloudProvider = baseCloudProvider;
  }

  @Override
  public ReleaseViewModelFactory get() {
    // Constructor gets the first values read from the providers.
    ReleaseViewModelFactory instance = newInstance(routeDataSourceProvider.get(), baseCloudProvider.get());
    // A second read sets the fields again, so the stored sources are the later values, which may
    // differ from the constructor's with unscoped providers.
    ReleaseViewModelFactory_MembersInjector.injectRouteDataSource(instance, routeDataSourceProvider.get());
    // Runs after construction; the constructor never sees this second cloud source.
    ReleaseViewModelFactory_MembersInjector.injectBaseCloud(instance, baseCloudProvider.get());
    return instance;
  }

  public static ReleaseViewModelFactory_Factory create(
      Provider<RouteRemoteDataSource> routeDataSourceProvider,
      Provider<RouteCloudDataSource> baseCloudProvider) {
    return new ReleaseViewModelFactory_Factory(routeDataSourceProvider, baseCloudProvider);
  }

  public static ReleaseViewModelFactory newInstance(RouteRemoteDataSource routeDataSource,
      RouteCloudDataSource baseCloud) {
    // Direct construction only; the extra field injection in get() does not happen here.
    return new ReleaseViewModelFactory(routeDataSource, baseCloud);
  }
}
