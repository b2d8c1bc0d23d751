/*
 * Wraps a LogoutDataSource behind the same interface and forwards logout to it unchanged.
 */
package sa.ixsabex.lmd.data.logout;

import androidx.lifecycle.LiveData;

import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

/**
 * Repository that forwards the logout call to the injected data source.
 */
public class LogoutRepo implements LogoutDataSource {
    /**
     * Fixed at construction; a null source fails only when logout is called.
     */
    final LogoutDataSource logoutDataSource;

    public LogoutRepo(LogoutDataSource logoutDataSource) {
        this.logoutDataSource = logoutDataSource;
    }

    @Override
    public LiveData<StatusResponse<GenerericResponseModel>> logout() {
        return logoutDataSource.logout();
    }
}
