/*
 * Fetches the app configuration from the backend on a background call and reports its progress
 * through LiveData of StatusResponse. The caller first sees loading, then success with the parsed
 * model or an error message.
 */
package sa.ixsabex.lmd.data.get_app_configuration.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.ixsabex.lmd.data.get_app_configuration.model.AppConfigurationModel;
import sa.ixsabex.lmd.data.utils.APIClient;
import sa.ixsabex.lmd.data.utils.APIError;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

public class AppConfigurationRemoteDataSource implements AppConfigurationDataSource {

    @Override
    public LiveData<StatusResponse<AppConfigurationModel>> getConfiguration() {

        MutableLiveData<StatusResponse<AppConfigurationModel>> mutableLiveData = new MutableLiveData<>();

        // postValue may be used from any thread, but if the response is posted before the main
        // thread delivers loading, observers see only the later value.
        mutableLiveData.postValue(StatusResponse.loading());

        APIClient.getLMDEndPoints().getAppConfiguration()
                .enqueue(new Callback<AppConfigurationModel>() {
                    @Override
                    public void onResponse(Call<AppConfigurationModel> call, Response<AppConfigurationModel> response) {
                        if (response.isSuccessful()) {
                            // A successful response with an empty body posts nothing, so observers
                            // stay at loading.
                            if (response.body() != null) {
                                mutableLiveData.postValue(StatusResponse.success(response.body()));
                            }
                        } else {
                            String message = AppUtils.HandlErrorMsg(APIError.parseError(response));
                            // When the error body yields no message, nothing is posted and the
                            // state also stays at loading.
                            if (message != null) {
                                mutableLiveData.postValue(StatusResponse.error(message));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AppConfigurationModel> call, Throwable t) {
                        // Reached on network or conversion failures, where the throwable's message
                        // may itself be null.
                        mutableLiveData.postValue(StatusResponse.error(t.getMessage()));
                    }
                });
        // Returned at once, before the call finishes; each call creates its own LiveData.
        return mutableLiveData;
    }
}
