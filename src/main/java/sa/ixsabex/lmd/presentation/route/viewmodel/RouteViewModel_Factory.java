/*
 * Dagger factory for RouteViewModel, built with both constructor and field injection of the same
 * two data sources. get() constructs the view model from one read of the providers, then resets
 * the fields from a second read through the members injector. Note the constructor takes the cloud
 * source first, while the injector sets the remote source first.
 */
package sa.ixsabex.lmd.presentation.route.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import sa.ixsabex.lmd.data.route.remote.RouteCloudDataSource;
import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;

public final class RouteViewModel_Factory implements Factory<RouteViewModel> {
  private final Provider<RouteCloudDataSource> baseCloudProvider;

  private final Provider<RouteRemoteDataSource> routeDataSourceProvider;

  public RouteViewModel_Factory(Provider<RouteCloudDataSource> baseCloudProvider,
      Provider<RouteRemoteDataSource> routeDataSourceProvider) {
    this.baseCloudProvider = baseCloudProvider;
    this.routeDataSourceProvider = routeDataSourceProvider;
  }

  @Override
  public RouteViewModel get() {
    // Constructor order is cloud source, then remote source.
    RouteViewModel instance = newInstance(baseCloudProvider.get(), routeDataSourceProvider.get());
    // Second provider reads overwrite the fields set by the constructor; unscoped providers may
    // yield different objects here.
    RouteViewModel_MembersInjector.injectRouteDataSource(instance, routeDataSourceProvider.get());
    RouteViewModel_MembersInjector.injectBaseCloud(instance, baseCloudProvider.get());
    return instance;
  }

  public static RouteViewModel_Factory create(Provider<RouteCloudDataSource> baseCloudProvider,
      Provider<RouteRemoteDataSource> routeDataSourceProvider) {
    return new RouteViewModel_Factory(baseCloudProvider, routeDataSourceProvider);
  }

  public static RouteViewModel newInstance(RouteCloudDataSource baseCloud,
      RouteRemoteDataSource routeDataSource) {
    // Builds without field injection, so the fields keep only the constructor's values.
    return new RouteViewModel(baseCloud, routeDataSource);
  }
}
