/*
 * Collects the reader's retailer-data reply into one XML document ending at the closing Retailer
 * tag, even when the reply arrives over several onResponseReceived calls. Chunks are kept in
 * responseRead from the last XML declaration onward. Once the closing tag appears, the text is cut
 * there, wrapped in a madaArchives element, and passed to callback.onComplete after
 * cancelTransaction. If no declaration is buffered and a chunk holds the text AAAAAA, the command
 * ends through callback.onFailed instead.
 */
package com.galvevik.mpossdk.processor;

import android.util.Log;

import com.galvevik.mpossdk.api.Status;
import com.galvevik.mpossdk.commands.RetailerDataRequest;
import com.galvevik.mpossdk.connection.ConnectionManager;

public class RetailerDataCommandProcessor extends CommandProcessor {

    /**
     * Holds the reply from its XML declaration onward across calls. It is reset after each
     * complete document or stray chunk, so the next reply starts empty.
     */
    StringBuilder responseRead = new StringBuilder();

    public RetailerDataCommandProcessor(ConnectionManager connectionManager) {
        super(30, false, Status.STATUS_SUCCESS,
                Status.STATUS_DEVICE_TIMEOUT, new RetailerDataRequest(), connectionManager);
        // Inherited tag that onResponseReceived uses to find the closing element marking the end
        // of the reply.
        xmlTag = "Retailer";
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Status status) {
        callback.onFailed(status.getCode(), status.getDescription());
    }

    @Override
    public void onResponseReceived(String receivedData) {
        Log.d("Received data String:", receivedData);

        // lastIndexOf keeps only the final declaration when one chunk carries two, and drops any
        // bytes before it.
        int xmlPosition = receivedData.lastIndexOf("<?xml version=\"1.0\"");

        if (xmlPosition >= 0) {
            responseRead = new StringBuilder();
            responseRead.append(receivedData.substring(xmlPosition));
        } else if (responseRead.indexOf("<?xml version=\"1.0\"") >= 0) {
            responseRead.append(receivedData);
        } else {
            if (receivedData.indexOf("AAAAAA") != -1) {
                try {
                    cancelTransaction();
                    callback.onFailed(Status.STATUS_GENERAL_FAILURE.getCode(), Status.STATUS_GENERAL_FAILURE.getDescription());
                } catch (Exception e) {
                    Log.e("Exception: ", "callback contenxt is null");
                }
            }
            responseRead = new StringBuilder();
            return;
        }
        String responseString = responseRead.toString();
        int terminalIndex = responseString.indexOf("</" + xmlTag + ">");
        if (terminalIndex == -1) {
            return;
        }
        // Keeps the text up to and including the closing tag. For example, a buffer holding the
        // declaration, then <Retailer><RetailerData/></Retailer>, then tail, is cut right after
        // </Retailer>, so tail is lost when the buffer is reset below.
        String complete = responseString.substring(0, terminalIndex + ("</" + xmlTag + ">").length());

        //ensure the xml is wrapped in a closed madaArchives element
        if (complete.indexOf("<madaArchives>") != -1) {
            complete += "</madaArchives>";
        } else {
            // Turns declaration<Retailer>...</Retailer> into
            // declaration<madaArchives><Retailer>...</Retailer></madaArchives>. Every opening
            // Retailer tag gets the prefix, and the tag holds no regex metacharacters.
            complete = complete.replaceAll("<" + xmlTag + ">", "<madaArchives>" + "<" + xmlTag + ">");
            complete += "</madaArchives>";
        }

        responseRead = new StringBuilder();

        Log.e("CompleteResponse", complete);

        try {
            cancelTransaction();
            callback.onComplete(Status.STATUS_SUCCESS.getCode(), Status.STATUS_SUCCESS.getDescription(), complete);
        } catch (Exception e) {
            Log.e("Exception: ", "callback contenxt is null");
        }
    }

    @Override
    public String getMockResponse() {
        return "<?xml version=\"1.0\" encoding=\"Windows-1256\" standalone=\"no\" ?>" +
                "<Retailer>" +
                "<RetailerData RetailerNameEng=\"mada\" RetailerNumber=\"123456789018\" DownloadPhone=\"\" " +
                "TERMINALSERIALNO=\"5A083322\" CurrencyCode=\"682\" CountryCode=\"682\" " +
                "CurrencyExponent=\"02\" EmvEermType=\"22\" CurrencySymbolEng=\"SAR\"" +
                " CurrencySymbolArb=\"\ufffd\ufffd\" RETAILERLANGUAGE=\"ENGLISH\" AUTOLOADFALG=\"0\" " +
                "SAFRETRYLIMIT=\"3\" SAFLIMIT=\"2\" />" +
                "<ACQUIRERData NEXTDOWNLOADTIME=\"\" NEXTRECONTIME=\"1400\" TERMINALCAPABILITY=\"000000\" " +
                "ADDTIONCAPABILITY=\"0000000000\" TERMINALID=\"1234567812121250\" " +
                "ACCEPTORID=\"650999000911   \" ACQUIRERINSTITID=\"588849\" />" +
                "</Retailer>";
    }
}
