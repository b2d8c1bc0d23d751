/*
 * Robolectric tests that sign in through AppFlow and drive MainActivity. They cover the fragments
 * placed in the pool, route and content frames, and the menu actions for notifying a supervisor,
 * logging out and switching language. They also cover the profile picture picker. Every test
 * starts from AppFlow.freshBackend in the @Before method and then calls AppFlow.openMain with a
 * seeded account. The assertions read the values that sign-in and the actions leave in
 * AppPreferenceManager.getInstance(). The private helpers screen and pickPicture are how the tests
 * reach the menu screens and answer the image picker.
 */
package sa.ixsabex.lmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.franmontiel.localechanger.LocaleChanger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import sa.ixsabex.lmd.presentation.agent_verification.AgentVerificationActivity;
import sa.ixsabex.lmd.presentation.login.LoginActivity;
import sa.ixsabex.lmd.presentation.logs.LogsFragment;
import sa.ixsabex.lmd.presentation.main.MainActivity;
import sa.ixsabex.lmd.presentation.notification.NotificationFragment;
import sa.ixsabex.lmd.presentation.pool.PoolOrdersFragment;
import sa.ixsabex.lmd.presentation.route.views.fragments.RouteFragment;
import sa.ixsabex.lmd.presentation.settings.SettingsFragment;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Called before each test; later assertions on seeded values such as the shop id 101 depend on
     * the state it leaves.
     */
    @Before
    public void backend() throws Exception {
        AppFlow.freshBackend();
    }

    @Test
    public void mainScreenHoldsThePoolAndRouteAndReachesLogsNotificationsAndSettings() throws Exception {
        MainActivity main = AppFlow.openMain("agent1", "Pass@123");
        // The shop saved at sign-in must be the seeded one with id 101, read straight back from
        // preferences.
        assertEquals(101, AppPreferenceManager.getInstance().loadDelarShop().getId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.pool_frame) instanceof PoolOrdersFragment);
        // The pool frame is checked at once, but the route frame is waited on with the same
        // condition the next assertion relies on before its type is checked.
        AppFlow.settle(() -> main.getSupportFragmentManager().findFragmentById(R.id.route_frame) != null);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.route_frame) instanceof RouteFragment);
        // Logs, notifications and settings are opened one after another through the menu. Each
        // assertion checks the fragment that screen finds in the content frame after that click.
        assertTrue(screen(main, R.id.menu_logs) instanceof LogsFragment);
        assertTrue(screen(main, R.id.menu_notifications) instanceof NotificationFragment);
        assertTrue(screen(main, R.id.menu_settings) instanceof SettingsFragment);
        // settings, opened over a screen with its own toolbar, is titled in the main toolbar again
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(main.getString(R.string.settings), toolbar.getTitle().toString());
    }

    @Test
    public void notifySupervisorShowsTheServersMessage() throws Exception {
        MainActivity main = AppFlow.openMain("agent1", "Pass@123");
        // The expected toast is the message the server returns for the seeded agent, not a string
        // from the app's resources.
        shadowOf(main).clickMenuItem(R.id.menu_notify_supervisor);
        AppFlow.settle(() -> "Supervisor of Ahmed notified".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Supervisor of Ahmed notified", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadedProfilePictureIsDownloadedAndShown() throws Exception {
        MainActivity main = AppFlow.openMain("agent1", "Pass@123");
        // A real 8 by 8 PNG is written so the picked file has content; emptyPictureIsRefused
        // passes a zero-length temp file instead.
        File picture = File.createTempFile("profile", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The drawable shown before picking is kept so the wait below can tell a newly loaded
        // bitmap from whatever was there already.
        Drawable before = ((ImageView) main.findViewById(R.id.profile_image)).getDrawable();
        ImageView shown = pickPicture(main, picture);
        // Waits for a different BitmapDrawable in the image view; the saved profile URL must then
        // point at the agent's profilePicture path on the backend.
        AppFlow.settle(() -> shown.getDrawable() instanceof BitmapDrawable && shown.getDrawable() != before);
        assertTrue(AppPreferenceManager.getInstance().getProfileImg().contains("/agent/profilePicture/agent1"));
        assertTrue(shown.getDrawable() instanceof BitmapDrawable && shown.getDrawable() != before);
    }

    @Test
    public void emptyPictureIsRefused() throws Exception {
        MainActivity main = AppFlow.openMain("agent1", "Pass@123");
        // createTempFile leaves the file with zero bytes. The app answers with a toast and stores
        // no profile image, so the preference stays empty.
        pickPicture(main, File.createTempFile("empty", ".png"));
        AppFlow.settle(() -> "The picture is empty".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("The picture is empty", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppPreferenceManager.getInstance().getProfileImg());
    }

    @Test
    public void expiredAgentVerificationOpensAgentVerification() throws Exception {
        // agent2 is the seeded account whose verification has expired; openMain alone must lead to
        // AgentVerificationActivity being started next.
        AppFlow.openMain("agent2", "Pass@456");
        assertNotNull(AppFlow.next(AgentVerificationActivity.class));
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() throws Exception {
        MainActivity main = AppFlow.openMain("agent1", "Pass@123");
        // Logout must start LoginActivity, null both the access token and the saved shop, and
        // finish the activity. isFinishing is checked because finish only marks the activity as
        // finishing.
        shadowOf(main).clickMenuItem(R.id.menu_logout);
        assertNotNull(AppFlow.next(LoginActivity.class));
        assertNull(AppPreferenceManager.getInstance().getAccessToken());
        assertNull(AppPreferenceManager.getInstance().loadDelarShop());
        assertTrue(main.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void arabicFromTheLanguageDialogRecreatesTheScreenInArabic() throws Exception {
        MainActivity main = AppFlow.openMain("agent1", "Pass@123");
        // Opens settings through screen, then taps the language row on its view; the dialog is
        // found by the "language" tag it is shown under.
        screen(main, R.id.menu_settings).requireView().findViewById(R.id.language_tv).performClick();
        AppFlow.settle(() -> main.getSupportFragmentManager().findFragmentByTag("language") != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("language");
        dialog.requireDialog().findViewById(R.id.ar_btn).performClick();
        // Choosing Arabic recreates the activity, so the test waits until the old instance is
        // destroyed. The new instance is then read from the shadow's private controller field.
        AppFlow.settle(main::isDestroyed);
        MainActivity again = ((ActivityController<MainActivity>) ReflectionHelpers.getField(shadowOf(main), "controller")).get();
        assertEquals("ar", LocaleChanger.getLocale().getLanguage());
        // The title is compared with a fixed Arabic literal, so the check passes only if the
        // recreated screen resolved its strings in the new locale.
        assertEquals("الإعدادات", again.getSupportActionBar().getTitle().toString());
    }

    /**
     * Clicks a menu item and returns the fragment in the content frame once settle reports one
     * there. It does not check that the fragment changed, so callers assert the expected type.
     */
    private static androidx.fragment.app.Fragment screen(MainActivity main, int menuItem) throws InterruptedException {
        shadowOf(main).clickMenuItem(menuItem);
        AppFlow.settle(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) != null);
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * The intent started by tapping the profile image is answered with RESULT_OK and the file's
     * URI as its data, which is how the activity receives the chosen picture. The image view is
     * returned so the caller can watch its drawable.
     */
    private static ImageView pickPicture(MainActivity main, File picture) throws InterruptedException {
        main.findViewById(R.id.profile_image).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return main.findViewById(R.id.profile_image);
    }
}
