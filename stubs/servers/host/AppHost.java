// The start: the app's host. Starts the backend, terminal and receipt-server stand-ins on
// loopback and points the SDK's connection settings at the terminal, then runs the app in
// Robolectric: the manifest's application, then its launcher activity and each activity that one
// starts; prints the activity shown and saves a PNG of its screen under target/. No test.
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.galvevik.mpossdk.api.ConnectionType;
import com.galvevik.mpossdk.connection.ConnectionSettings;
import com.galvevik.mpossdk.receiptserver.ReceiptServerInterface;

import java.io.FileOutputStream;

import backend.BackendServer;
import stubs.terminal.ReceiptServerStandIn;
import stubs.terminal.TerminalStandIn;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {

    public static void main(String[] args) throws Exception {
        BackendServer.start(8089);
        // The app runs in Robolectric's own class loader, so the addresses reach it as properties.
        System.setProperty("host.terminal.port", String.valueOf(new TerminalStandIn(0).getPort()));
        System.setProperty("host.receipt.url", new ReceiptServerStandIn(0).getUrl());
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        BackendServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the manifest's content providers, as the platform does when the app starts (Robolectric waits for first use). */
    public static void startProviders(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            startProviders(app);
            ConnectionSettings.storeConnectionSettings(app, ConnectionType.CONNECTION_TYPE_WIFI, "127.0.0.1", System.getProperty("host.terminal.port"));
            ReceiptServerInterface.setServerUrl(System.getProperty("host.receipt.url"));
            // A device has an ANDROID_ID (the login request sends it); Robolectric's settings start without one.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity shown = null;
            for (long quietSince = System.currentTimeMillis(); System.currentTimeMillis() - quietSince < 3000; ) {
                if (intent != null && intent.getComponent() != null) {
                    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    shown = Robolectric.buildActivity(type, intent).setup().get();
                    quietSince = System.currentTimeMillis();
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
                intent = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("Activity shown: " + shown.getClass().getName());
            View screen = shown.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved: target/start-screen.png");
        }
    }
}
