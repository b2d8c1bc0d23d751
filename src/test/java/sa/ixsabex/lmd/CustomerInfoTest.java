/*
 * Drives the customer info dialog of the order details screen for agent1's route order LMD1005,
 * signed in against a freshly seeded backend. openDialog prepares the order (marked packed, and
 * optionally given a CITC ID type name and an ID value), opens the screen through
 * OrderDetailsTest.open, taps customer info, waits for the dialog fragment tagged
 * "OrderCustomerInfoDialog" and picks the first document type. Tests then fill the dialog with
 * pick and type, scan an ID through the barcode activity and submit it. The stored order, the
 * screen's customer ID text or the fields' errors show what the dialog handed back.
 */
package sa.ixsabex.lmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import sa.ixsabex.lmd.data.route.model.Order;
import sa.ixsabex.lmd.presentation.activateSIM.order_details.OrderDetailsActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CustomerInfoTest {

    /**
     * Controller of the details screen opened by the latest openDialog call; shown, scanId and
     * submit all read it, and scanId pauses and resumes it around the scan.
     */
    private ActivityController<OrderDetailsActivity> details;

    /** Signs in, opens the packed route order LMD1005 and its customer info dialog with "Saudi ID" chosen. */
    private View openDialog() throws Exception {
        // Passing null leaves the seeded order's ID type and ID value as they are.
        return openDialog(null);
    }

    /** As openDialog, for an order that carries this ID type name (and an ID) from CITC. */
    private View openDialog(String citcIdTypeName) throws Exception {
        // Restarting the backend from its seed gives every test the same route, shops and types,
        // whatever earlier tests wrote.
        AppFlow.freshBackend();
        AppFlow.openMain("agent1", "Pass@123");
        Order order = AppFlow.seededOrder("agent_route/agent1/LMD1005");
        order.setOrderPacked("true");
        // A CITC type name always comes with an ID value, as an order from CITC carries both.
        if (citcIdTypeName != null) {
            order.setCustomerIdTypeName(citcIdTypeName);
            order.setCustomerIdValue("1012345678");
        }
        details = OrderDetailsTest.open(order);
        details.get().findViewById(R.id.customer_info).performClick();
        // The fragment's view exists only once the dialog is shown, so the looper runs until shown
        // returns it, for at most settle's 300 rounds.
        AppFlow.settle(() -> shown() != null);
        View dialog = shown();
        // Position 0 is the entry the first test expects to read "Saudi ID".
        pick(dialog, R.id.edit_document_types, 0);
        return dialog;
    }

    /**
     * Returns null both when no fragment has the tag and when it has no view yet, so callers can
     * poll it.
     */
    private View shown() {
        DialogFragment dialog = (DialogFragment) details.get().getSupportFragmentManager().findFragmentByTag("OrderCustomerInfoDialog");
        return dialog == null ? null : dialog.getView();
    }

    /** Chooses an entry of the field's drop-down, as a tap on its list does. */
    private static void pick(View dialog, int id, int position) throws Exception {
        AutoCompleteTextView field = dialog.findViewById(id);
        // The drop-down's adapter fills in once its data arrives, so the wait is for more than
        // position entries; for position 0 that means at least one.
        AppFlow.settle(() -> field.getAdapter() != null && field.getAdapter().getCount() > position);
        // The item click listener wants an AdapterView, so a throwaway ListView wraps the field's
        // own adapter; the row view is null and the row id equals the position.
        ListView list = new ListView(field.getContext());
        list.setAdapter(field.getAdapter());
        field.getOnItemClickListener().onItemClick(list, null, position, position);
    }

    /**
     * Setting the text runs the field's text watchers, which is why the ID error in
     * aWrongEntryIsShownAsItsErrorAndNothingIsHandedBack shows up without a submit.
     */
    private static void type(View dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * The details screen is paused while the scanner runs and resumed after AppFlow.scan has
     * delivered the scanner's result to it, as when a real activity covers it.
     */
    private void scanId(View dialog) {
        details.pause();
        AppFlow.scan(details.get(), "1012345678");
        details.resume();
    }

    @Test
    public void filledCustomerInfoIsHandedBackAndStored() throws Exception {
        View dialog = openDialog();
        assertEquals("Saudi ID", ((TextView) dialog.findViewById(R.id.edit_document_types)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.edit_nationalities_layout).getVisibility());
        fillAddress(dialog);
        // The scan button opens ScanBarcodeActivity for a result, which scanId then answers.
        dialog.findViewById(R.id.btn_scan_id).performClick();
        scanId(dialog);
        submit(dialog);

        // The submitted info ends up in the stored order, checked here field by field.
        Order stored = OrderDetailsTest.stored("orders/LMD1005");
        assertEquals("1012345678", stored.getCustomerInfo().getCustomerId());
        assertEquals("Saudi ID", stored.getCustomerInfo().getIdentityType().getType());
        assertEquals("Riyadh", stored.getCustomerInfo().getCityResponseModel().getCityNameEn());
    }

    private static void fillAddress(View dialog) throws Exception {
        // The region is picked before the city, whose first entry the first test expects to be
        // Riyadh.
        pick(dialog, R.id.spinner_region_online, 0);
        pick(dialog, R.id.spinner_city_online, 0);
        type(dialog, R.id.district, "Olaya");
        type(dialog, R.id.st_name, "King Fahd Road");
        type(dialog, R.id.building_number, "1234");
        type(dialog, R.id.unit_number, "0012");
        type(dialog, R.id.zip_code, "12211");
        type(dialog, R.id.additional_number, "5678");
    }

    /** Submits the filled dialog; the screen then shows the ID. */
    private void submit(View dialog) throws Exception {
        dialog.findViewById(R.id.button_next).performClick();
        // The screen's customer ID text stays empty until the dialog hands its data back, so its
        // length ends the wait.
        AppFlow.settle(() -> ((TextView) details.get().findViewById(R.id.customer_id_tv)).length() > 0);
        assertEquals("1012345678", ((TextView) details.get().findViewById(R.id.customer_id_tv)).getText().toString());
    }

    @Test
    public void aDialogRecreatedByTheSystemOffersTheTypesAndHandsBackItsData() throws Exception {
        openDialog();
        // Recreating rebuilds the activity as a configuration change would, and the dialog
        // fragment comes back on the new screen; the type then has to be picked again on the new
        // dialog.
        details.recreate();
        AppFlow.settle(() -> shown() != null);
        View dialog = shown();
        pick(dialog, R.id.edit_document_types, 0);
        type(dialog, R.id.editId, "1012345678");
        fillAddress(dialog);
        submit(dialog);
    }

    @Test
    public void aCitcIdTypeThatMatchesNoLoadedTypeLeavesTheTypesToChoose() throws Exception {
        // The CITC name matches none of the loaded types, so the first type is still picked and
        // shown, and the ID is typed by hand.
        View dialog = openDialog("Diplomatic ID");
        assertEquals("Saudi ID", ((TextView) dialog.findViewById(R.id.edit_document_types)).getText().toString());
        type(dialog, R.id.editId, "1012345678");
        fillAddress(dialog);
        submit(dialog);
    }

    @Test
    public void aWrongEntryIsShownAsItsErrorAndNothingIsHandedBack() throws Exception {
        View dialog = openDialog();
        // An ID that starts with 2 is flagged as soon as it is typed, and typing 1012345678 clears
        // that error.
        type(dialog, R.id.editId, "2012345678");
        assertEquals(dialog.getContext().getString(R.string.saudi_id_start_error_msg), ((EditText) dialog.findViewById(R.id.editId)).getError());
        type(dialog, R.id.editId, "1012345678");
        assertNull(((EditText) dialog.findViewById(R.id.editId)).getError());
        pick(dialog, R.id.spinner_region_online, 0);
        pick(dialog, R.id.spinner_city_online, 0);
        type(dialog, R.id.district, "Olaya");
        type(dialog, R.id.st_name, "King Fahd Road");
        // Three digits for the building number draw its error on submit, where fillAddress types
        // four.
        type(dialog, R.id.building_number, "123");
        dialog.findViewById(R.id.button_next).performClick();
        assertEquals(dialog.getContext().getString(R.string.enter_building_number),
                ((EditText) dialog.findViewById(R.id.building_number)).getError());
        // The dialog is still attached, so the failed submit did not close it.
        assertTrue(dialog.isAttachedToWindow());
    }

    @Test
    public void anIdScannedAfterTheCameraIsGrantedReachesTheDialog() throws Exception {
        View dialog = openDialog();
        // With the camera withdrawn, the scan button asks for the permission instead of opening
        // the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        dialog.findViewById(R.id.btn_scan_id).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(details.get()).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Request code 1 and a granted result are delivered by hand, as the system would once the
        // agent allows the camera; scanId then answers the scanner this opens.
        details.get().onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        scanId(dialog);
        assertEquals("1012345678", ((EditText) dialog.findViewById(R.id.editId)).getText().toString());
    }
}
