/*
 * Turns one asynchronous deliver call into a LiveData of status: loading at once, then success
 * with the reply body or an error message when the call completes.
 */
package sa.ixsabex.lmd.data.deliver_order.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.ixsabex.lmd.data.deliver_order.model.DeliverOrderRequestModel;
import sa.ixsabex.lmd.data.utils.APIClient;
import sa.ixsabex.lmd.data.utils.APIError;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

/**
 * Sends the delivery of an order, with its payment and customer details, to the backend.
 */
public class DeliverOrderRemoteDataSource {

    /**
     * A new LiveData is made per call, so each caller observes only its own request.
     */
    public LiveData<StatusResponse<GenerericResponseModel>> deliverOrder(DeliverOrderRequestModel body) {
        MutableLiveData<StatusResponse<GenerericResponseModel>> mutableLiveData = new MutableLiveData<>();

        // postValue works from any thread; it is used here and in both callbacks.
        mutableLiveData.postValue(StatusResponse.loading());

        APIClient.getLMDEndPoints().deliverOrder(body)
                .enqueue(new Callback<GenerericResponseModel>() {
                    @Override
                    public void onResponse(Call<GenerericResponseModel> call, Response<GenerericResponseModel> response) {
                        if (response.isSuccessful()) {
                            // A successful reply with a null body posts nothing, so observers stay
                            // at loading.
                            if (response.body() != null) {
                                mutableLiveData.postValue(StatusResponse.success(response.body()));
                            }
                        } else {
                            String message = AppUtils.HandlErrorMsg(APIError.parseError(response));
                            // A null message also posts nothing, leaving loading in place.
                            if (message != null) {
                                mutableLiveData.postValue(StatusResponse.error(message));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GenerericResponseModel> call, Throwable t) {
                        // Network or conversion failures post the throwable's message, which may
                        // be null.
                        mutableLiveData.postValue(StatusResponse.error(t.getMessage()));
                    }
                });
        // Returned before the call finishes; results arrive later through the callback.
        return mutableLiveData;
    }
}
