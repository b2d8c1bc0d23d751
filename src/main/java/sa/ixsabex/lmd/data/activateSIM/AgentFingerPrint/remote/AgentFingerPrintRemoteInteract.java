/*
 * Declares the remote fingerprint validation contract: one method takes the request model and
 * returns LiveData that reports the call's loading, success or error status.
 */
package sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.remote;

import androidx.lifecycle.LiveData;

import sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.model.AgentFingerPrintRequestModel;
import sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.model.AgentFingerPrintResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public interface AgentFingerPrintRemoteInteract {
    LiveData<StatusResponse<AgentFingerPrintResponseModel>> ValidateAgentFingerPrint(AgentFingerPrintRequestModel requestModel);
}
