package sa.ixsabex.lmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sa.ixsabex.lmd.AppFlow.settle;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galvevik.mpossdk.api.ConnectionType;
import com.galvevik.mpossdk.api.MPOSServiceCallback;
import com.galvevik.mpossdk.connection.ConnectionSettings;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import sa.ixsabex.lmd.data.activateSIM.order_details.model.PackOrderRequestModel;
import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.di.FactoryInjection;
import sa.ixsabex.lmd.presentation.activateSIM.deliver_order.DeliverOrderActivity;
import sa.ixsabex.lmd.presentation.self_activation.SelfActivationActivity;
import sa.ixsabex.lmd.services.AppLocationProvider;
import stubs.terminal.TerminalStandIn;

/** Pay and deliver agent1's packed order LMD1005 through the terminal and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DeliverTest {
    /**
     * Created once with 0 as its port; tests read the port actually in use from getPort.
     */
    private static TerminalStandIn terminal;

    @BeforeClass
    public static void startTerminal() throws Exception {
        terminal = new TerminalStandIn(0);
    }

    @Before
    public void signedInWithTerminalAndPackedOrder() throws Exception {
        AppFlow.freshBackend();
        AppFlow.openMain("agent1", "Pass@123");
        ConnectionSettings.storeConnectionSettings(RuntimeEnvironment.getApplication(), ConnectionType.CONNECTION_TYPE_WIFI, "127.0.0.1", String.valueOf(terminal.getPort()));
        AtomicBoolean connected = new AtomicBoolean();
        // onComplete sets the flag that ends the wait; a failure leaves it false, and settle then
        // runs all its rounds.
        LmdApp.mposService.connectToDevice(new MPOSServiceCallback() {
            @Override
            public void onComplete(int code, String name, Object o) {
                connected.set(true);
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
        settle(connected::get);
        // LMD1005 is packed with the items of VerificationTest's order, and the wait ends once the
        // repository's reply carries data.
        PackOrderRequestModel pack = new PackOrderRequestModel();
        pack.setOrderNumber("LMD1005");
        pack.setOrderItems(VerificationTest.order(0, "").getItems());
        AtomicBoolean packed = new AtomicBoolean();
        FactoryInjection.provideOrderPackRepository().packOrder(pack).observeForever(r -> packed.set(r.data != null));
        settle(packed::get);
        // Tracking is switched on here so that deliver can check that delivering turns it off.
        AppLocationProvider.trackOrder = true;
    }

    private static ActivityController<DeliverOrderActivity> build(Order order) {
        // Every screen built here has selfActivation set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliverOrderActivity.class).putExtra("order", order).putExtra("selfActivation", true);
        return Robolectric.buildActivity(DeliverOrderActivity.class, intent);
    }

    private static DeliverOrderActivity open(Order order) throws InterruptedException {
        DeliverOrderActivity screen = build(order).setup().get();
        TextView device = screen.findViewById(R.id.text_payment_device);
        // The device line reads the connected string only after the terminal has answered the
        // screen's check.
        settle(() -> device.getText().toString().equals(screen.getString(R.string.connected)));
        return screen;
    }

    private static String pay(DeliverOrderActivity screen) throws InterruptedException {
        screen.findViewById(R.id.pay).performClick();
        TextView result = screen.findViewById(R.id.text_payment_transaction);
        String ready = screen.getString(R.string.ready);
        // The transaction text starts as the ready string, so any other text is the payment's
        // outcome.
        settle(() -> !result.getText().toString().equals(ready));
        return result.getText().toString();
    }

    private static void deliver(DeliverOrderActivity screen) throws InterruptedException {
        screen.findViewById(R.id.buttonDeliver).performClick();
        // Delivering closes the screen, so isFinishing ends the wait.
        settle(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals("Order LMD1005 delivered", ShadowToast.getTextOfLatestToast());
        assertFalse(AppLocationProvider.trackOrder);
    }

    @Test
    public void cardPaymentThenDeliver() throws Exception {
        DeliverOrderActivity screen = open(VerificationTest.order(999, "1012345678"));
        assertEquals(screen.getString(R.string.approved), pay(screen));
        assertTrue(screen.findViewById(R.id.buttonDeliver).isEnabled());
        deliver(screen);
    }

    @Test
    public void declinedPaymentLeavesDeliveryClosed() throws Exception {
        // The order built with 6000 is declined, which keeps delivery closed and brings up a
        // dialog with retry and close.
        DeliverOrderActivity screen = open(VerificationTest.order(6000, "1012345678"));
        assertEquals(screen.getString(R.string.declined), pay(screen));
        assertFalse(screen.findViewById(R.id.buttonDeliver).isEnabled());
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        View retry = dialog.requireView().findViewById(R.id.retry_but);
        // retry is withdrawn while its attempt runs, so a second tap cannot start another sale
        retry.performClick();
        assertNotEquals(View.VISIBLE, retry.getVisibility());
        settle(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // the dialog is closed after the terminal answered the next retry, before that answer is handled
        retry.performClick();
        Thread.sleep(1000);
        dialog.requireView().findViewById(R.id.close_but).performClick();
        // Pending transactions and the looper are run so that both the close and the late answer
        // are handled before the deliver button is checked.
        screen.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.findViewById(R.id.buttonDeliver).isEnabled());
    }

    @Test
    public void payOfferedWhenALaterCheckFindsTheTerminal() throws Exception {
        // With Bluetooth stored as the connection type, the first device check does not find the
        // terminal and pay stays invisible.
        ConnectionSettings.storeConnectionSettings(RuntimeEnvironment.getApplication(), ConnectionType.CONNECTION_TYPE_BT, "127.0.0.1", String.valueOf(terminal.getPort()));
        ActivityController<DeliverOrderActivity> controller = build(VerificationTest.order(999, "1012345678")).setup();
        View pay = controller.get().findViewById(R.id.pay);
        assertEquals(View.INVISIBLE, pay.getVisibility());
        ConnectionSettings.storeConnectionSettings(RuntimeEnvironment.getApplication(), ConnectionType.CONNECTION_TYPE_WIFI, "127.0.0.1", String.valueOf(terminal.getPort()));
        // Pausing and resuming runs the device check again, now with Wi-Fi stored.
        controller.pause().resume();
        TextView device = controller.get().findViewById(R.id.text_payment_device);
        settle(() -> device.getText().toString().equals(controller.get().getString(R.string.connected)));
        assertEquals(View.VISIBLE, pay.getVisibility());
    }

    @Test
    public void deviceCheckAnsweredAfterTheScreenClosed() throws Exception {
        // the terminal holds its answer until the screen is gone
        synchronized (terminal) {
            // The screen is created and destroyed while the lock is held, so its device check is
            // still unanswered when it is gone.
            build(VerificationTest.order(999, "1012345678")).setup().pause().stop().destroy();
        }
        // Once the lock is released, this pause gives the held answer time to reach the destroyed
        // screen.
        Thread.sleep(1000);
        // A new screen still gets its own connected answer after the stale one.
        DeliverOrderActivity screen = open(VerificationTest.order(999, "1012345678"));
        assertEquals(screen.getString(R.string.connected), ((TextView) screen.findViewById(R.id.text_payment_device)).getText().toString());
    }

    @Test
    public void turnedScreenStartsNoSecondPayment() throws Exception {
        // Log tag counted before and during the turn to tell whether a further sale request was
        // sent.
        String sale = "BT Data - Received XML Request: ";
        ActivityController<DeliverOrderActivity> controller = build(VerificationTest.order(6000, "1012345678")).setup();
        TextView device = controller.get().findViewById(R.id.text_payment_device);
        settle(() -> device.getText().toString().equals(controller.get().getString(R.string.connected)));
        int sales = ShadowLog.getLogsForTag(sale).size();
        // the terminal holds its answers while the screen turns with the payment under way
        synchronized (terminal) {
            controller.get().findViewById(R.id.pay).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            controller.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            // The count has not changed after the pay tap and the recreation while the terminal
            // holds its answers, so the turn sent no second sale.
            assertEquals(sales, ShadowLog.getLogsForTag(sale).size());
        }
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("");
        // The recreated screen's payment dialog offers retry instead of starting a payment again.
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.retry_but).getVisibility());
        // the first request's answer comes in and is dropped with the old dialog
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selfActivatedOrderDeliveredForCash() throws Exception {
        // The self activation screen, given the order, starts the deliver screen by itself, and
        // AppFlow.next picks that up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfActivationActivity.class).putExtra("order", VerificationTest.order(999, "1012345678"));
        Robolectric.buildActivity(SelfActivationActivity.class, intent).setup();
        DeliverOrderActivity screen = AppFlow.next(DeliverOrderActivity.class);
        // Cash is chosen instead of a card payment, so delivering needs no terminal answer.
        screen.findViewById(R.id.optionCollectCash_but).performClick();
        deliver(screen);
    }
}
