/*
 * Single shared repository that forwards notification-token registration to the data source it was
 * first created with, returning that source's LiveData unchanged.
 */
package sa.ixsabex.lmd.data.registerfirbasenotification;

import androidx.lifecycle.LiveData;

import sa.ixsabex.lmd.data.registerfirbasenotification.model.RegisterFirebaseNotificationRequest;
import sa.ixsabex.lmd.data.registerfirbasenotification.remote.RegisterFirebaseNotificationDataSource;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public class RegisterFirebaseNotificationRepository implements RegisterFirebaseNotificationDataSource {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile RegisterFirebaseNotificationRepository instance;
    private final RegisterFirebaseNotificationDataSource registerFirebaseNotificationDataSource;

    private RegisterFirebaseNotificationRepository(RegisterFirebaseNotificationDataSource registerFirebaseNotificationDataSource) {
        this.registerFirebaseNotificationDataSource = registerFirebaseNotificationDataSource;
    }

    /**
     * The argument only matters on the first call; later calls return the existing instance and
     * ignore the data source passed in.
     */
    public static RegisterFirebaseNotificationRepository getInstance(RegisterFirebaseNotificationDataSource registerFirebaseNotificationDataSource) {
        if (instance == null) {
            synchronized (RegisterFirebaseNotificationRepository.class) {
                if (instance == null) {
                    instance = new RegisterFirebaseNotificationRepository(registerFirebaseNotificationDataSource);
                }
            }
        }
        return instance;
    }

    @Override
    public LiveData<StatusResponse<GenerericResponseModel>> registerFirebaseNotificationToken(RegisterFirebaseNotificationRequest registerFirebaseNotificationRequest) {
        // No caching or mapping: the result is whatever the wrapped data source returns.
        return registerFirebaseNotificationDataSource.registerFirebaseNotificationToken(registerFirebaseNotificationRequest);
    }
}
