/*
 * Declares a single no-argument logout call whose outcome arrives as a status LiveData.
 */
package sa.ixsabex.lmd.data.logout;

import androidx.lifecycle.LiveData;

import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public interface LogoutDataSource {
    LiveData<StatusResponse<GenerericResponseModel>> logout();
}
