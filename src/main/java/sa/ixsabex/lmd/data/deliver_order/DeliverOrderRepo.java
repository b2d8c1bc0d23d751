/*
 * Passes a delivery request straight to the remote data source given at construction and returns
 * its LiveData unchanged, adding no caching or checks.
 */
package sa.ixsabex.lmd.data.deliver_order;

import androidx.lifecycle.LiveData;

import sa.ixsabex.lmd.data.deliver_order.model.DeliverOrderRequestModel;
import sa.ixsabex.lmd.data.deliver_order.remote.DeliverOrderRemoteDataSource;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

/**
 * Repository that forwards the deliver call to its remote data source.
 */
public class DeliverOrderRepo {
    /**
     * Set once in the constructor; the repo holds no other state.
     */
    final DeliverOrderRemoteDataSource deliverOrderRemoteDataSource;

    public DeliverOrderRepo(DeliverOrderRemoteDataSource deliverOrderRemoteDataSource) {
        this.deliverOrderRemoteDataSource = deliverOrderRemoteDataSource;
    }

    /**
     * Callers see the data source's own loading, success and error states.
     */
    public LiveData<StatusResponse<GenerericResponseModel>> deliverOrder(DeliverOrderRequestModel body) {
        return deliverOrderRemoteDataSource.deliverOrder(body);
    }
}
