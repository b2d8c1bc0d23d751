/*
 * Tests NotificationFirebaseService. A new push token must be saved to preferences, and a data
 * message must post a notification whose tap target depends on whether the app's process is in the
 * foreground. notify sets the process importance, delivers the message and returns the class its
 * content intent opens. Each test only compares that class.
 */
package sa.ixsabex.lmd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import sa.ixsabex.lmd.fcm.NotificationFirebaseService;
import sa.ixsabex.lmd.presentation.main.MainActivity;
import sa.ixsabex.lmd.presentation.splash.SplashActivity;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void newTokenIsSaved() {
        Robolectric.setupService(NotificationFirebaseService.class).onNewToken("push-token-1");
        assertEquals("push-token-1", AppPreferenceManager.getInstance().getFirebaseToken());
    }

    @Test
    public void messageWhileTheAppRunsOpensTheMainScreen() {
        assertEquals(MainActivity.class.getName(), notify(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND));
    }

    @Test
    public void messageWhileTheAppIsClosedOpensTheSplash() {
        assertEquals(SplashActivity.class.getName(), notify(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED));
    }

    /** Delivers a data message while the app's process has the given importance; the class the notification opens. */
    private static String notify(int importance) {
        Context app = RuntimeEnvironment.getApplication();
        // The shadow ActivityManager reports only the processes set here. This single entry, named
        // by the app's package, decides how the service sees the app: foreground leads to
        // MainActivity and cached leads to SplashActivity.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        Robolectric.setupService(NotificationFirebaseService.class).onMessageReceived(
                new RemoteMessage.Builder("lmd@fcm").addData("title", "New order").addData("body", "LMD1001 is near you").build());
        // Reads the first posted notification. Its channel and title are checked for every
        // importance before its target class is returned.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.ixsabex_channel), n.getChannelId());
        assertEquals("New order", shadowOf(n).getContentTitle());
        return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
    }
}
