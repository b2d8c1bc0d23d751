/*
 * Sends an agent fingerprint validation request and reports its progress through LiveData of
 * StatusResponse values. Each call tags the caller's request with a stack label taken from the
 * stored user profile, then enqueues it with Retrofit and returns at once. The loading status is
 * posted first, and a success or error status follows from the asynchronous callback.
 */
package sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.model.AgentFingerPrintRequestModel;
import sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.model.AgentFingerPrintResponseModel;
import sa.ixsabex.lmd.data.utils.APIClient;
import sa.ixsabex.lmd.data.utils.APIError;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

public class AgentFingerPrintRemoteDataSource implements AgentFingerPrintRemoteInteract {
    @Override
    public LiveData<StatusResponse<AgentFingerPrintResponseModel>> ValidateAgentFingerPrint(AgentFingerPrintRequestModel requestModel) {
        // A new LiveData is made per call, so each observer sees only this request's statuses.
        MutableLiveData<StatusResponse<AgentFingerPrintResponseModel>> mutableLiveData = new MutableLiveData<>();
        mutableLiveData.postValue(StatusResponse.loading());

        // This changes the passed request: a JAE agent profile sends "JAE" and any other profile
        // sends "BAU".
        if(AppPreferenceManager.getInstance().getUserProfile().getJaeAgent()){
            requestModel.setWhichStack("JAE");
        }else {
            requestModel.setWhichStack("BAU");
        }

        APIClient.getLMDEndPoints().doAgentFingerPrintValidation(requestModel).enqueue(new Callback<AgentFingerPrintResponseModel>() {
            @Override
            public void onResponse(Call<AgentFingerPrintResponseModel> call, Response<AgentFingerPrintResponseModel> response) {
                // Success is posted only for a 2xx response with a non-null body.
                if (response.isSuccessful()) {
                    if (response.body()!=null) {
                        mutableLiveData.postValue(StatusResponse.success(response.body()));
                    }
                } else {
                    // For a non-2xx response, the error body is parsed and turned into a message,
                    // which is posted only when it is non-empty.
                    String ErrorMsg= AppUtils.HandlErrorMsg(APIError.parseError(response));
                    if (!ErrorMsg.isEmpty()) {
                        mutableLiveData.postValue(StatusResponse.error(ErrorMsg));
                    }
                }
            }

            @Override
            public void onFailure(Call<AgentFingerPrintResponseModel> call, Throwable t) {
                // This covers network or conversion failures, and getMessage may return null.
                mutableLiveData.postValue(StatusResponse.error(t.getMessage()));
            }
        });
        return mutableLiveData;
    }
}
