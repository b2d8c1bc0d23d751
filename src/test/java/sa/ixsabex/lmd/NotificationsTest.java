/*
 * Tests the notifications screen opened from MainActivity's menu and the notification duration
 * chosen in settings. Before each test the backend is reset and a session is opened. openedCount
 * is the shared check: it waits until the notification list has an adapter, then returns the
 * toolbar subtitle that shows the count.
 */
package sa.ixsabex.lmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sa.ixsabex.lmd.presentation.main.MainActivity;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * The signed-in activity opened in signIn; every test drives this one instance.
     */
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        AppFlow.freshBackend();
        main = AppFlow.openMain("agent1", "Pass@123");
    }

    /**
     * The subtitle is returned only after the RecyclerView exists and has an adapter, so the count
     * is read after the list has been set up.
     */
    private TextView openedCount() throws InterruptedException {
        AppFlow.settle(() -> {
            RecyclerView list = main.findViewById(R.id.notification_rv);
            return list != null && list.getAdapter() != null;
        });
        return main.findViewById(R.id.toolbarsubTitle);
    }

    @Test
    public void listsTodaysNotificationsInItsOwnToolbar() throws Exception {
        shadowOf(main).clickMenuItem(R.id.menu_notifications);
        assertEquals("1", openedCount().getText().toString());
        AppFlow.settle(() -> main.findViewById(R.id.notificationText_tv) != null);
        assertEquals("New orders are waiting in your area", ((TextView) main.findViewById(R.id.notificationText_tv)).getText().toString());
        assertTrue(main.getSupportActionBar().isShowing());
    }

    @Test
    public void durationDialogKeepsAWeekAndReloads() throws Exception {
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        AppFlow.settle(() -> main.findViewById(R.id.notifications_tv) != null);
        main.findViewById(R.id.notifications_tv).performClick();
        AppFlow.settle(() -> main.getSupportFragmentManager().findFragmentByTag("notifications") != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("notifications");
        // Picking a week stores 7 as the notification setting and reloads the list. The count
        // grows from 1 for today to 2 for the wider span.
        dialog.getDialog().findViewById(R.id.week_btn).performClick();
        assertEquals(7, AppPreferenceManager.getInstance().getNotificationSetting());
        assertEquals("2", openedCount().getText().toString());
    }

    @Test
    public void goingBackBeforeTheListArrivesThenOpeningItAgainShowsIt() throws Exception {
        shadowOf(main).clickMenuItem(R.id.menu_notifications);
        // Running pending transactions makes the screen exist before back is pressed, so it is
        // removed before its list arrives. Opening it again must still show the count of 1.
        main.getSupportFragmentManager().executePendingTransactions();
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(main).clickMenuItem(R.id.menu_notifications);
        assertEquals("1", openedCount().getText().toString());
    }
}
