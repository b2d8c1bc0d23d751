/*
 * Wraps the two fingerprint calls to the LMD service in LiveData that first reports loading and
 * later reports success or error. Each method starts an asynchronous Retrofit call and returns the
 * LiveData at once, before any reply arrives. Callers should observe it rather than read its value
 * right away. A single shared instance is created lazily through getInstance.
 */
package sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model.FingerPrintRequestModel;
import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model.FingerPrintResponseModel;
import sa.ixsabex.lmd.data.notification.NotificationRepository;
import sa.ixsabex.lmd.data.utils.APIClient;
import sa.ixsabex.lmd.data.utils.APIError;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

public class FingerPrintRemoteDataSource implements FingerPrintRemoteInteract {
    private static FingerPrintRemoteDataSource instance = null;


    private FingerPrintRemoteDataSource() {
    }

    /**
     * Lazily creates the one shared instance with double-checked locking. The second null check
     * inside the lock stops two threads that both passed the first check from each building an
     * instance. The lock is taken on NotificationRepository.class.
     */
    public static FingerPrintRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (NotificationRepository.class) {
                if (instance == null) {
                    instance = new FingerPrintRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public LiveData<StatusResponse<FingerPrintResponseModel>> ValidateFingerPrint(FingerPrintRequestModel request) {
        // A new LiveData is made on each call, so separate validations never share state.
        MutableLiveData<StatusResponse<FingerPrintResponseModel>> result = new MutableLiveData<>();
        result.postValue(StatusResponse.loading());
        APIClient.getLMDEndPoints().doFingerPrintValidation(request).enqueue(new Callback<FingerPrintResponseModel>() {
            @Override
            public void onResponse(Call<FingerPrintResponseModel> call, Response<FingerPrintResponseModel> response) {
                // A successful reply with a null body posts nothing, and an error reply whose
                // handled message comes back null posts nothing either. In both cases observers
                // keep seeing the loading state.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        result.postValue(StatusResponse.success(response.body()));
                    }
                } else {

                    // APIError.parseError reads the error response, and AppUtils.HandlErrorMsg
                    // turns the result into the text shown as the error.
                    String errorBody = AppUtils.HandlErrorMsg(APIError.parseError(response));
                    if (errorBody != null) {
                        result.postValue(StatusResponse.error(errorBody));
                    }
                }
            }

            @Override
            public void onFailure(Call<FingerPrintResponseModel> call, Throwable t) {
                // A transport failure, such as no connection or a parse error, posts the
                // throwable's localized message.
                result.postValue(StatusResponse.error(t.getLocalizedMessage()));
            }
        });
        return result;
    }

    @Override
    public LiveData<StatusResponse<FingerPrintResponseModel>> checkValidateAgentFingerPrint() {
        MutableLiveData<StatusResponse<FingerPrintResponseModel>> result = new MutableLiveData<>();
        result.postValue(StatusResponse.loading());
        // The agent is identified by the username of the user profile stored in
        // AppPreferenceManager, so a stored profile must exist before this is called.
        APIClient.getLMDEndPoints().checkAgentValidation(AppPreferenceManager.getInstance().getUserProfile().getUsername()).enqueue(new Callback<FingerPrintResponseModel>() {
            @Override
            public void onResponse(Call<FingerPrintResponseModel> call, Response<FingerPrintResponseModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        result.postValue(StatusResponse.success(response.body()));
                    }
                } else {
                    String errorBody = AppUtils.HandlErrorMsg(APIError.parseError(response));
                    if (errorBody != null) {
                        result.postValue(StatusResponse.error(errorBody));
                    }
                }
            }

            @Override
            public void onFailure(Call<FingerPrintResponseModel> call, Throwable t) {
                result.postValue(StatusResponse.error(t.getMessage()));
            }
        });
        return result;
    }
}
