/*
 * Declares one no-argument call that notifies the supervisor, reporting its result as status.
 */
package sa.ixsabex.lmd.data.notify_supervisor;

import androidx.lifecycle.LiveData;

import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public interface NotifySupervisorDataSource {
    LiveData<StatusResponse<GenerericResponseModel>> notifySupervisor();
}
