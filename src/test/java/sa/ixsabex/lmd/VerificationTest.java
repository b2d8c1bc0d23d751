/*
 * Runs the customer fingerprint, IamTokenActivity PIN and agent verification screens under
 * Robolectric for agent1, who is signed in on a fresh backend and has a location fix, and checks
 * what each screen returns or shows. The customer tests start a screen with an intent holding the
 * order and its SIM item. They click the capture or next button, let pending work run through
 * settle, then read the result code, the returned item or the status text. The agent tests open
 * the chooser, pick a card and follow the screen it brings up. The refusal tests drive three
 * capture attempts and watch transaction ids, the retry signal and the capture button.
 */
package sa.ixsabex.lmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sa.ixsabex.lmd.AppFlow.settle;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.data.route.model.OrderItem;
import sa.ixsabex.lmd.presentation.activateSIM.agent_fingerprint.AgentFingerPrintActivity;
import sa.ixsabex.lmd.presentation.activateSIM.customer_fingerprint.CustomerFingerPrintActivity;
import sa.ixsabex.lmd.presentation.agent_verification.AgentVerificationActivity;
import sa.ixsabex.lmd.presentation.iamToken.IamTokenActivity;
import sa.ixsabex.lmd.presentation.ib_scan.IBScanViewModel;
import sa.ixsabex.lmd.services.AppLocationProvider;

/** Customer and agent verification, started as the order screens start them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    /** agent1's route order LMD1005 (a device and a SIM), scanned and given customer info with this ID number. */
    static Order order(float price, String customerId) {
        // Gson parses this string leniently, so the unquoted keys and single quotes are accepted;
        // the float is appended as Java prints it, so 999 becomes price:999.0. Item 1 is the SIM
        // with fingerPrintVerified 'false', which the success tests expect back as "true"; in
        // these tests the ID 1012345678 is accepted and 3012345678 refused.
        return new Gson().fromJson("{orderNumber:'LMD1005',assignedAgent:'agent1',customerFirstName:'Huda',price:" + price
                + ",paymentMethod:'COD',orderCategory:'device',items:[{itemId:6,itemType:'1',title:'Galaxy A32',scannedSerialNumber:'SN1005A'},"
                + "{itemId:7,itemType:'2',title:'Prepaid SIM',msisdn:'0561000005',iccid:'8996601000000000071',fingerPrintVerified:'false'}],"
                + "customerInfo:{CustomerId:'" + customerId + "',BuildingNum:1234,districtName:'Olaya',streetName:'King Fahd',zipCode:'12345',"
                + "additionalNumber:'6789',unitNumber:'1',identityType:{id:1},regionResponseModel:{regionCode:'01'},cityResponseModel:{cityCode:'101'}}}", Order.class);
    }

    /**
     * Runs before every test, so each one starts from a fresh backend and a signed-in agent1.
     */
    @Before
    public void signedIn() throws Exception {
        AppFlow.freshBackend();
        AppFlow.openMain("agent1", "Pass@123");
        // The fix is handed straight to the AppLocationProvider singleton, so screens that read
        // the current location find one; customerFingerprintIsSentBeforeAnyLocationFix clears it
        // again.
        Location here = new Location("gps");
        here.setLatitude(24.74);
        here.setLongitude(46.65);
        AppLocationProvider.getInstance().onLocationChanged(here);
    }

    /**
     * Puts the order and its second item (the SIM) in the intent, as the order screens do, then
     * setup() takes the activity through create, start and resume.
     */
    private static <T extends Activity> T start(Class<T> type, Order order) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("order", order).putExtra("orderItem", order.getItems().get(1));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // The condition is never true, so settle gets no early stop from it before the caller goes
        // on.
        settle(() -> false);
        return activity;
    }

    /**
     * One capture attempt: it counts as over once the screen is finishing or has enabled its
     * capture button again, and the status text at that point is returned, e.g. "Customer
     * verification failed" for a refusal.
     */
    private static String capture(Activity screen) throws InterruptedException {
        screen.findViewById(R.id.start_capture_btn).performClick();
        TextView status = screen.findViewById(R.id.txtStatusMessage);
        settle(() -> screen.isFinishing() || screen.findViewById(R.id.start_capture_btn).isEnabled());
        return status.getText().toString();
    }

    /** The transaction id of the request the screen sends, as Gson writes it. */
    private static String sent(CustomerFingerPrintActivity screen) {
        // Reads the id through Gson's serialized form of fingerPrintRequestModel, so the key
        // looked up is the name Gson writes for that field.
        return new Gson().toJsonTree(screen.fingerPrintRequestModel).getAsJsonObject().get("EAITransactionId").getAsString();
    }

    @Test
    public void customerFingerprintReturnsTheVerifiedItem() throws Exception {
        CustomerFingerPrintActivity screen = start(CustomerFingerPrintActivity.class, order(999, "1012345678"));
        capture(screen);
        assertTrue(screen.isFinishing());
        assertEquals(116, shadowOf(screen).getResultCode());
        OrderItem item = shadowOf(screen).getResultIntent().getParcelableExtra("orderItem");
        assertEquals("true", item.getFingerPrintVerified());
    }

    @Test
    public void refusedCustomerFingerprintMayBeRetriedUntilRefusedForGood() throws Exception {
        CustomerFingerPrintActivity screen = start(CustomerFingerPrintActivity.class, order(999, "3012345678"));
        assertEquals("Customer verification failed", capture(screen));
        capture(screen);
        // Taken after the second refusal, while the screen still allows another try.
        String transaction = sent(screen);
        assertFalse(transaction.isEmpty());
        // The third try is clicked and read at once, without settling, so sent() sees the request
        // built for this try before any answer comes.
        screen.findViewById(R.id.start_capture_btn).performClick();
        // the retry carries the transaction of the refusal before it
        assertEquals(transaction, sent(screen));
        settle(() -> false);
        // After the third refusal the capture button stays disabled and the screen does not close
        // itself.
        assertFalse(screen.findViewById(R.id.start_capture_btn).isEnabled());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void customerFingerprintIsSentBeforeAnyLocationFix() throws Exception {
        // Clears the singleton's private currentLocation field by reflection, undoing the fix from
        // signedIn, so the screen starts with no known location and must still send the request
        // and finish with 116.
        java.lang.reflect.Field fix = AppLocationProvider.class.getDeclaredField("currentLocation");
        fix.setAccessible(true);
        fix.set(AppLocationProvider.getInstance(), null);
        CustomerFingerPrintActivity screen = start(CustomerFingerPrintActivity.class, order(999, "1012345678"));
        capture(screen);
        assertEquals(116, shadowOf(screen).getResultCode());
    }

    @Test
    public void iamOtpReturnsTheVerifiedItem() throws Exception {
        IamTokenActivity screen = start(IamTokenActivity.class, order(999, "1012345678"));
        ((TextView) screen.findViewById(R.id.txt_pin_entry)).setText("123456");
        screen.findViewById(R.id.Next_token_but).performClick();
        settle(screen::isFinishing);
        assertEquals(117, shadowOf(screen).getResultCode());
        assertEquals("true", ((OrderItem) shadowOf(screen).getResultIntent().getParcelableExtra("orderItem")).getFingerPrintVerified());
    }

    @Test
    public void agentVerifiesByOtp() throws Exception {
        AgentVerificationActivity screen = Robolectric.buildActivity(AgentVerificationActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardFBAction).getVisibility());
        // Picking the OTP card brings up the PIN entry, which settle waits for because it need not
        // be in the view tree at once.
        screen.findViewById(R.id.cardOTPAction).performClick();
        settle(() -> screen.findViewById(R.id.txt_pin_entry) != null);
        ((TextView) screen.findViewById(R.id.txt_pin_entry)).setText("654321");
        screen.findViewById(R.id.Next_token_but).performClick();
        TextView message = screen.findViewById(R.id.tv_msg);
        // Waits until tv_msg is filled, then expects the text "success".
        settle(() -> message.getText().length() > 0);
        assertEquals("success", message.getText().toString());
    }

    @Test
    public void agentVerifiesByFingerprint() throws Exception {
        AgentVerificationActivity screen = Robolectric.buildActivity(AgentVerificationActivity.class).setup().get();
        // After the chooser's capture the chooser itself finishes; the second part checks that
        // AgentFingerPrintActivity, opened on its own with no extras, captures and finishes too.
        screen.findViewById(R.id.cardFBAction).performClick();
        settle(() -> screen.findViewById(R.id.start_capture_btn) != null);
        capture(screen);
        assertTrue(screen.isFinishing());

        AgentFingerPrintActivity agent = Robolectric.buildActivity(AgentFingerPrintActivity.class).setup().get();
        capture(agent);
        assertTrue(agent.isFinishing());
    }

    @Test
    public void refusedAgentRetryShowsOnlyTheRefusal() throws Exception {
        AgentVerificationActivity screen = Robolectric.buildActivity(AgentVerificationActivity.class).setup().get();
        screen.findViewById(R.id.cardFBAction).performClick();
        settle(() -> screen.findViewById(R.id.start_capture_btn) != null);
        // ViewModelProvider on the activity gives its activity-scoped IBScanViewModel, the
        // instance the test changes before the first capture and watches afterwards.
        IBScanViewModel scan = new ViewModelProvider(screen).get(IBScanViewModel.class);
        scan.fingerPrintIndex = 2; // agent1 has no third finger enrolled
        assertEquals("Agent verification failed", capture(screen));
        capture(screen);
        // The observer is added only before the third try, so it counts what FingerPrintRetryTrue
        // hands it from then on; settle stops once FingerPrintRetryFlagFalse has a value, and the
        // test then expects one count and a disabled capture button.
        AtomicInteger retries = new AtomicInteger();
        scan.FingerPrintRetryTrue.observeForever(m -> retries.incrementAndGet());
        screen.findViewById(R.id.start_capture_btn).performClick();
        settle(() -> scan.FingerPrintRetryFlagFalse.getValue() != null);
        assertEquals(1, retries.get());
        assertFalse(screen.findViewById(R.id.start_capture_btn).isEnabled());
    }

    @Test
    public void agentOtpAnswerAfterBackLeavesTheChooser() throws Exception {
        AgentVerificationActivity screen = Robolectric.buildActivity(AgentVerificationActivity.class).setup().get();
        screen.findViewById(R.id.cardOTPAction).performClick();
        settle(() -> screen.findViewById(R.id.txt_pin_entry) != null);
        ((TextView) screen.findViewById(R.id.txt_pin_entry)).setText("654321");
        screen.findViewById(R.id.Next_token_but).performClick();
        // Back is pressed right after Next, and the answer arriving later must leave the chooser
        // on screen with its OTP card showing.
        screen.onBackPressed(); // before the answer comes
        settle(() -> false);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardOTPAction).getVisibility());
    }

    @Test
    public void agentFingerprintOpenedAgainSendsOneRequestPerCapture() throws Exception {
        AgentVerificationActivity screen = Robolectric.buildActivity(AgentVerificationActivity.class).setup().get();
        screen.findViewById(R.id.cardFBAction).performClick();
        settle(() -> screen.findViewById(R.id.start_capture_btn) != null);
        // Back returns to the chooser, and picking the fingerprint card again opens the capture
        // screen a second time.
        screen.onBackPressed();
        settle(() -> screen.findViewById(R.id.cardFBAction) != null);
        screen.findViewById(R.id.cardFBAction).performClick();
        settle(() -> screen.findViewById(R.id.start_capture_btn) != null);
        new ViewModelProvider(screen).get(IBScanViewModel.class).fingerPrintIndex = 2;
        assertEquals("Agent verification failed", capture(screen));
        // The check rests on counting: if each capture were sent twice after reopening, these two
        // captures would already make three refusals and the button would be disabled.
        capture(screen);
        // two refusals of the three allowed: another try is still open
        assertTrue(screen.findViewById(R.id.start_capture_btn).isEnabled());
    }
}
