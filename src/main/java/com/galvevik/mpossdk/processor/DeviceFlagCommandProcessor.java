/*
 * Fetches the device-specific flag settings as an XML string. Text handed on by the base read is
 * buffered until the closing DeviceSpecificFlages tag appears. It is then cut there and wrapped in
 * a madaArchives element. The transaction is stopped and the result reported as success, unless
 * the 5 second timer fires first.
 */
package com.galvevik.mpossdk.processor;

import android.util.Log;

import com.galvevik.mpossdk.api.Status;
import com.galvevik.mpossdk.commands.DeviceFlagsRequest;
import com.galvevik.mpossdk.connection.ConnectionManager;

public class DeviceFlagCommandProcessor extends CommandProcessor {

    /**
     * Separate from the base buffer; keeps partial text until the closing tag shows up, then is
     * emptied.
     */
    StringBuilder responseRead = new StringBuilder();

    public DeviceFlagCommandProcessor( ConnectionManager connectionManager)
    {
        // Timeout of 5 seconds reported as STATUS_DEVICE_TIMEOUT; no existence check.
        super(5, false, Status.STATUS_SUCCESS, Status.STATUS_DEVICE_TIMEOUT, new DeviceFlagsRequest(), connectionManager);
        // The tag name is spelled as the device sends it, so the closing-tag search must use this
        // exact text.
        xmlTag = "DeviceSpecificFlages";

    }

    @Override
    public void onError(Status statusCode) {
        callback.onFailed(statusCode.getCode(), statusCode.getDescription());
    }

    @Override
    public void onResponseReceived(String data) {
        Log.d("Received data String:", data);

        // A new declaration restarts the buffer from its last occurrence, dropping anything
        // collected earlier.
        int xmlTagIndex = data.lastIndexOf("<?xml version=\"1.0\"");
        if(xmlTagIndex >= 0){
            responseRead = new StringBuilder();
            responseRead.append(data.substring(xmlTagIndex));
        }else if(responseRead.indexOf("<?xml version=\"1.0\"") >= 0){
            responseRead.append(data);
        }else{
            // Undeclared text with nothing buffered is thrown away; the AAAAAA marker also ends
            // the transaction with a general failure.
            if(data.indexOf("AAAAAA") != -1) {
                try {
                    cancelTransaction();
                    callback.onFailed(Status.STATUS_GENERAL_FAILURE.getCode(), Status.STATUS_GENERAL_FAILURE.getDescription());
                }catch (Exception e)
                {
                    Log.e("Exception: ", "callback contenxt is null" );
                }
            }
            responseRead = new StringBuilder();
            return;
        }

        int terminalResponseIndex = responseRead.toString().indexOf("</"+xmlTag+">");
        if (terminalResponseIndex == -1) {
            return;
        }
        // "</DeviceSpecificFlages>" is 23 characters, so a tag found at 200 gives a cut ending at
        // 223.
        String completeResponse = responseRead.toString().substring(0, terminalResponseIndex+("</"+xmlTag+">").length());


        String finalresponse;
        if (completeResponse.indexOf("<madaArchives>") != -1) {
            finalresponse =  completeResponse+"</madaArchives>";
        } else {
            // Every opening DeviceSpecificFlages tag gets madaArchives before it; the closing
            // madaArchives is appended once.
            completeResponse = completeResponse.replaceAll("<"+xmlTag+">", "<madaArchives><"+xmlTag+">");
            finalresponse = completeResponse+"</madaArchives>";
        }
        responseRead = new StringBuilder();
        Log.d("CompleteResponse", finalresponse);
        try {
            // Removes the timeout and detaches the listener before success is reported; callback
            // errors are only logged.
            cancelTransaction();
            callback.onComplete(Status.STATUS_SUCCESS.getCode(), Status.STATUS_SUCCESS.getDescription(), finalresponse);
        } catch (Exception e)
        {
            Log.e("Exception:", "callback contenxt is null" );
        }

    }

    @Override
    public void onSuccess() {
    }

    /**
     * Canned DeviceSpecificFlages document for testing the flow without a device.
     */
    @Override
    public String getMockResponse()
    {
        return "<?xml version=\"1.0\" standalone=\"no\" ?>"+
                "<DeviceSpecificFlages><ContactlessParam><CARDSCHEME ID=\"P1\" TranCtlsLimit=\"50.00\" CVMCtlsReqLimit=\"50.00\" CtlsFloorLimit=\"0.00\" /><CARDSCHEME ID=\"VC\" TranCtlsLimit=\"999.99\" CVMCtlsReqLimit=\"999.99\" CtlsFloorLimit=\"0.00\" /><CARDSCHEME ID=\"MC\" TranCtlsLimit=\"999.99\" CVMCtlsReqLimit=\"999.99\" CtlsFloorLimit=\"0.00\" /></ContactlessParam>"+
                "<MAXSAFDepth> 999 </MAXSAFDepth><MAXSAFAmount> 9900.00 </MAXSAFAmount><IdleTime> 240 </IdleTime><MAXReconAmount> 99000.00 </MAXReconAmount><MAXReconCount> 999 </MAXReconCount><QRPrintIndicator> 0 </QRPrintIndicator><GPSLocation> N123456E1234568 </GPSLocation>"+
                "</DeviceSpecificFlages>";
    }

}
