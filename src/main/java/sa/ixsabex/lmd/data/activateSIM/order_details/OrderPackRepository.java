/*
 * Repository singleton that passes pack-order requests straight to the data source it was first
 * built with. It adds no caching or mapping of its own, so callers see exactly the LiveData the
 * data source produces.
 */
package sa.ixsabex.lmd.data.activateSIM.order_details;

import androidx.lifecycle.LiveData;

import sa.ixsabex.lmd.data.activateSIM.order_details.model.PackOrderRequestModel;
import sa.ixsabex.lmd.data.activateSIM.order_details.remote.OrderPackDataSource;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public class OrderPackRepository implements OrderPackDataSource {
    private final OrderPackDataSource orderPackDataSource;
    private static volatile OrderPackRepository instance = null;

    private OrderPackRepository(OrderPackDataSource orderPackDataSource) {
        this.orderPackDataSource = orderPackDataSource;
    }

    /**
     * Only the data source given on the first call is kept. Later calls return the existing
     * instance and ignore their argument.
     */
    public static OrderPackRepository getInstance(OrderPackDataSource orderPackDataSource) {
        if (instance == null) {
            synchronized (OrderPackRepository.class) {
                if (instance == null) {
                    instance = new OrderPackRepository(orderPackDataSource);
                }
            }
        }
        return instance;
    }

    @Override
    public LiveData<StatusResponse<GenerericResponseModel>> packOrder(PackOrderRequestModel request) {
        // Delegates directly, so loading, success and error states come unchanged from the data
        // source.
        return orderPackDataSource.packOrder(request);
    }


}
