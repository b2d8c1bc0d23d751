/*
 * Passes notification list requests to a repository taken from FactoryInjection when the view
 * model is created. Each call returns the repository's LiveData directly, so fetching and status
 * reporting stay in the repository.
 */
package sa.ixsabex.lmd.presentation.notification;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import sa.ixsabex.lmd.data.notification.NotificationRepository;
import sa.ixsabex.lmd.data.notification.model.NotificationsRequest;
import sa.ixsabex.lmd.data.notification.model.NotificationsResponse;
import sa.ixsabex.lmd.di.FactoryInjection;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;

/**
 * Thin pass-through to the notification repository.
 */
public class NotificationViewModel extends ViewModel {

    /**
     * Obtained once per view model, so every request from this view model goes through the same
     * repository.
     */
    private final NotificationRepository notificationRepository = FactoryInjection.provideNotificationRepo();

    public LiveData<StatusResponse<List<NotificationsResponse>>> getNotificationListObserver(NotificationsRequest request) {
        return notificationRepository.getNotificationsList(request);
    }
}
