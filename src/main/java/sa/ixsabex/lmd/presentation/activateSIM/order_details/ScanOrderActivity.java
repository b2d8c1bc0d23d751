/*
 * Expects an OrderItem in the "orderItem" extra. The item's type picks the SIM or device layout,
 * and codeEt points at that layout's field, prefilled with the current code. The scan button
 * starts ScanBarcodeActivity, whose "barcode" result fills the field. Done writes the trimmed code
 * to the matching property, marks the item valid and returns it under the same "orderItem" key.
 */
package sa.ixsabex.lmd.presentation.activateSIM.order_details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.data.route.model.OrderItem;
import sa.ixsabex.lmd.databinding.ActivityAddOrderBinding;
import sa.ixsabex.lmd.presentation.activateSIM.scan_item_barcode.ScanBarcodeActivity;
import sa.ixsabex.lmd.presentation.base.BaseActivity;

/**
 * Reads one item's code, a device's serial number or a SIM's ICCID, typed or scanned, and returns
 * the item with it.
 */
public class ScanOrderActivity extends BaseActivity {

    /**
     * Request code that onActivityResult checks to recognise a barcode scan result.
     */
    private static final int SCAN_BARCODE = 4;
    private ActivityAddOrderBinding binding;
    private OrderItem orderItem;
    private EditText codeEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Item type "2" means a SIM and anything else a device, the same rule OrderItemsAdapter
        // uses for its rows.
        orderItem = getIntent().getParcelableExtra("orderItem");
        if ("2".equals(orderItem.getItemType())) {
            binding.deviceLayout.getRoot().setVisibility(View.GONE);
            binding.simLayout.itemNameTv.setText(orderItem.getTitle());
            binding.simLayout.btnScan.setOnClickListener(v -> scanBarcode());
            codeEt = binding.simLayout.itemCodeEt;
            codeEt.setText(orderItem.getIccid());
        } else {
            binding.simLayout.getRoot().setVisibility(View.GONE);
            binding.deviceLayout.itemNameTv.setText(orderItem.getTitle());
            binding.deviceLayout.btnScan.setOnClickListener(v -> scanBarcode());
            codeEt = binding.deviceLayout.itemCodeEt;
            codeEt.setText(orderItem.getScannedSerialNumber());
        }
        binding.btnDone.setOnClickListener(v -> done());
    }

    private void scanBarcode() {
        startActivityForResult(new Intent(this, ScanBarcodeActivity.class), SCAN_BARCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result without data leaves the field unchanged.
        if (requestCode == SCAN_BARCODE && resultCode == RESULT_OK && data != null)
            codeEt.setText(data.getStringExtra("barcode"));
    }

    private void done() {
        String code = codeEt.getText().toString().trim();
        // Input of only spaces is empty after trim, so the screen shows an error and stays open.
        if (TextUtils.isEmpty(code)) {
            codeEt.setError(getString(R.string.enter_item_code));
            return;
        }
        if ("2".equals(orderItem.getItemType())) orderItem.setIccid(code);
        else orderItem.setScannedSerialNumber(code);
        // Any non-empty code marks the item valid, which makes the device row hide its
        // not-verified label.
        orderItem.setValid(true);
        setResult(RESULT_OK, new Intent().putExtra("orderItem", orderItem));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the field no longer holds the destroyed activity's views.
        binding = null;
    }
}
