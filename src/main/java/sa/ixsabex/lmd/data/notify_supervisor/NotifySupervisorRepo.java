/*
 * Wraps a NotifySupervisorDataSource behind the same interface and forwards each call to it
 * unchanged, adding no state or checks.
 */
package sa.ixsabex.lmd.data.notify_supervisor;

import androidx.lifecycle.LiveData;

import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

/**
 * Repository that forwards the supervisor notification to the injected data source.
 */
public class NotifySupervisorRepo implements NotifySupervisorDataSource {
    /**
     * Set once in the constructor; a null source fails only when notifySupervisor is called.
     */
    final NotifySupervisorDataSource notifySupervisorDataSource;

    public NotifySupervisorRepo(NotifySupervisorDataSource notifySupervisorDataSource) {
        this.notifySupervisorDataSource = notifySupervisorDataSource;
    }

    @Override
    public LiveData<StatusResponse<GenerericResponseModel>> notifySupervisor() {
        return notifySupervisorDataSource.notifySupervisor();
    }
}
