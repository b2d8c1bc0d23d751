/*
 * Full-screen camera scanner that reads one CODE128 barcode, returns its text to the calling
 * activity and then closes. onCreate builds the format list and configures the scanner view.
 * onResume starts the camera with this activity as the result handler, and onPause stops it.
 * handleResult packs the decoded text under the "barcode" extra with RESULT_OK and finishes, so
 * the caller receives it in its activity result.
 */
package sa.ixsabex.lmd.presentation.activateSIM.scan_item_barcode;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zbar.BarcodeFormat;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.presentation.base.BaseActivity;

public class ScanBarcodeActivity extends BaseActivity implements ZBarScannerView.ResultHandler {

    private ZBarScannerView mScannerView;
    List<BarcodeFormat>formats;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_scan_barcode);
        // CODE128 is the only format the scanner is told to decode, so other barcode types are not
        // reported.
        formats = new ArrayList<>();

        formats .add(BarcodeFormat.CODE128);
        mScannerView = findViewById(R.id.zBarScannerView);
        mScannerView.setAutoFocus(true);
        mScannerView.setFormats(formats);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set before the camera starts so that the first decode already reaches
        // handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
        mScannerView.setFormats(formats);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the screen leaves the foreground and is restarted in
        // onResume.
        mScannerView.stopCamera();
        mScannerView.setFormats(formats);
    }

    public void handleResult(Result rawResult) {
        String result = rawResult.getContents();
        Log.e("code",result + rawResult.getContents());
        // The caller must read the "barcode" key; this result carries nothing else.
        Intent intent = new Intent();
        intent.putExtra("barcode", result);
        setResult(RESULT_OK, intent);
        finish();
    }

}
