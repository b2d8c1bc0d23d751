/*
 * Asks the backend to notify the supervisor and reports the call's progress on a LiveData of
 * StatusResponse. Each call returns a new LiveData that starts at loading and later gets success
 * with the generic response or an error message.
 */
package sa.ixsabex.lmd.data.notify_supervisor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.ixsabex.lmd.data.utils.APIClient;
import sa.ixsabex.lmd.data.utils.APIError;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

public class NotifySupervisorRemoteDataSource implements NotifySupervisorDataSource {

    @Override
    public LiveData<StatusResponse<GenerericResponseModel>> notifySupervisor() {
        MutableLiveData<StatusResponse<GenerericResponseModel>> mutableLiveData = new MutableLiveData<>();

        // Loading is posted before the request is queued, though a fast reply posted first can
        // replace it before delivery.
        mutableLiveData.postValue(StatusResponse.loading());

        APIClient.getLMDEndPoints().notifySupervisor()
                .enqueue(new Callback<GenerericResponseModel>() {
                    @Override
                    public void onResponse(Call<GenerericResponseModel> call, Response<GenerericResponseModel> response) {
                        if (response.isSuccessful()) {
                            // A successful reply without a body posts nothing, so observers remain
                            // at loading.
                            if (response.body() != null) {
                                mutableLiveData.postValue(StatusResponse.success(response.body()));
                            }
                        } else {
                            // Failed HTTP replies go through APIError parsing and AppUtils
                            // mapping; a null message is not posted.
                            String message = AppUtils.HandlErrorMsg(APIError.parseError(response));
                            if (message != null) {
                                mutableLiveData.postValue(StatusResponse.error(message));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GenerericResponseModel> call, Throwable t) {
                        // Connection failures report the throwable's message, which can be null.
                        mutableLiveData.postValue(StatusResponse.error(t.getMessage()));
                    }
                });
        return mutableLiveData;
    }
}
