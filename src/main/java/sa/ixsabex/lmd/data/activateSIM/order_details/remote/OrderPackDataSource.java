/*
 * Contract for packing an order, reporting the outcome as LiveData of a generic response.
 */
package sa.ixsabex.lmd.data.activateSIM.order_details.remote;

import androidx.lifecycle.LiveData;

import sa.ixsabex.lmd.data.activateSIM.order_details.model.PackOrderRequestModel;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public interface OrderPackDataSource {
    LiveData<StatusResponse<GenerericResponseModel>> packOrder(PackOrderRequestModel request);
}
