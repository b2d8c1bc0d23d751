/*
 * Dagger module that builds new route data sources and a ReleaseViewModelFactory over them. It
 * binds the same two source types as PoolMapModule, so the two modules cannot be installed in one
 * component without duplicate bindings.
 */
package sa.ixsabex.lmd.presentation.route.di;

import dagger.Module;
import dagger.Provides;

import sa.ixsabex.lmd.data.route.remote.RouteCloudDataSource;
import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;
import sa.ixsabex.lmd.presentation.route.viewmodel.ReleaseViewModelFactory;

@Module
public class ReleaseOrderReasonsModule {

    @Provides
    RouteCloudDataSource poolCloudDataSource() {
        return new RouteCloudDataSource();
    }

    @Provides
    RouteRemoteDataSource poolRouteDataSource() {
        return new RouteRemoteDataSource();
    }

    @Provides
    ReleaseViewModelFactory releaseViewModelFactory(RouteRemoteDataSource routeDataSource, RouteCloudDataSource baseCloud) {
        return new ReleaseViewModelFactory(routeDataSource, baseCloud);
    }
}
