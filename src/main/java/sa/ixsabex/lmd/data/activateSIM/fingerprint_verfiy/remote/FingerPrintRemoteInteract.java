/*
 * Contract for fingerprint calls, each returning observable LiveData that moves from loading to
 * success or error.
 */
package sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.remote;

import androidx.lifecycle.LiveData;

import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model.FingerPrintRequestModel;
import sa.ixsabex.lmd.data.activateSIM.fingerprint_verfiy.model.FingerPrintResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public interface FingerPrintRemoteInteract {
    /**
     * Sends the given fingerprint request for validation.
     */
    public LiveData<StatusResponse<FingerPrintResponseModel>> ValidateFingerPrint(FingerPrintRequestModel request);

    /**
     * Checks the current agent's fingerprint status and takes no input.
     */
    public LiveData<StatusResponse<FingerPrintResponseModel>> checkValidateAgentFingerPrint();

}
