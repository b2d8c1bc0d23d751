package sa.ixsabex.lmd;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;
import host.AppHost;
import me.dm7.barcodescanner.zbar.BarcodeFormat;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.presentation.activateSIM.scan_item_barcode.ScanBarcodeActivity;
import sa.ixsabex.lmd.presentation.dealers.ActivityDealers;
import sa.ixsabex.lmd.presentation.login.LoginActivity;
import sa.ixsabex.lmd.presentation.main.MainActivity;
import sa.ixsabex.lmd.presentation.splash.SplashActivity;
import sa.ixsabex.lmd.services.AppLocationProvider;

/** Runs the app as a person would: from the launcher, against the backend stand-in (fresh seed). */
public final class AppFlow {

    private AppFlow() {
    }

    /** Restarts the backend stand-in on the port the app's base_url names, from its seed. */
    public static void freshBackend() throws Exception {
        BackendServer.start(8089, Paths.get("stubs/servers/backend/seed.json"));
    }

    /** Runs the main looper until the condition holds (background replies come through it). */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 50 ms, about 15 seconds. If the condition never holds, this
        // returns without throwing, so callers assert on the outcome afterwards.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle runs whatever the last reply posted, even when the condition already held
        // before the first round.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity of this type the app starts, created and resumed (other intents are passed over). */
    public static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        settle(() -> {
            // Drains every started intent and keeps the last match. Intents passed over here are
            // gone, so a later call cannot pick up a leftover from an earlier step.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        if (found[0] == null) throw new AssertionError(type.getSimpleName() + " was not started");
        // setup() creates, starts and resumes the activity, so its views and listeners are live on
        // return.
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** From the launcher to the login screen, then signs in with the given credentials. */
    public static LoginActivity signIn(String user, String password) throws Exception {
        // The agent has granted the app's permissions, and a device has an ANDROID_ID.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // A fixed ANDROID_ID keeps the device id the same in every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        AppHost.startProviders(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etPassWord)).setText(password);
        // The sign-in reply is not awaited here; callers settle on what follows, the next screen
        // or a toast.
        login.findViewById(R.id.button).performClick();
        return login;
    }

    /** Signs in, picks the first dealer shop and returns the main screen. */
    public static MainActivity openMain(String user, String password) throws Exception {
        signIn(user, password);
        ActivityDealers dealers = next(ActivityDealers.class);
        ListView shops = dealers.findViewById(R.id.lv_delar_shop);
        settle(() -> shops.getAdapter() != null && shops.getAdapter().getCount() > 0);
        // performItemClick needs a row view. getView builds one for position 0, so the list's item
        // listener receives the first shop.
        shops.performItemClick(shops.getAdapter().getView(0, null, shops), 0, 0);
        return next(MainActivity.class);
    }

    /** An order as the seed's Firebase data holds it at path (the route hands such an Order on). */
    public static Order seededOrder(String path) throws Exception {
        JsonElement node = JsonParser.parseString(Files.readString(Paths.get("stubs/data/firebase-seed.json")));
        // Descends one JSON object per path segment. A key missing before the last segment leaves
        // node null, and the next step throws NullPointerException.
        for (String key : path.split("/")) node = node.getAsJsonObject().get(key);
        return new Gson().fromJson(node, Order.class);
    }

    /** Runs the activity the caller started for a result (of this type) and hands its result back. */
    public static <T extends Activity> T forResult(Activity caller, Class<T> type, Consumer<T> use) {
        ShadowActivity.IntentForResult started;
        // Passes over for-result starts of other types. If none of this type was started, the
        // queue runs out and the loop throws on a null entry.
        do started = shadowOf(caller).getNextStartedActivityForResult();
        while (!type.getName().equals(started.intent.getComponent().getClassName()));
        T activity = Robolectric.buildActivity(type, started.intent).setup().get();
        use.accept(activity);
        // Delivers the result as the system would, so the caller's result handler sees the code
        // and intent that the activity set.
        shadowOf(caller).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        return activity;
    }

    /** The barcode scanner the caller opened reads code, handed to its result handler as the camera would. */
    public static void scan(Activity caller, String code) {
        forResult(caller, ScanBarcodeActivity.class, scanner -> {
            Result result = new Result();
            result.setContents(code);
            // Any format the scanner reports would do; only the contents are checked downstream.
            result.setBarcodeFormat(BarcodeFormat.CODE128);
            ((ZBarScannerView.ResultHandler) scanner).handleResult(result);
        });
    }

    /** The device's GPS has a fix at this place; a new process would start with no location provider yet. */
    public static void placeDevice(double latitude, double longitude) throws Exception {
        // setAccessible allows the write even where the field is not public. Renaming the field
        // breaks this at run time with NoSuchFieldException.
        java.lang.reflect.Field provider = AppLocationProvider.class.getDeclaredField("instance");
        provider.setAccessible(true);
        provider.set(null, null);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Without this, the fix's time stays at 0.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }
}
