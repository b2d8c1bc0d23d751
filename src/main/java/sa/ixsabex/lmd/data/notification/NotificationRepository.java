/*
 * Keeps one process-wide repository that delegates notification reads to its data source.
 */
package sa.ixsabex.lmd.data.notification;

import androidx.lifecycle.LiveData;

import java.util.List;

import sa.ixsabex.lmd.data.notification.model.NotificationsRequest;
import sa.ixsabex.lmd.data.notification.model.NotificationsResponse;
import sa.ixsabex.lmd.data.notification.remote.NotificationDataSource;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

/**
 * Repository singleton that forwards notification calls to the data source it was first created
 * with.
 */
public class NotificationRepository implements NotificationDataSource {
    private final NotificationDataSource notificationDataSource;
    /**
     * volatile lets the instance built under the lock be seen by other threads without locking.
     */
    private static volatile NotificationRepository instance = null;

    private NotificationRepository(NotificationDataSource notificationDataSource) {
        this.notificationDataSource = notificationDataSource;
    }

    /**
     * Only the first call's argument is used: later calls return the existing instance and ignore
     * the source they pass, so a different source given later has no effect. The second null check
     * under the lock stops two threads from each building a repository.
     */
    public static NotificationRepository getInstance(NotificationDataSource notificationDataSource) {
        if (instance == null) {
            synchronized (NotificationRepository.class) {
                if (instance == null) {
                    instance = new NotificationRepository(notificationDataSource);
                }
            }
        }
        return instance;
    }

    @Override
    public LiveData<StatusResponse<List<NotificationsResponse>>> getNotificationsList(NotificationsRequest request) {
        return notificationDataSource.getNotificationsList(request);
    }
}
