/*
 * Loads the notification list for a given duration from the backend and exposes the outcome as
 * LiveData of StatusResponse. A single shared instance is handed out through getInstance, and each
 * getNotificationsList call queues its own request and returns a new LiveData that moves from
 * loading to success or error.
 */
package sa.ixsabex.lmd.data.notification.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.ixsabex.lmd.data.notification.model.NotificationsRequest;
import sa.ixsabex.lmd.data.notification.model.NotificationsResponse;
import sa.ixsabex.lmd.data.utils.APIClient;
import sa.ixsabex.lmd.data.utils.APIError;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.utils.AppUtils;

public class NotificationRemoteDataSource implements NotificationDataSource {

    /**
     * volatile makes sure a thread that sees a non-null instance also sees it fully constructed.
     */
    private static volatile NotificationDataSource instance = null;

    //Singleton
    private NotificationRemoteDataSource() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check inside the lock stops two threads that both saw null from each creating one.
     */
    public static NotificationDataSource getInstance() {
        if (instance == null)
            synchronized (NotificationRemoteDataSource.class) {
            if (instance == null)
                instance = new NotificationRemoteDataSource();
        }
        return instance;
    }

    @Override
    public LiveData<StatusResponse<List<NotificationsResponse>>> getNotificationsList(NotificationsRequest request) {

        MutableLiveData<StatusResponse<List<NotificationsResponse>>> mutableLiveData = new MutableLiveData<>();

        mutableLiveData.postValue(StatusResponse.loading());

        // Only the duration is taken from the request, which must not be null.
        APIClient.getLMDEndPoints().getNotificationsList(request.getDuration())
                .enqueue(new Callback<List<NotificationsResponse>>() {
                    @Override
                    public void onResponse(Call<List<NotificationsResponse>> call, Response<List<NotificationsResponse>> response) {
                        if (response.isSuccessful()) {
                            // An empty successful body leaves observers at loading.
                            if (response.body() != null) {
                                mutableLiveData.postValue(StatusResponse.success(response.body()));
                            }
                        } else  {
                            // The parsed error body is mapped to a message; if that gives null, no
                            // error is posted.
                            String message = AppUtils.HandlErrorMsg(APIError.parseError(response));
                            if (message != null) {
                                mutableLiveData.postValue(StatusResponse.error(message));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<NotificationsResponse>> call, Throwable t) {
                        // Network or conversion failures, where the message may be null.
                        mutableLiveData.postValue(StatusResponse.error(t.getMessage()));
                    }
                });
        return mutableLiveData;
    }
}
