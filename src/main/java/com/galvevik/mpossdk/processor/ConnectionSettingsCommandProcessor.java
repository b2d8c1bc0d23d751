/*
 * Fetches the device's connection settings as XML. It cuts the text from the base read at the
 * closing Connection tag and wraps it in madaArchives. It then stops the transaction and passes
 * the result to onComplete.
 */
package com.galvevik.mpossdk.processor;

import android.util.Log;

import com.galvevik.mpossdk.api.Status;
import com.galvevik.mpossdk.commands.ConnectionSettingsRequest;
import com.galvevik.mpossdk.connection.ConnectionManager;

public class ConnectionSettingsCommandProcessor extends CommandProcessor {

    /**
     * Holds a partial document between calls; it is emptied after each completion or dropped
     * chunk.
     */
    StringBuilder responseRead = new StringBuilder();

    public ConnectionSettingsCommandProcessor( ConnectionManager connectionManager)
    {
        super(5, false, Status.STATUS_SUCCESS, Status.STATUS_DEVICE_TIMEOUT, new ConnectionSettingsRequest(), connectionManager);
        // Overrides the POS_Response default so both the base read and onResponseReceived stop at
        // "</Connection>".
        xmlTag = "Connection";

    }

    @Override
    public void onError(Status statusCode) {
        callback.onFailed(statusCode.getCode(), statusCode.getDescription());
    }

    @Override
    public void onResponseReceived(String data) {
        Log.d("Received data:", data);


        int xmlTagIndex = data.lastIndexOf("<?xml version=\"1.0\"");
        if(xmlTagIndex >= 0){
            responseRead = new StringBuilder();
            responseRead.append(data.substring(xmlTagIndex));
        }else if(responseRead.indexOf("<?xml version=\"1.0\"") >= 0){
            responseRead.append(data);
        }else{
            // Only unbuffered text with no declaration reaches here; it is discarded, and the
            // AAAAAA marker also reports a general failure.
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
        // For a tag found at 50, the cut ends at 50 + 13, the length of "</Connection>".
        String completeResponse = responseRead.toString().substring(0, terminalResponseIndex+("</"+xmlTag+">").length());


        String finalresponse;
        if (completeResponse.indexOf("<madaArchives>") != -1) {
            finalresponse =  completeResponse+"</madaArchives>";
        } else {
            // With no madaArchives tag present, one is put before each opening Connection tag and
            // closed at the end.
            completeResponse = completeResponse.replaceAll("<"+xmlTag+">", "<madaArchives><"+xmlTag+">");
            finalresponse = completeResponse+"</madaArchives>";
        }
        responseRead = new StringBuilder();
        Log.d("CompleteResponse", finalresponse);
        try {
            // Cancelling before onComplete keeps the 5 second timer from firing afterwards.
            cancelTransaction();
            callback.onComplete(Status.STATUS_SUCCESS.getCode(), Status.STATUS_SUCCESS.getDescription(), finalresponse);
        } catch (Exception e)
        {
            Log.e("Exception: ", "callback contenxt is null" );
        }

    }

    @Override
    public void onSuccess() {
    }

    /**
     * Canned Connection document for exercising the flow without a device.
     */
    @Override
    public String getMockResponse()
    {
        return "<?xml version=\"1.0\" standalone=\"no\" ?>"+
                "<Connection><ConnectionData PRIORITY=\"PRIMARY\"  ConnectionType=\"TCP/IP\" IPAddress=\"203.0.113.171\" TCPPort=\"1000\" RETRIES=\"3\" TIMEOUT=\"30\" IPAddress2=\"\" TCPPort2=\"\" RETRIES2=\"0\" TIMEOUT2=\"30\" />"+
                "</Connection>";
    }

}
