/*
 * Calls the backend logout endpoint asynchronously and reports it through LiveData of
 * StatusResponse: loading first, then success with the generic response body or an error message.
 */
package sa.ixsabex.lmd.data.logout;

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

public class LogoutRemoteDataSource implements LogoutDataSource {

    @Override
    public LiveData<StatusResponse<GenerericResponseModel>> logout() {

        MutableLiveData<StatusResponse<GenerericResponseModel>> mutableLiveData = new MutableLiveData<>();

        // Posted before the request is queued so observers can show progress at once.
        mutableLiveData.postValue(StatusResponse.loading());

        APIClient.getLMDEndPoints().logout()
                .enqueue(new Callback<GenerericResponseModel>() {
                    @Override
                    public void onResponse(Call<GenerericResponseModel> call, Response<GenerericResponseModel> response) {
                        if (response.isSuccessful()) {
                            // An empty successful body posts nothing, leaving the state at
                            // loading.
                            if (response.body() != null) {
                                mutableLiveData.postValue(StatusResponse.success(response.body()));
                            }
                        } else {
                            // The error body is parsed into an APIError and mapped to display
                            // text; a null result posts nothing.
                            String message = AppUtils.HandlErrorMsg(APIError.parseError(response));
                            if (message != null) {
                                mutableLiveData.postValue(StatusResponse.error(message));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GenerericResponseModel> call, Throwable t) {
                        // Network failures are reported with the throwable's message, which may be
                        // null.
                        mutableLiveData.postValue(StatusResponse.error(t.getMessage()));
                    }
                });
        // Returned before the call completes, so results arrive only through observation.
        return mutableLiveData;
    }
}
