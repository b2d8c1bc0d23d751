/*
 * Gives the release screen the list of reasons and the release request from the cloud source, plus
 * two writes on the remote source. The screen decides when to make those writes after reading the
 * release response. The injecting constructor sets both fields.
 */
package sa.ixsabex.lmd.presentation.route.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.data.route.model.ReleaseResonModel;
import sa.ixsabex.lmd.data.route.remote.RouteCloudDataSource;
import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

/**
 * Release reasons and the release itself from the backend; the database writes that follow go
 * through routeDataSource.
 */
public class ReleaseOrderReasonsViewModel extends ViewModel {
    @Inject
    RouteRemoteDataSource routeDataSource;
    @Inject
    RouteCloudDataSource baseCloud;

    @Inject
    public ReleaseOrderReasonsViewModel(RouteRemoteDataSource routeDataSource, RouteCloudDataSource baseCloud) {
        this.routeDataSource = routeDataSource;
        this.baseCloud = baseCloud;
    }

    public LiveData<StatusResponse<List<ReleaseResonModel>>> getReleaseReasons() {
        return baseCloud.getReleaseReasons();
    }

    /**
     * Returns the backend's response as LiveData. The caller follows a success with
     * updateAgentOrderStatus or removeOrderFromRoute itself, since nothing here chains them.
     */
    public LiveData<StatusResponse<GenerericResponseModel>> releaseOrder(Order order) {
        return baseCloud.releaseOrder(order);
    }

    /**
     * Returns nothing, so the caller cannot see whether the write succeeded.
     */
    public void updateAgentOrderStatus(Order order, String driverUsername) {
        routeDataSource.updateAgentOrderStatus(order, driverUsername);
    }

    /**
     * Returns nothing as well. It is delegated as-is, with no check of the order or of any earlier
     * release result.
     */
    public void removeOrderFromRoute(Order order) {
        routeDataSource.removeOrderFromRoute(order);
    }
}
