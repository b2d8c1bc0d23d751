/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed registration token is stored through
 * AppPreferenceManager, and the data payload of each incoming message becomes a local
 * notification. onMessageReceived reads the "title" and "body" data keys and passes them to
 * sendNotification. sendNotification picks the tap target by checking whether the app's main
 * process is in the foreground. buildNotification then creates the channel where needed and posts
 * the notification. Every notification uses id 0, so a new one replaces the one still shown
 * instead of stacking.
 */
package sa.ixsabex.lmd.fcm;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.presentation.main.MainActivity;
import sa.ixsabex.lmd.presentation.splash.SplashActivity;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;

public class NotificationFirebaseService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is kept in preferences so other code can read it later; this callback runs
        // whenever a new token is issued, not only on first install.
        AppPreferenceManager.getInstance().setFirebaseToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);


        // Only the data map is read. A missing key gives null, which the log lines print as the
        // text "null" through String.valueOf and which reaches the builder unchanged.
        if (remoteMessage.getData() != null) {
            String title = remoteMessage.getData().get("title");
            String body = remoteMessage.getData().get("body");
            Log.d("==NOTIFICATION==", String.valueOf(title));
            Log.d("==NOTIFICATION==", String.valueOf(body));
            sendNotification(title, body);
        }

    }

    private void sendNotification(String title, String body) {

        PendingIntent pendingIntent;
        // When the app is in the foreground, the tap opens MainActivity; otherwise it starts at
        // SplashActivity.
        if (isAppInForeground()) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP closes any activities above an existing instance of the target in the task
            // instead of stacking another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_ONE_SHOT lets the PendingIntent fire once. FLAG_IMMUTABLE
            // keeps the intent from being altered by whoever sends it, and one of the mutability
            // flags is required when targeting Android 12 and later.
            pendingIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            buildNotification(title, body, pendingIntent);

        } else {

            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            buildNotification(title, body, pendingIntent);
        }


    }

    /**
     * Returns true when the app's process is in the foreground.
     */
    private boolean isAppInForeground() {
        ActivityManager am
                = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses
                = am.getRunningAppProcesses();
        // A null list counts as not in the foreground.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {

                // The name must equal the package name ignoring case, so a process with a
                // ":suffix" name never matches. Only IMPORTANCE_FOREGROUND counts; a visible but
                // not focused app returns false.
                if (processInfo.processName.equalsIgnoreCase(getApplicationContext().getPackageName())
                        && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Builds and posts the notification on the channel named by R.string.ixsabex_channel, creating
     * that channel first on Android 8 and later.
     */
    private void buildNotification(String title, String body, PendingIntent pendingIntent) {
        // The same resource string is used for the channel created below, so the builder's channel
        // and the created channel always match.
        String channelId = getResources().getString(R.string.ixsabex_channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ixsabex_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setTicker(body)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // if Build Version equal Android 8 or up
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel iscodeChannel;
            iscodeChannel = new NotificationChannel(getResources().getString(R.string.ixsabex_channel),
                    "Ixsabex channel", NotificationManager.IMPORTANCE_DEFAULT);
            // Calling this on every message is allowed: an existing channel with this id keeps the
            // importance and settings it already has.
            notificationManager.createNotificationChannel(iscodeChannel);
        }

        int notificationId = 0;

        // Posting must follow channel creation, or on Android 8 and later the notification would
        // have no channel to go to.
        notificationManager.notify(notificationId, builder.build());
    }
}
