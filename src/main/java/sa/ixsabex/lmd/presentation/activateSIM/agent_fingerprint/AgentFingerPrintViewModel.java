/*
 * Thin view model that forwards an agent fingerprint validation request to a remote data source it
 * creates itself. It returns that source's status LiveData unchanged for the activity to observe.
 */
package sa.ixsabex.lmd.presentation.activateSIM.agent_fingerprint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.model.AgentFingerPrintRequestModel;
import sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.model.AgentFingerPrintResponseModel;
import sa.ixsabex.lmd.data.activateSIM.AgentFingerPrint.remote.AgentFingerPrintRemoteDataSource;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public class AgentFingerPrintViewModel extends ViewModel {
    /**
     * One data source per view model instance, so it lives as long as the activity's view model
     * scope.
     */
    private AgentFingerPrintRemoteDataSource agentFingerPrintRemoteDataSource = new AgentFingerPrintRemoteDataSource();

    public LiveData<StatusResponse<AgentFingerPrintResponseModel>> AgentFingerPrintValidation(AgentFingerPrintRequestModel agentFingerPrintRequestModel) {
        return agentFingerPrintRemoteDataSource.ValidateAgentFingerPrint(agentFingerPrintRequestModel);
    }

}
