/*
 * Contract for registering a push-notification token with the backend, reporting progress and
 * outcome as StatusResponse values through LiveData; the repository and the Retrofit-based remote
 * source both implement it.
 */
package sa.ixsabex.lmd.data.registerfirbasenotification.remote;

import androidx.lifecycle.LiveData;

import sa.ixsabex.lmd.data.registerfirbasenotification.model.RegisterFirebaseNotificationRequest;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public interface RegisterFirebaseNotificationDataSource {
    LiveData<StatusResponse<GenerericResponseModel>> registerFirebaseNotificationToken(RegisterFirebaseNotificationRequest registerFirebaseNotificationRequest);
}
