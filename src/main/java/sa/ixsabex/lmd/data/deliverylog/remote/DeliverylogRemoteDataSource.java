/*
 * Declares two reads: a list of delivery logs for a page size, and an agent record looked up by
 * name.
 */
package sa.ixsabex.lmd.data.deliverylog.remote;

import androidx.lifecycle.LiveData;

import java.util.List;

import sa.ixsabex.lmd.data.deliverylog.model.DeliveryLogResponse;
import sa.ixsabex.lmd.data.firebase.models.AgentInfo;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public interface DeliverylogRemoteDataSource {
    LiveData<StatusResponse<List<DeliveryLogResponse>>> getDeliverylogList(String pageSize);

    LiveData<AgentInfo> getAgentInfo(String name);
}
