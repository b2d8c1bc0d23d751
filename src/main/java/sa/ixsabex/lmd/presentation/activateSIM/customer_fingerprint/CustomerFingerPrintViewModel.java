/*
 * Stateless view model that forwards customer fingerprint validation and the agent-verification
 * check to the FingerPrintRemoteDataSource singleton. It returns that source's status LiveData for
 * the activity to observe.
 */
package sa.ixsabex.lmd.presentation.activateSIM.customer_fingerprint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model.FingerPrintRequestModel;
import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model.FingerPrintResponseModel;
import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.remote.FingerPrintRemoteDataSource;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public class CustomerFingerPrintViewModel extends ViewModel {


    public LiveData<StatusResponse<FingerPrintResponseModel>> FingerPrintValidation(FingerPrintRequestModel fingerPrintRequestModel) {

        return FingerPrintRemoteDataSource.getInstance().ValidateFingerPrint(fingerPrintRequestModel);
    }


    public LiveData<StatusResponse<FingerPrintResponseModel>> checkAgentValidation() {
        // Each call asks the singleton again; the view model keeps no reference to earlier
        // results.
        return FingerPrintRemoteDataSource.getInstance().checkValidateAgentFingerPrint();
    }


}
