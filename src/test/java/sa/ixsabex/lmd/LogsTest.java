/*
 * Checks the logs screen opened from the main screen's menu after agent1 signs in against a
 * freshly seeded backend: the list of delivered orders with points and the profile picture, search
 * by order number, going back before the list loads, and searching after the load failed. openLogs
 * clicks the menu item and waits until the logs RecyclerView exists with an adapter, keeping it in
 * list for the assertions.
 */
package sa.ixsabex.lmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import backend.BackendServer;

import sa.ixsabex.lmd.presentation.logs.LogsFragment;
import sa.ixsabex.lmd.presentation.main.MainActivity;
import sa.ixsabex.lmd.presentation.utils.AppPreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class LogsTest {

    private MainActivity main;
    /**
     * Set inside openLogs' wait condition, so it holds the RecyclerView of the most recently
     * opened logs screen.
     */
    private RecyclerView list;

    @Before
    public void signIn() throws Exception {
        AppFlow.freshBackend();
        main = AppFlow.openMain("agent1", "Pass@123");
    }

    private void openLogs() throws InterruptedException {
        shadowOf(main).clickMenuItem(R.id.menu_logs);
        AppFlow.settle(() -> (list = main.findViewById(R.id.logs_rv)) != null && list.getAdapter() != null);
    }

    @Test
    public void listsTheAgentsDeliveredOrdersWithPointsAndPictureAndGoesBack() throws Exception {
        // The agent picks a profile picture on the main screen first.
        Uri picked = Uri.parse("content://media/picked.png");
        // A 4 by 4 PNG is registered as the content behind the picked URI, so the app can read the
        // image it is handed.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        main.findViewById(R.id.profile_image).performClick();
        // The profile image tap starts a picker activity, answered here with an OK result that
        // carries the picked URI.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        // The app stores the picture in its preferences once read; the wait ends when that stored
        // value is no longer empty.
        AppFlow.settle(() -> !AppPreferenceManager.getInstance().getProfileImg().isEmpty());
        openLogs();
        ImageView picture = main.findViewById(R.id.CloseImageView);
        AppFlow.settle(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);
        TextView points = main.findViewById(R.id.deliver_log_point);
        AppFlow.settle(() -> points.getText().length() > 0);
        // The seeded data yields two logged orders and a points text of 120.0 for agent1.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("120.0", points.getText().toString());
        main.findViewById(R.id.but_back_toolbar).performClick();
        // The toolbar's back button starts MainActivity again, and next fails if it does not.
        AppFlow.next(MainActivity.class);
    }

    @Test
    public void searchFiltersByOrderNumber() throws Exception {
        openLogs();
        Toolbar toolbar = main.findViewById(R.id.logs_toolbar_layout);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.app_bar_search).getActionView();
        // Passing false changes the query without submitting it; the list filters as the text
        // changes, and only LMD0991 matches 0991.
        search.setQuery("0991", false);
        AppFlow.settle(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("LMD0991", ((TextView) list.getChildAt(0).findViewById(R.id.OrderDetailDown)).getText().toString());
        // Deleting a character widens the search again.
        search.setQuery("099", false);
        AppFlow.settle(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        search.setQuery("", false);
        // Clearing the query shows both orders again without any wait.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void goingBackBeforeTheListArrivesThenOpeningTheLogsAgainShowsThem() throws Exception {
        shadowOf(main).clickMenuItem(R.id.menu_logs);
        // The transaction is run at once so back leaves the logs screen while its list request may
        // still be out.
        main.getSupportFragmentManager().executePendingTransactions();
        main.getOnBackPressedDispatcher().onBackPressed();
        openLogs();
        // The reopened screen loads its list and shows both orders.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void searchingAfterTheListFailedToLoadKeepsTheScreen() throws Exception {
        // With the backend stopped the list request fails, and the failure is seen as a toast
        // counted from before the tap.
        BackendServer.stop();
        int toasts = ShadowToast.shownToastCount();
        shadowOf(main).clickMenuItem(R.id.menu_logs);
        AppFlow.settle(() -> ShadowToast.shownToastCount() > toasts);
        Toolbar toolbar = main.findViewById(R.id.logs_toolbar_layout);
        ((SearchView) toolbar.getMenu().findItem(R.id.app_bar_search).getActionView()).setQuery("0991", false);
        // The logs fragment still fills the content frame after the search.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof LogsFragment);
    }
}
