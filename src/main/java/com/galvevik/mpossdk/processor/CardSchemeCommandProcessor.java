/*
 * Fetches the card scheme table from the payment device and hands it to the caller as an XML
 * string. The base class's serial read assembles chunks up to the closing tag named by xmlTag. It
 * passes that text to onResponseReceived, decrypted first when isEncryptedResponse is set.
 * onResponseReceived buffers it again, cuts it at the same tag, wraps it in a madaArchives
 * element, stops the transaction and reports success.
 */
package com.galvevik.mpossdk.processor;

import android.util.Log;

import com.galvevik.mpossdk.api.Status;
import com.galvevik.mpossdk.commands.CardSchemeRequest;
import com.galvevik.mpossdk.connection.ConnectionManager;

public class CardSchemeCommandProcessor extends CommandProcessor {

    /**
     * Buffer for this class's own reassembly, separate from the base responseString; it keeps a
     * partial document between calls and is emptied after each completion or dropped chunk.
     */
    StringBuilder responseRead = new StringBuilder();

    public CardSchemeCommandProcessor( ConnectionManager connectionManager)
    {
        // The 5 becomes a 5000 ms timer in start, which reports STATUS_DEVICE_TIMEOUT if it fires;
        // false turns off the existence check.
        super(5, false, Status.STATUS_SUCCESS, Status.STATUS_DEVICE_TIMEOUT, new CardSchemeRequest(), connectionManager);
        // Set after super so it replaces the POS_Response default; the base read and
        // onResponseReceived both use it to find where the document ends, and start puts
        // POS_Response back when isEncryptedResponse is set.
        xmlTag = "CardSchemes";
    }

    @Override
    public void onError(Status statusCode) {
        callback.onFailed(statusCode.getCode(), statusCode.getDescription());
    }

    @Override
    public void onResponseReceived(String data) {
        Log.d("Received data String:", data);

        // lastIndexOf starts the buffer at the newest XML declaration, so any declaration found
        // throws away earlier buffered text.
        int xmlTagIndex = data.lastIndexOf("<?xml version=\"1.0\"");
        if(xmlTagIndex >= 0){
            responseRead = new StringBuilder();
            responseRead.append(data.substring(xmlTagIndex));
        }else if(responseRead.indexOf("<?xml version=\"1.0\"") >= 0){
            responseRead.append(data);
        }else{
            // Text with no declaration and nothing buffered is dropped; if it holds the marker
            // AAAAAA, the transaction is stopped and a general failure is reported.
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
        // Until the closing tag arrives the method returns with the buffer kept for the next call.
        int terminalResponseIndex = responseRead.toString().indexOf("</" + xmlTag + ">");
        if (terminalResponseIndex == -1) {
            return;
        }
        // The end is the tag's index plus the closing tag's length, e.g. 100 + 14 for
        // "</CardSchemes>" gives 114, just past '>'; any text after it is dropped.
        String completeResponse = responseRead.toString().substring(0, terminalResponseIndex + ("</" + xmlTag + ">").length());


        String finalresponse;
        // If an opening madaArchives tag is already there only the closing one is added; otherwise
        // every "<CardSchemes>" gets "<madaArchives>" put in front, so "<?xml
        // ...?><CardSchemes>...</CardSchemes>" becomes "<?xml
        // ...?><madaArchives><CardSchemes>...</CardSchemes></madaArchives>".
        if (completeResponse.indexOf("<madaArchives>") != -1) {
            finalresponse =  completeResponse + "</madaArchives>";
        } else {
            completeResponse = completeResponse.replaceAll("<" + xmlTag + ">", "<madaArchives><" + xmlTag + ">");
            finalresponse = completeResponse + "</madaArchives>";
        }
        responseRead = new StringBuilder();
        Log.d("CompleteResponse:", finalresponse);
        try {
            // Stopping the timer first keeps the timeout from reporting a failure after
            // onComplete; an exception from a null callback is only logged.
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
     * Canned response in the device's shape, closed by the CardSchemes tag, for running the
     * parsing flow without a device.
     */
    @Override
    public String getMockResponse()
    {
        return "<?xml version=\"1.0\" standalone=\"no\" ?>" +
                "<CardSchemes><CardScheme Scheme_ID=\"DM\" SchemeNameEng=\"Maestro\" Term=\"01490001\" Merch=\"123456789018\" MCC=\"5411\" ACCQUIRER=\"RYDB\" MaxCASHBACK=\"200\" MaxAMOUNTTRANS=\"2000\" ENABLEEMV=\"1\" SERVICECODE=\"1\" OfflineRefundFlag=\"1\" FLOORLIMIT=\"400\" FALLBACKLIMIT=\"0\" LUHNCHECK=\"1\" TransAllowed=\"1111111000000000\" CardHolderAuth=\"3333330000000000\" SupervisorAuth=\"0001001000000000\" ManualEntryAllowed=\"1111110000000000\" MaxtransAmountFlag=\"1111110000000000\" Prefix=\"50FFFF|56FFFF|57FFFF|58FFFF|6FFFFF\"/>" +
                "<CardScheme Scheme_ID=\"MC\" SchemeNameEng=\"MasterCard\" Term=\"01490001\" Merch=\"123456789018\" MCC=\"5411\" ACCQUIRER=\"RYDB\" MaxCASHBACK=\"200\" MaxAMOUNTTRANS=\"2000\" ENABLEEMV=\"1\" SERVICECODE=\"1\" OfflineRefundFlag=\"0\" FLOORLIMIT=\"400\" FALLBACKLIMIT=\"0\" LUHNCHECK=\"1\" TransAllowed=\"1111111000000000\" CardHolderAuth=\"3333330000000000\" SupervisorAuth=\"0001001000000000\" ManualEntryAllowed=\"1111110000000000\" MaxtransAmountFlag=\"1111110000000000\" Prefix=\"51FFFF|52FFFF|53FFFF|54FFFF|55FFFF\"/>" +
                "<CardScheme Scheme_ID=\"P1\" SchemeNameEng=\"SPAN\" Term=\"01490001\" Merch=\"123456789018\" MCC=\"5411\" ACCQUIRER=\"RYDB\" MaxCASHBACK=\"200\" MaxAMOUNTTRANS=\"10000\" ENABLEEMV=\"1\" SERVICECODE=\"1\" OfflineRefundFlag=\"0\" FLOORLIMIT=\"400\" FALLBACKLIMIT=\"0\" LUHNCHECK=\"1\" TransAllowed=\"1101001000000000\" CardHolderAuth=\"3303003000000000\" SupervisorAuth=\"0001001000000000\" ManualEntryAllowed=\"1101000000000000\" MaxtransAmountFlag=\"1101000000000000\" Prefix=\"588845-588851|585265|589206|588983|588982|417633|493426|455033|440630|490980|504300|605141|440533|440647|440795|636120|493428|455036|410685|400681|588849|605141|428331\"/>" +
                "<CardScheme Scheme_ID=\"VC\" SchemeNameEng=\"Visa\" Term=\"01490001\" Merch=\"123456789018\" MCC=\"5411\" ACCQUIRER=\"RYDB\" MaxCASHBACK=\"200\" MaxAMOUNTTRANS=\"2000\" ENABLEEMV=\"1\" SERVICECODE=\"1\" OfflineRefundFlag=\"1\" FLOORLIMIT=\"400\" FALLBACKLIMIT=\"0\" LUHNCHECK=\"1\" TransAllowed=\"1111111000000000\" CardHolderAuth=\"3333330000000000\" SupervisorAuth=\"0001001000000000\" ManualEntryAllowed=\"1111110000000000\" MaxtransAmountFlag=\"1111110000000000\" Prefix=\"4FFFFF\"/>" +
                "<CardScheme Scheme_ID=\"VD\" SchemeNameEng=\"Visa Electron\" Term=\"01490001\" Merch=\"123456789018\" MCC=\"5411\" ACCQUIRER=\"RYDB\" MaxCASHBACK=\"200\" MaxAMOUNTTRANS=\"2000\" ENABLEEMV=\"1\" SERVICECODE=\"1\" OfflineRefundFlag=\"0\" FLOORLIMIT=\"400\" FALLBACKLIMIT=\"0\" LUHNCHECK=\"1\" TransAllowed=\"1111111000000000\" CardHolderAuth=\"3333330000000000\" SupervisorAuth=\"0001001000000000\" ManualEntryAllowed=\"1111110000000000\" MaxtransAmountFlag=\"1111110000000000\" Prefix=\"4FFFFF\"/>" +
                "<CardScheme Scheme_ID=\"GN\" SchemeNameEng=\"GCCNET\" Term=\"01490001\" Merch=\"123456789018\" MCC=\"5411\" ACCQUIRER=\"RYDB\" MaxCASHBACK=\"200\" MaxAMOUNTTRANS=\"2000\" ENABLEEMV=\"1\" SERVICECODE=\"1\" OfflineRefundFlag=\"1\" FLOORLIMIT=\"400\" FALLBACKLIMIT=\"0\" LUHNCHECK=\"1\" TransAllowed=\"1111111000000000\" CardHolderAuth=\"3333330000000000\" SupervisorAuth=\"0001001000000000\" ManualEntryAllowed=\"1111110000000000\" MaxtransAmountFlag=\"1111110000000000\" Prefix=\"4FFFFF\"/>" +
                "</CardSchemes>";
    }

}
