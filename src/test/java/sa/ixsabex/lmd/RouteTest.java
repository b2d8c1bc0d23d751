/*
 * Tests the route list in MainActivity using the single seeded route order LMD1005. It covers SMS
 * confirmation, starting delivery, calling, navigating, removing, releasing, rescheduling and
 * cancelling, plus direct checks on the route data sources. openRoute calls freshBackend and
 * FirebaseDatabase.reset, places the device, signs in and waits for the one route row, so every
 * test starts with that row. The helpers build on each other: row lays out the list and finds a
 * view in the first row, and action opens that row's action menu and clicks an entry by label.
 * dialog waits for a fragment tagged with its class name, and toast and started wait for a toast
 * text or a started activity.
 */
package sa.ixsabex.lmd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.data.route.remote.RouteCloudDataSource;
import sa.ixsabex.lmd.data.route.remote.RouteRemoteDataSource;
import sa.ixsabex.lmd.data.utils.GenerericResponseModel;
import sa.ixsabex.lmd.presentation.activateSIM.order_details.OrderDetailsActivity;
import sa.ixsabex.lmd.presentation.base.status.Status;
import sa.ixsabex.lmd.presentation.base.status.StatusResponse;
import sa.ixsabex.lmd.presentation.main.MainActivity;
import sa.ixsabex.lmd.presentation.pool.PoolOrdersFragment;
import sa.ixsabex.lmd.presentation.route.views.dialogs.CancelReasonsFragment;
import sa.ixsabex.lmd.presentation.route.views.dialogs.ReleaseDailogFragment;

@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    private MainActivity main;
    /**
     * The route list in MainActivity, looked up once in openRoute; row and the assertions read it.
     */
    private RecyclerView route;

    @Before
    public void openRoute() throws Exception {
        AppFlow.freshBackend();
        FirebaseDatabase.reset();
        AppFlow.placeDevice(24.7136, 46.6753);
        main = AppFlow.openMain("agent1", "Pass@123");
        route = main.findViewById(R.id.route_orders_recycler);
        AppFlow.settle(() -> route.getAdapter().getItemCount() == 1);
        // Checks that the first row is LMD1005, formatted through order_num_id, so helpers that
        // use position 0 act on that order.
        assertEquals(main.getString(R.string.order_num_id, "LMD1005"), ((TextView) row(R.id.adapter_pool_route_text_order_id)).getText().toString());
    }

    /**
     * Exact 1080 by 1920 specs give the view a fixed size so a RecyclerView creates child views
     * for its rows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Lays the route out again on every call, since its rows change as tests act on them, and
     * reads from the holder at position 0 only.
     */
    private View row(int id) {
        layout(route);
        return route.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /**
     * Clicks every visible action item whose text matches the label. A label that is not shown
     * clicks nothing and raises no error here.
     */
    private void action(int label) {
        row(R.id.adapter_pool_route_button_actions).performClick();
        RecyclerView actions = main.findViewById(R.id.actions_recycler);
        layout(actions);
        for (int i = 0; i < actions.getChildCount(); i++) {
            TextView item = actions.getChildAt(i).findViewById(R.id.text_list_item);
            if (item.getText().toString().equals(main.getString(label))) item.performClick();
        }
    }

    /**
     * Waits on the text and then asserts it, so a wait that ends without the toast still fails
     * with the expected text shown.
     */
    private void toast(String text) throws InterruptedException {
        AppFlow.settle(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * After the SMS, the row status must read stconfirmed; the start delivery, call and navigate
     * tests run this first.
     */
    private void confirmSms() throws InterruptedException {
        row(R.id.adapter_pool_route_button_sms).performClick();
        toast("Confirmation SMS sent to 0551000005");
        AppFlow.settle(() -> main.getString(R.string.stconfirmed).equals(((TextView) row(R.id.adapter_pool_route_txt_status)).getText().toString()));
    }

    /**
     * The assignment inside the condition keeps the intent that made it true, because
     * getNextStartedActivity removes each intent it returns.
     */
    private static Intent started() throws InterruptedException {
        Intent[] intent = new Intent[1];
        AppFlow.settle(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /**
     * Dialogs are looked up by their class's simple name as the tag, so this finds only dialogs
     * shown under that tag.
     */
    private <T> T dialog(Class<T> type) throws InterruptedException {
        AppFlow.settle(() -> main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        return type.cast(main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /**
     * Chooses the first reason once reasons have loaded, adds a comment and submits. The two
     * cancel tests differ only in whether the order was released first.
     */
    private void cancelWithFirstReason() throws InterruptedException {
        action(R.string.cancel_title);
        View view = dialog(CancelReasonsFragment.class).requireView();
        RadioGroup reasons = view.findViewById(R.id.rg_cancel_reasons);
        AppFlow.settle(() -> reasons.getChildCount() > 0);
        reasons.getChildAt(0).performClick();
        ((EditText) view.findViewById(R.id.et_comment)).setText("Customer asked");
        view.findViewById(R.id.cancel_order_now).performClick();
    }

    @Test
    public void smsConfirmationThenStartDeliveryOpensTheOrder() throws Exception {
        confirmSms();
        action(R.string.start_delivery);
        Intent intent = started();
        assertEquals(OrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("LMD1005", intent.<Order>getParcelableExtra("order").getOrderNumber());
    }

    @Test
    public void callDialsTheCustomer() throws Exception {
        confirmSms();
        row(R.id.adapter_pool_route_button_call).performClick();
        Intent intent = started();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:0551000005", intent.getDataString());
    }

    @Test
    public void navigateDrawsTheWayThenStartsNavigation() throws Exception {
        // The device has a navigation app.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        // The filter matches ACTION_VIEW intents with the google.navigation scheme, which is the
        // scheme of the URI asserted at the end.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("google.navigation");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(maps, filter);
        confirmSms();
        row(R.id.btn_navigate).performClick();
        // The map's navigate button becomes visible only after the way is drawn, so the test waits
        // for it before clicking.
        View navigate = main.findViewById(R.id.navigate_map_btn);
        AppFlow.settle(() -> navigate.getVisibility() == View.VISIBLE);
        navigate.performClick();
        assertEquals("google.navigation:q=24.74,46.65", started().getDataString());
    }

    @Test
    public void removeTakesTheOrderOffTheRoute() throws Exception {
        row(R.id.adapter_pool_route_button_remove).performClick();
        toast("Order removed from your route");
        AppFlow.settle(() -> route.getAdapter().getItemCount() == 0);
        assertEquals(0, route.getAdapter().getItemCount());
    }

    @Test
    public void releaseWithAReason() throws Exception {
        action(R.string.release_order);
        View view = dialog(ReleaseDailogFragment.class).requireView();
        ViewGroup reasons = view.findViewById(R.id.dialog_release_order_recycler_reasons);
        AppFlow.settle(() -> reasons.getChildCount() > 0);
        reasons.getChildAt(0).performClick();
        Toolbar toolbar = view.findViewById(R.id.dialog_release_order_toolbar);
        // The dialog's confirm is the first item of its toolbar menu, fired through
        // performIdentifierAction as a tap would fire it.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        toast("Order released");
        AppFlow.settle(() -> route.getAdapter().getItemCount() == 0);
        assertEquals(0, route.getAdapter().getItemCount());
    }

    @Test
    public void rescheduleToTomorrow() throws Exception {
        action(R.string.reschedule);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow is computed when the test runs, and the expected toast formats that same
        // Calendar as day-month-year.
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast(String.format(Locale.ENGLISH, "Order rescheduled to %1$td-%1$tm-%1$tY", tomorrow));
        AppFlow.settle(() -> route.getAdapter().getItemCount() == 0);
        assertEquals(0, route.getAdapter().getItemCount());
    }

    @Test
    public void cancelWithAReasonLeavesTheRoute() throws Exception {
        // simItemsInRoute is a static counter on PoolOrdersFragment; cancelling the one route
        // order must lower it by one.
        int simItems = PoolOrdersFragment.simItemsInRoute;
        cancelWithFirstReason();
        AppFlow.settle(() -> route.getAdapter().getItemCount() == 0);
        assertEquals(0, route.getAdapter().getItemCount());
        assertEquals(simItems - 1, PoolOrdersFragment.simItemsInRoute);
    }

    @Test
    public void cancelOfAnOrderReleasedElsewhereIsRefused() throws Exception {
        Order order = new Order();
        order.setOrderNumber("LMD1005");
        order.setReleaseReason("Out of my area");
        // Released from another device: the database still lists it in the route.
        LiveData<StatusResponse<GenerericResponseModel>> released = new RouteCloudDataSource().releaseOrder(order);
        AppFlow.settle(() -> released.getValue() != null && released.getValue().status == Status.SUCCESS);
        // Cancelling after the release must be refused with a toast naming the order, and the row
        // must stay in the route.
        cancelWithFirstReason();
        toast("Order LMD1005 can't be cancelled (pending)");
        assertEquals(1, route.getAdapter().getItemCount());
    }

    @Test
    public void aRouteListAlreadyShownKeepsItsOrders() throws Exception {
        List<List<Order>> lists = new ArrayList<>();
        // observeForever records every list the LiveData emits. Removing the route entry must
        // produce a second, empty list, while the first list already received still holds its one
        // order.
        new RouteRemoteDataSource().getRoutedOrder("agent1").observeForever(lists::add);
        AppFlow.settle(() -> lists.size() == 1);
        FirebaseDatabase.getInstance().getReference().child("agent_route/agent1/LMD1005").removeValue();
        AppFlow.settle(() -> lists.size() == 2);
        assertEquals(1, lists.get(0).size());
        assertEquals(0, lists.get(1).size());
    }

    @Test
    public void addingAnOrderThatIsGoneFromOrdersKeepsTheRoute() throws Exception {
        Order order = AppFlow.seededOrder("orders/LMD1005");
        FirebaseDatabase.getInstance().getReference().child("orders/LMD1005").removeValue();
        // The order was read before its orders entry was removed. Adding it to the route must
        // leave the route at one row. settle is called with a condition already true before the
        // count is checked.
        new RouteRemoteDataSource().addOrderToRoute(order);
        AppFlow.settle(() -> true);
        assertEquals(1, route.getAdapter().getItemCount());
    }

    @Test
    public void cancelDialogClosedBeforeItsReasonsArrive() throws Exception {
        // The dialog is shown and dismissed, with pending transactions run each time, so it closes
        // before its reasons load. The route must still hold its one order afterwards.
        Bundle args = new Bundle();
        args.putParcelable("order", AppFlow.seededOrder("orders/LMD1005"));
        CancelReasonsFragment cancel = new CancelReasonsFragment();
        cancel.setArguments(args);
        cancel.show(main.getSupportFragmentManager(), "cancel");
        main.getSupportFragmentManager().executePendingTransactions();
        cancel.dismiss();
        main.getSupportFragmentManager().executePendingTransactions();
        AppFlow.settle(() -> true);
        assertEquals(1, route.getAdapter().getItemCount());
    }
}
