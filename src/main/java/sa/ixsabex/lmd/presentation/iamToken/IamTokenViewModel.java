/*
 * Forwards the code validation and the agent check to the FingerPrintRemoteDataSource singleton
 * and returns its LiveData unchanged to the activity, keeping no state of its own.
 */
package sa.ixsabex.lmd.presentation.iamToken;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model.FingerPrintRequestModel;
import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model.FingerPrintResponseModel;
import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.remote.FingerPrintRemoteDataSource;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public class IamTokenViewModel extends ViewModel {

    public IamTokenViewModel() {
        // Calls getInstance and discards the result; each method below fetches the instance again.
        FingerPrintRemoteDataSource.getInstance();
    }


    public LiveData<StatusResponse<FingerPrintResponseModel>> validateAbsherCode(FingerPrintRequestModel fingerPrintRequestModel) {
        return FingerPrintRemoteDataSource.getInstance().ValidateFingerPrint(fingerPrintRequestModel);
    }

    public LiveData<StatusResponse<FingerPrintResponseModel>> checkAgentValidation(){
        return FingerPrintRemoteDataSource.getInstance().checkValidateAgentFingerPrint();
    }
}
