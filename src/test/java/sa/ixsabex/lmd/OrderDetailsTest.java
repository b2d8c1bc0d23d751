/*
 * Tests OrderDetailsActivity for order LMD1005: its item rows, scanning each item on
 * ScanOrderActivity, packing, and storing the packed order in the Firebase database. It also tests
 * the checks made before delivery can start. The static helpers chain together: open builds the
 * activity with the order as an intent extra, and scanItem drives one row through the scan screen
 * and back. scanAndPack scans both rows and packs, and stored reads a database path back into an
 * Order. Three of the four tests sign in before packing or merging; the test that only taps next
 * does not.
 */
package sa.ixsabex.lmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import backend.BackendServer;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.data.route.model.OrderItem;
import sa.ixsabex.lmd.presentation.activateSIM.deliver_order.DeliverOrderActivity;
import sa.ixsabex.lmd.presentation.activateSIM.order_details.OrderDetailsActivity;
import sa.ixsabex.lmd.presentation.activateSIM.order_details.ScanOrderActivity;
import sa.ixsabex.lmd.presentation.agent_verification.AgentVerificationActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class OrderDetailsTest {

    /**
     * The SIM serial scanned into row 1. The same value is asserted in storage and set by hand in
     * the merge test.
     */
    static final String ICCID = "8996601234567890123";

    /** The route's order LMD1005 (device, then SIM) on the order details screen. */
    static ActivityController<OrderDetailsActivity> open(Order order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("order", order);
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup();
    }

    /** Taps the row's scan button; the item screen's scan button opens the camera, which reads code. */
    static void scanItem(ActivityController<OrderDetailsActivity> details, int row, int layout, String code) throws Exception {
        RecyclerView rows = details.get().findViewById(R.id.order_items_rv);
        // Scrolls first because a row off screen has no view holder to click.
        rows.scrollToPosition(row);
        AppFlow.settle(() -> rows.findViewHolderForAdapterPosition(row) != null);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_order_item_scan).performClick();
        // The details activity is paused while the scan screen runs and resumed after it, matching
        // the lifecycle it would have if another activity covered it.
        details.pause();
        // layout selects which of the item screen's scan buttons is pressed before the code is
        // scanned; btn_done then closes the item screen with its result.
        AppFlow.forResult(details.get(), ScanOrderActivity.class, item -> {
            item.findViewById(layout).findViewById(R.id.btn_scan).performClick();
            AppFlow.scan(item, code);
            item.findViewById(R.id.btn_done).performClick();
        });
        details.resume();
    }

    /**
     * Scans the SIM row first and checks that packing stays disabled with only that row scanned.
     * It then scans the device row, after which packing must be enabled. The while loop empties
     * the record of started activities, so a caller's next getNextStartedActivity sees only what
     * packing starts. Returns once btn_next is visible.
     */
    static void scanAndPack(ActivityController<OrderDetailsActivity> details) throws Exception {
        scanItem(details, 1, R.id.sim_layout, ICCID);
        assertFalse(details.get().findViewById(R.id.btn_packaging_order_next).isEnabled());
        scanItem(details, 0, R.id.device_layout, "SN1005A");
        View pack = details.get().findViewById(R.id.btn_packaging_order_next);
        assertTrue(pack.isEnabled());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        pack.performClick();
        AppFlow.settle(() -> details.get().findViewById(R.id.btn_next).getVisibility() == View.VISIBLE);
    }

    /**
     * Reads one value at path through a single-value listener and waits until it is set. The
     * one-element array lets the anonymous listener hand back its result. onCancelled does
     * nothing, so a failed read leaves found[0] null.
     */
    static Order stored(String path) throws InterruptedException {
        Order[] found = new Order[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot.getValue(Order.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        AppFlow.settle(() -> found[0] != null);
        return found[0];
    }

    @Test
    public void itemsAreListedByTypeScannedAndPackedAndTheOrderIsStored() throws Exception {
        AppFlow.freshBackend();
        AppFlow.openMain("agent1", "Pass@123");
        ActivityController<OrderDetailsActivity> details = open(AppFlow.seededOrder("agent_route/agent1/LMD1005"));
        RecyclerView.Adapter<?> rows = ((RecyclerView) details.get().findViewById(R.id.order_items_rv)).getAdapter();
        // The two rows have different view types, 1 then 2, in the device-then-SIM order that
        // scanAndPack relies on.
        assertEquals(1, rows.getItemViewType(0));
        assertEquals(2, rows.getItemViewType(1));

        scanAndPack(details);
        assertEquals(View.VISIBLE, details.get().findViewById(R.id.customer_info).getVisibility());
        // With a verified agent, packing starts no activity; scanAndPack cleared any started
        // earlier.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The packed flag, serial and ICCID must be written to both the order and the agent's
        // route copy.
        for (String path : new String[]{"orders/LMD1005", "agent_route/agent1/LMD1005"}) {
            Order order = stored(path);
            assertEquals("true", order.getOrderPacked());
            assertEquals("SN1005A", order.getItems().get(0).getScannedSerialNumber());
            assertEquals(ICCID, order.getItems().get(1).getIccid());
        }
    }

    @Test
    public void packingWithAnExpiredAgentVerificationOpensAgentVerification() throws Exception {
        // Writes a copy of the seed file with the first user's agentFPVerified set to false and
        // starts the backend from that copy, leaving the seed file itself unchanged.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/servers/backend/seed.json"))).getAsJsonObject();
        seed.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("agentFPVerified", false);
        Path file = Files.writeString(Files.createTempFile("seed", ".json"), seed.toString());
        BackendServer.start(8089, file);
        AppFlow.openMain("agent1", "Pass@123");
        scanAndPack(open(AppFlow.seededOrder("agent_route/agent1/LMD1005")));
        // The first activity started after packing must be agent verification.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AgentVerificationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void nextStartsDeliveryOnceAndOnlyWhenEverySimIsVerified() throws Exception {
        // No sign-in here. The seeded order is marked packed by hand and opened twice, so next can
        // be compared with an unverified and then a verified SIM.
        Order order = AppFlow.seededOrder("agent_route/agent1/LMD1005");
        order.setOrderPacked("true");
        open(order).get().findViewById(R.id.btn_next).performClick();
        // With the SIM not fingerprint verified, next starts nothing and shows an alert instead.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        order.getItems().get(1).setFingerPrintVerified("true");
        open(order).get().findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeliverOrderActivity.class.getName(), next.getComponent().getClassName());
        // The second null check shows next started delivery only once.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aVerifiedSimIsMergedIntoAnOrderThatAlsoHoldsADevice() throws Exception {
        AppFlow.freshBackend();
        AppFlow.openMain("agent1", "Pass@123");
        Order order = AppFlow.seededOrder("agent_route/agent1/LMD1005");
        order.setOrderPacked("true");
        // The SIM item gets the ICCID scanning would give it, because the test calls
        // navigateToFingerPrint directly instead of scanning.
        order.getItems().get(1).setIccid(ICCID);
        OrderDetailsActivity details = open(order).get();
        details.navigateToFingerPrint(order.getItems().get(1));
        Intent started = shadowOf(details).getNextStartedActivityForResult().intent;
        // A JSON round trip through Gson builds a separate copy of the SIM item, so marking it
        // verified leaves the order's own item unchanged. The activity must merge the returned
        // item itself for next to reach delivery.
        OrderItem verified = new Gson().fromJson(new Gson().toJson(order.getItems().get(1)), OrderItem.class);
        verified.setFingerPrintVerified("true");
        // The copy comes back as the result of the activity that navigateToFingerPrint started,
        // under the orderItem extra.
        shadowOf(details).receiveResult(started, 116, new Intent().putExtra("orderItem", verified));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop above empties the started activities, so the check after this click sees only
        // what next starts.
        details.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeliverOrderActivity.class.getName(), next.getComponent().getClassName());
    }
}
