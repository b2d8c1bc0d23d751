/*
 * Implements the delivery log source as a lazily created singleton. The log list is one backend
 * call wrapped in a status LiveData, while the agent record is a live database read mapped into an
 * AgentInfo. The two methods share no state, and each call builds its own LiveData.
 */
package sa.ixsabex.lmd.data.deliverylog.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.ixsabex.lmd.data.custom.FirebaseQueryLiveData;
import sa.ixsabex.lmd.data.deliverylog.model.DeliveryLogResponse;
import sa.ixsabex.lmd.data.firebase.FirebaseDatabaseOperations;
import sa.ixsabex.lmd.data.firebase.models.AgentInfo;
import sa.ixsabex.lmd.data.utils.APIClient;
import sa.ixsabex.lmd.data.utils.APIError;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

/**
 * Delivery logs come from the backend; the agent's points come from agent_info/<encoded name> in
 * Firebase Realtime Database.
 */
public class DeliverylogRemoteDataSourceImp implements DeliverylogRemoteDataSource {

    /**
     * volatile makes the fully built instance visible to other threads once getInstance publishes
     * it.
     */
    private static volatile DeliverylogRemoteDataSourceImp instance = null;

    private DeliverylogRemoteDataSourceImp() {
    }

    /**
     * The outer null check skips the lock once created; the inner one stops two threads that both
     * saw null from building two instances.
     */
    public static DeliverylogRemoteDataSourceImp getInstance() {
        if (instance == null)
            synchronized (DeliverylogRemoteDataSourceImp.class) {
                if (instance == null)
                    instance = new DeliverylogRemoteDataSourceImp();
            }
        return instance;
    }

    @Override
    public LiveData<StatusResponse<List<DeliveryLogResponse>>> getDeliverylogList(String pageSize) {
        MutableLiveData<StatusResponse<List<DeliveryLogResponse>>> mutableLiveData = new MutableLiveData<>();

        // Loading is posted first; a successful reply with a null body, or an error whose message
        // is null, leaves observers at loading.
        mutableLiveData.postValue(StatusResponse.loading());

        APIClient.getLMDEndPoints().doDeliveryLogApi(pageSize)
                .enqueue(new Callback<List<DeliveryLogResponse>>() {
                    @Override
                    public void onResponse(Call<List<DeliveryLogResponse>> call, Response<List<DeliveryLogResponse>> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                mutableLiveData.postValue(StatusResponse.success(response.body()));
                            }
                        } else {
                            String message = AppUtils.HandlErrorMsg(APIError.parseError(response));
                            if (message != null) {
                                mutableLiveData.postValue(StatusResponse.error(message));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DeliveryLogResponse>> call, Throwable t) {
                        // The throwable's message may be null, and it is posted as is.
                        mutableLiveData.postValue(StatusResponse.error(t.getMessage()));
                    }
                });
        return mutableLiveData;
    }

    @Override
    public LiveData<AgentInfo> getAgentInfo(String name) {
        // Each call wraps a new listener-backed LiveData, so the database is only listened to
        // while the result is observed. The map turns each snapshot into an AgentInfo, which is
        // null when the node does not exist. The name is used as a path segment exactly as given.
        return Transformations.map(new FirebaseQueryLiveData(FirebaseDatabaseOperations.getInstance().getDatabase()
                .getReference().child("agent_info").child(name)), snapshot -> snapshot.getValue(AgentInfo.class));
    }
}
