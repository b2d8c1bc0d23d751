/*
 * Covers sign-in and what follows it, with a freshly seeded backend started before each test: a
 * seeded agent reaching the main screen through a shop, a wrong password, a refused phone
 * permission, and the session header sent with push token registration. The last test swaps the
 * backend for a bare HttpServer on the same port that records the X-AUTH-TOKEN header of whatever
 * request reaches it.
 */
package sa.ixsabex.lmd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import sa.ixsabex.lmd.data.registerfirbasenotification.model.RegisterFirebaseNotificationRequest;
import sa.ixsabex.lmd.data.registerfirbasenotification.remote.RegisterNotificationRemoteDataSourceImpl;
import sa.ixsabex.lmd.presentation.login.LoginActivity;
import sa.ixsabex.lmd.presentation.main.MainActivity;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void backend() throws Exception {
        AppFlow.freshBackend();
    }

    @Test
    public void seededAgentReachesTheMainScreenThroughTheChosenShop() throws Exception {
        MainActivity main = AppFlow.openMain("agent1", "Pass@123");
        // The profile and the chosen shop are read back from the preferences the app saved during
        // sign-in.
        assertEquals("agent1", AppPreferenceManager.getInstance().getUserProfile().getUsername());
        assertEquals("Olaya Shop, Riyadh", AppPreferenceManager.getInstance().loadDelarShop().getName());
        assertTrue(main.getSupportFragmentManager().getFragments().size() > 0);
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStaysOnLogin() throws Exception {
        LoginActivity login = AppFlow.signIn("agent1", "wrong");
        // The server's error message reaches the agent as a toast, so the wait ends on the first
        // toast.
        AppFlow.settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(AppPreferenceManager.getInstance().getAccessToken());
    }

    @Test
    public void refusedPhonePermissionIsNotAskedAgainOnResume() throws Exception {
        // Location is granted but phone state is not, so the login screen's request asks for phone
        // state alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen.get()).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, asked.requestedPermissions);
        screen.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        screen.pause().resume(); // as closing the permission dialog does
        // The same request object is still the last one, so resuming made no new request.
        assertSame(asked, shadowOf(screen.get()).getLastRequestedPermission());
    }

    @Test
    public void pushTokenRegistrationSendsTheSessionHeader() throws Exception {
        BackendServer.stop();
        AtomicReference<String> header = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        server.createContext("/", exchange -> {
            // String.valueOf turns a missing header into the text "null", so the wait ends on any
            // request and the assertion still tells an absent header apart.
            header.set(String.valueOf(exchange.getRequestHeaders().getFirst("X-AUTH-TOKEN")));
            // Length 2 is the two bytes of "{}" written next.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        try {
            RegisterFirebaseNotificationRequest request = new RegisterFirebaseNotificationRequest();
            request.setUserToken("token-1");
            request.setNotificationToken("push-1");
            RegisterNotificationRemoteDataSourceImpl.getInstance().registerFirebaseNotificationToken(request);
            // The registration request is sent off the main thread, so the looper runs until the
            // handler has recorded a header.
            AppFlow.settle(() -> header.get() != null);
            assertEquals("token-1", header.get());
        } finally {
            // The server is stopped even when the assertion fails, freeing the port for the next
            // test's backend.
            server.stop(0);
        }
    }
}
