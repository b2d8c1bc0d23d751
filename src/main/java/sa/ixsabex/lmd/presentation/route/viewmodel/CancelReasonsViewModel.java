/*
 * Thin ViewModel over the cancel-reasons remote data source, used to fetch cancel reasons, cancel
 * an order and drop an order from a route. Each method forwards straight to that data source and
 * returns its LiveData unchanged. The data source is fetched from FactoryInjection once, when the
 * view model is constructed, rather than passed in.
 */
package sa.ixsabex.lmd.presentation.route.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import sa.ixsabex.lmd.data.cancelReasons.CancelReason;
import sa.ixsabex.lmd.data.cancelReasons.CancelReasonsRemoteDataSource;
import sa.ixsabex.lmd.data.route.model.CancelOrderResponse;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.di.FactoryInjection;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public class CancelReasonsViewModel extends ViewModel {
    /**
     * Package-private and set at construction, so every instance holds whatever FactoryInjection
     * returns at that moment; tests in this package can replace it directly.
     */
    CancelReasonsRemoteDataSource cancelReasonsRemoteDataSource = FactoryInjection.provideCancelReasonsRemoteDataSource();

    public LiveData<StatusResponse<List<CancelReason>>> getCancelReasons() {
        // Returns the data source's LiveData as is; loading and error states come through the
        // StatusResponse wrapper.
        return cancelReasonsRemoteDataSource.getCancelReasons();
    }

    public LiveData<StatusResponse<CancelOrderResponse>> cancelOrder(Order order, int reason, String comments) {
        // Only the order number is sent, together with the numeric reason and free-text comments;
        // a null order throws a NullPointerException before any request.
        return cancelReasonsRemoteDataSource.cancelOrder(order.getOrderNumber(), reason, comments);
    }

    public void removeOrderFromRoute(Order order, String agentId) {
        // Unlike cancelOrder, this passes the whole Order and returns nothing, so callers get no
        // result back from this call.
        cancelReasonsRemoteDataSource.removeOrderFromRoute(order, agentId);
    }
}
