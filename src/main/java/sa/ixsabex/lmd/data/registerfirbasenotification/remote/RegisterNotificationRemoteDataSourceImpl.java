/*
 * Sends a token registration request through a Retrofit call, putting the request's user token in
 * an X-AUTH-TOKEN header. The asynchronous callback is turned into a LiveData that goes from
 * loading to success or error. A single lazily created instance serves all callers.
 */
package sa.ixsabex.lmd.data.registerfirbasenotification.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.ixsabex.lmd.data.registerfirbasenotification.model.RegisterFirebaseNotificationRequest;
import sa.ixsabex.lmd.data.utils.APIClient;
import sa.ixsabex.lmd.data.utils.APIError;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

public class RegisterNotificationRemoteDataSourceImpl implements RegisterFirebaseNotificationDataSource {

    /**
     * Typed as the interface and volatile so the double-checked lock in getInstance publishes a
     * fully built object.
     */
    private static volatile RegisterFirebaseNotificationDataSource instance;

    private RegisterNotificationRemoteDataSourceImpl() {
    }

    public static RegisterFirebaseNotificationDataSource getInstance() {
        if (instance == null) {
            // The interface's class object serves as the lock; only this method creates the
            // instance.
            synchronized (RegisterFirebaseNotificationDataSource.class) {
                if (instance == null) {
                    instance = new RegisterNotificationRemoteDataSourceImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public LiveData<StatusResponse<GenerericResponseModel>> registerFirebaseNotificationToken(RegisterFirebaseNotificationRequest registerFirebaseNotificationRequest) {
        Map<String, String> header = new HashMap<>();
        header.put("X-AUTH-TOKEN", registerFirebaseNotificationRequest.getUserToken());
        MutableLiveData<StatusResponse<GenerericResponseModel>> resultMutableLiveData = new MutableLiveData<>();
        // Posted before the call is queued; if the response is posted before the main thread
        // handles this, observers may see only the response.
        resultMutableLiveData.postValue(StatusResponse.<GenerericResponseModel>loading());

        final Call<GenerericResponseModel> call = APIClient.getLMDEndPoints(header).registerFirebaseNotificationToken(registerFirebaseNotificationRequest);
        // enqueue returns at once; exactly one of the callbacks below later posts the outcome.
        call.enqueue(new Callback<GenerericResponseModel>() {
            @Override
            public void onResponse(Call<GenerericResponseModel> call, Response<GenerericResponseModel> response) {

                // A successful response with an empty body still posts success, with null data.
                if (response.isSuccessful()) {
                    resultMutableLiveData.postValue(StatusResponse.<GenerericResponseModel>success(response.body()));
                } else {
                    // A non-2xx response has its error body parsed into APIError and turned into
                    // display text by AppUtils.HandlErrorMsg.
                    APIError error = APIError.parseError(response);
                    String my_message = AppUtils.HandlErrorMsg(error);
                    // When no message can be derived from the error body the error is posted with a
                    // null message.
                    resultMutableLiveData.postValue(StatusResponse.<GenerericResponseModel>error(my_message));
                }
            }

            @Override
            public void onFailure(Call<GenerericResponseModel> call, Throwable t) {
                // Network errors and failures to build the request or read the response land here;
                // the throwable's message may be null.
                resultMutableLiveData.postValue(StatusResponse.<GenerericResponseModel>error(t.getMessage()));
            }
        });

        return resultMutableLiveData;
    }


}
