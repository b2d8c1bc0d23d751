/*
 * Passes each call of the route screen straight to one of two data sources and keeps no state of
 * its own, so what a result holds, and on which thread it arrives, comes from those sources.
 * Delivery start and rescheduling answer with a StatusResponse that reports loading, success or
 * error. SMS confirmation and removal answer with a bare model, which RouteFragment reads as
 * failed when it is null.
 */
package sa.ixsabex.lmd.presentation.route.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.data.route.model.SendSmsConfirmationModel;
import sa.ixsabex.lmd.data.route.remote.RouteCloudDataSource;
import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

/**
 * The agent's route: backend calls go through baseCloud, database reads and writes through
 * routeDataSource.
 */
public class RouteViewModel extends ViewModel {
    @Inject
    RouteRemoteDataSource routeDataSource;
    @Inject
    RouteCloudDataSource baseCloud;

    @Inject
    public RouteViewModel(RouteCloudDataSource baseCloud, RouteRemoteDataSource routeDataSource) {
        this.baseCloud = baseCloud;
        this.routeDataSource = routeDataSource;
    }

    /**
     * RouteFragment observes this with the logged-in username and treats each emitted list as the
     * whole route.
     */
    public LiveData<List<Order>> getRoutedOrder(String driverUsername) {
        return routeDataSource.getRoutedOrder(driverUsername);
    }

    public LiveData<StatusResponse<GenerericResponseModel>> startDelivery(Order order) {
        return baseCloud.startDelivery(order);
    }

    public LiveData<SendSmsConfirmationModel> sendSmsConfirmation(String orderNumber) {
        return baseCloud.sendSmsConfirmation(orderNumber);
    }

    public LiveData<GenerericResponseModel> removeOrder(String orderNumber) {
        return baseCloud.removeOrder(orderNumber);
    }

    public LiveData<StatusResponse<GenerericResponseModel>> rescheduleOrder(Order order) {
        return baseCloud.rescheduleOrder(order);
    }

    /**
     * Returns nothing; callers first set the order's new status on the order object, then save it
     * here.
     */
    public void updateAgentOrderStatus(Order order, String driverUsername) {
        routeDataSource.updateAgentOrderStatus(order, driverUsername);
    }

    public void removeOrderFromRoute(Order order) {
        routeDataSource.removeOrderFromRoute(order);
    }
}
