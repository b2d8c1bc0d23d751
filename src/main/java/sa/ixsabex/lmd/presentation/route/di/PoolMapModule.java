/*
 * Dagger module for the route map. Each provider builds a new object, and RouteViewModel is built
 * from the cloud and remote route sources this same module supplies. None of the providers is
 * scoped, so each injection point gets its own instance of every type here.
 */
package sa.ixsabex.lmd.presentation.route.di;

import dagger.Module;
import dagger.Provides;

import sa.ixsabex.lmd.data.route.remote.RouteCloudDataSource;
import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;
import sa.ixsabex.lmd.presentation.route.viewmodel.RouteViewModel;
import sa.ixsabex.lmd.presentation.route.views.adapters.OrderActionsAdapter;
import sa.ixsabex.lmd.presentation.route.views.adapters.OrdersRouteAdapter;

@Module
public class PoolMapModule {

    @Provides
    RouteCloudDataSource poolCloudDataSource() {
        return new RouteCloudDataSource();
    }

    @Provides
    RouteRemoteDataSource poolRouteDataSource() {
        return new RouteRemoteDataSource();
    }

    @Provides
    RouteViewModel poolMapViewModel(RouteCloudDataSource baseCloud, RouteRemoteDataSource routeDataSource) {
        return new RouteViewModel(baseCloud, routeDataSource);
    }

    @Provides
    OrdersRouteAdapter ordersRouteAdapter() {
        return new OrdersRouteAdapter();
    }

    @Provides
    OrderActionsAdapter orderActionsAdapter() {
        return new OrderActionsAdapter();
    }
}
