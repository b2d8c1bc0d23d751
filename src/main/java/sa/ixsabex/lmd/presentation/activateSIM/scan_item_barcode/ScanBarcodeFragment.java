/*
 * Scans one CODE128 barcode inside a host activity and returns it together with the sub-order id
 * that was passed in. onCreate builds the format list before onCreateView uses it to configure the
 * scanner. onCreateView also reads the id from the arguments. Resume and pause start and stop the
 * camera. handleResult sets the host activity's result and finishes that activity, so the scan
 * always ends the whole host screen.
 */
package sa.ixsabex.lmd.presentation.activateSIM.scan_item_barcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zbar.BarcodeFormat;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import sa.ixsabex.lmd.R;
import sa.ixsabex.lmd.presentation.base.BaseFragment;

public class ScanBarcodeFragment extends BaseFragment implements ZBarScannerView.ResultHandler {

    private ZBarScannerView mScannerView;
    List<BarcodeFormat> formats;
    /**
     * Read from the "subOrderId" argument and stays 0 when the fragment was created without
     * arguments.
     */
    private long subOrderItemId;


    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        formats = new ArrayList<>();
        formats.add(BarcodeFormat.CODE128);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_barcode, container, false);
        mScannerView = view.findViewById(R.id.zBarScannerView);
        mScannerView.setAutoFocus(true);
        mScannerView.setFormats(formats);

        // Without arguments the id is not read, and 0 is returned with the result.
        if(getArguments()!=null){
            subOrderItemId = getArguments().getLong("subOrderId");
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before the camera starts so that the first decode reaches
        // handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
        mScannerView.setFormats(formats);
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
        mScannerView.setFormats(formats);
    }

    public void handleResult(Result rawResult) {
        String result = rawResult.getContents();
        Log.e("code",result + rawResult.getContents());
        Intent intent = new Intent();
        // The id is echoed back so the caller can tell which sub-order the scanned code belongs
        // to. The code itself goes under "result", not under the activity version's "barcode" key.
        intent.putExtra("subOrderId", subOrderItemId);
        intent.putExtra("result", result);
        // A fragment has no activity result of its own, so the result is set on the host, and
        // finishing the host closes this fragment with it.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

}
