/*
 * Declares one read that returns the notification list for a request through a status LiveData.
 */
package sa.ixsabex.lmd.data.notification.remote;

import androidx.lifecycle.LiveData;

import java.util.List;

import sa.ixsabex.lmd.data.notification.model.NotificationsRequest;
import sa.ixsabex.lmd.data.notification.model.NotificationsResponse;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

public interface NotificationDataSource {
    LiveData<StatusResponse<List<NotificationsResponse>>> getNotificationsList(NotificationsRequest request);
}
