/*
 * Gives the log screen its delivery-log data by passing each call straight to a remote data source
 * that FactoryInjection supplies when the view model is built; it keeps no data of its own and
 * returns the data source's LiveData unchanged.
 */
package sa.ixsabex.lmd.presentation.logs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import sa.ixsabex.lmd.data.deliverylog.model.DeliveryLogResponse;
import sa.ixsabex.lmd.data.deliverylog.remote.DeliverylogRemoteDataSource;
import sa.ixsabex.lmd.data.firebase.models.AgentInfo;
import sa.ixsabex.lmd.di.FactoryInjection;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public class DeliveryLogViewModel extends ViewModel {
    private DeliverylogRemoteDataSource deliverylogRemoteDataSource;

    public DeliveryLogViewModel() {
        deliverylogRemoteDataSource = FactoryInjection.provideDeliveryLogRemote();
    }

    /**
     * The page value goes through as a string; the fragment asks with "10".
     */
    public LiveData<StatusResponse<List<DeliveryLogResponse>>> getDeliveryLogListObserver(String page) {
        return deliverylogRemoteDataSource.getDeliverylogList(page);
    }

    public LiveData<AgentInfo> getAgentInfo(String name) {
        return deliverylogRemoteDataSource.getAgentInfo(name);
    }
}
