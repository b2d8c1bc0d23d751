/*
 * Reassembles the terminal's Applications XML reply from chunks that may arrive split, and hands
 * it to the callback once the closing tag has been seen. A chunk containing an XML declaration
 * restarts the buffer at its last declaration. Later chunks are appended only while the buffer
 * holds a declaration; any other chunk resets the buffer. The finished document is cut after its
 * closing tag, wrapped in a madaArchives root element and delivered with STATUS_SUCCESS after
 * cancelTransaction.
 */
package com.galvevik.mpossdk.processor;

import android.util.Log;

import com.galvevik.mpossdk.api.Status;
import com.galvevik.mpossdk.commands.AIDRequest;
import com.galvevik.mpossdk.connection.ConnectionManager;

public class AIDCommandProcessor extends CommandProcessor {

    /**
     * Partial document kept between onResponseReceived calls; it is replaced with a new builder
     * whenever a document starts, completes or is abandoned.
     */
    StringBuilder responseRead = new StringBuilder();


    public AIDCommandProcessor(ConnectionManager connectionManager) {
        super(5, false,
                Status.STATUS_SUCCESS, Status.STATUS_DEVICE_TIMEOUT, new AIDRequest(), connectionManager);
        // The closing tag of this element marks the end of the reply.
        xmlTag = "Applications";
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Status status) {
        // Forwards the failing status's code and description unchanged.
        callback.onFailed(status.getCode(),  status.getDescription());
    }

    @Override
    public void onResponseReceived(String data) {

        Log.d("Received data String:", data);
        // lastIndexOf means that a chunk holding two declarations keeps only the later document.
        int xmlStringStart = data.lastIndexOf("<?xml version=\"1.0\"");
        if (xmlStringStart >= 0) {
            responseRead = new StringBuilder();
            responseRead.append(data.substring(xmlStringStart));
        } else if (responseRead.indexOf("<?xml version=\"1.0\"") >= 0) {
            // A continuation chunk is appended only when a document is already under way.
            responseRead.append(data);

        } else {
            // A chunk with no document under way is dropped; if it contains "AAAAAA", the
            // transaction is cancelled and reported as STATUS_GENERAL_FAILURE.
            if (data.indexOf("AAAAAA") != -1) {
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
        // Example: chunk one "<?xml version="1.0" ?><Applications><App" has no "</Applications>",
        // so the method returns and waits. Chunk two "lication/></Applications>xx" is appended,
        // the tag is found, and the cut below drops the trailing "xx".
        int endIndex = responseRead.toString().indexOf("</" + xmlTag + ">");

        if (endIndex == -1)
            return;

        String xmlString = responseRead.toString().substring(0, endIndex + ("</" + xmlTag + ">").length());
        String completeXML = "";

        // If the reply already carries <madaArchives>, only its closing tag is added. Otherwise
        // replaceAll inserts <madaArchives> before each <Applications>, giving "<?xml
        // ...?><madaArchives><Applications>...</Applications></madaArchives>".
        if (xmlString.indexOf("<madaArchives>") != -1) {
            completeXML = xmlString + "</madaArchives>";
        } else {
            completeXML = xmlString.replaceAll("<" + xmlTag + ">", "<madaArchives>" + "<" + xmlTag + ">") + "</madaArchives>";
        }


        // Cleared before delivery so the next reply starts from an empty buffer.
        responseRead = new StringBuilder();

        Log.d("CompleteResponse", completeXML);

        try {
        	// Both calls share one try block, so if cancelTransaction throws, the callback is not
        	// called and only a log line remains.
        	cancelTransaction();
			callback.onComplete(Status.STATUS_SUCCESS.getCode(), Status.STATUS_SUCCESS.getDescription(), completeXML);
		} catch (Exception e) {
			Log.e("Exception: ", "callback contenxt is null");

		}
    }

    @Override
    public String getMockResponse() {
        // Fixed reply holding both a declaration and a closing </Applications> tag, the two
        // markers onResponseReceived needs in order to complete.
        return "<?xml version=\"1.0\" standalone=\"no\" ?><Applications><Application AID=\"A0000000031010\" AIDVersion=\"0084008C\" AIDFullMatch=\"0\" DenialActionCode=\"0010000000\" OnlineActionCode=\"D84004F800\" DefaultActionCode=\"D84000A800\" TargetPercent=\"25\" MaxPercent=\"40\" ThresholdAmount=\"00000290\" TDOL=\"9700\" DDOL=\"9F3704\" EMVAdditionalTags=\"9F530152\" AIDLabel=\"Visa Credit\"/><Application AID=\"A0000000032010\" AIDVersion=\"0084008C\" AIDFullMatch=\"0\" DenialActionCode=\"0010000000\" OnlineActionCode=\"D84004F800\" DefaultActionCode=\"D84000A800\" TargetPercent=\"25\" MaxPercent=\"40\" ThresholdAmount=\"00000290\" TDOL=\"9700\" DDOL=\"9F3704\" EMVAdditionalTags=\"9F530152\" AIDLabel=\"Visa Electron\"/><Application AID=\"A0000000041010\" AIDVersion=\"0002\" AIDFullMatch=\"0\" DenialActionCode=\"0400000000\" OnlineActionCode=\"F850ACF800\" DefaultActionCode=\"FC50ACA000\" TargetPercent=\"25\" MaxPercent=\"40\" ThresholdAmount=\"00000290\" TDOL=\"970F9F02065F2A029A039C0195059F3704\" DDOL=\"9F3704\" EMVAdditionalTags=\"9F530152\" AIDLabel=\"MasterCard\"/><Application AID=\"A0000000043060\" AIDVersion=\"0002\" AIDFullMatch=\"0\" DenialActionCode=\"0400000000\" OnlineActionCode=\"F850ACF800\" DefaultActionCode=\"FC50ACA000\" TargetPercent=\"25\" MaxPercent=\"40\" ThresholdAmount=\"00000290\" TDOL=\"970F9F02065F2A029A039C0195059F3704\" DDOL=\"9F3704\" EMVAdditionalTags=\"9F530152\" AIDLabel=\"Maestro\"/><Application AID=\"A0000002281010\" AIDVersion=\"0002\" AIDFullMatch=\"0\" DenialActionCode=\"0010000000\" OnlineActionCode=\"FC408CF800\" DefaultActionCode=\"FC408CA800\" TargetPercent=\"25\" MaxPercent=\"40\" ThresholdAmount=\"00000390\" TDOL=\"00\" DDOL=\"9F3704\" EMVAdditionalTags=\"9F530152\" AIDLabel=\"SPAN MCHIP\"/><Application AID=\"A0000002282010\" AIDVersion=\"008C\" AIDFullMatch=\"0\" DenialActionCode=\"0010000000\" OnlineActionCode=\"FC408CF800\" DefaultActionCode=\"FC408CA800\" TargetPercent=\"25\" MaxPercent=\"40\" ThresholdAmount=\"00000390\" TDOL=\"00\" DDOL=\"9F3704\" EMVAdditionalTags=\"9F530152\" AIDLabel=\"SPAN VSDC\"/></Applications>";
    }
}
