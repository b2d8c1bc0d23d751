/*
 * Supplies the view model for the release dialog: ViewModelProvider calls create, which builds a
 * ReleaseOrderReasonsViewModel from the two injected data sources whatever class is asked for.
 */
package sa.ixsabex.lmd.presentation.route.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import sa.ixsabex.lmd.data.route.remote.RouteCloudDataSource;
import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;

/**
 * Makes ReleaseOrderReasonsViewModel over the two injected data sources.
 */
public class ReleaseViewModelFactory implements ViewModelProvider.Factory {
    @Inject
    RouteRemoteDataSource routeDataSource;
    @Inject
    RouteCloudDataSource baseCloud;

    @Inject
    public ReleaseViewModelFactory(RouteRemoteDataSource routeDataSource, RouteCloudDataSource baseCloud) {
        this.routeDataSource = routeDataSource;
        this.baseCloud = baseCloud;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The unchecked cast holds only when the requested class is ReleaseOrderReasonsViewModel,
        // as it is in ReleaseDailogFragment.
        return (T) new ReleaseOrderReasonsViewModel(routeDataSource, baseCloud);
    }
}
