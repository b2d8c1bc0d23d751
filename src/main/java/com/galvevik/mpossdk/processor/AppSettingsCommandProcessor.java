/*
 * Collects the terminal's AppSettings XML reply across chunks, with the same handling of
 * declarations, continuation chunks and "AAAAAA" as the Applications processor, then wraps it in a
 * madaArchives root element. Unlike that processor, it finishes through completeTransaction
 * instead of calling cancelTransaction and the callback itself.
 */
package com.galvevik.mpossdk.processor;

import android.util.Log;

import com.galvevik.mpossdk.api.Status;
import com.galvevik.mpossdk.commands.AppSettingsRequest;
import com.galvevik.mpossdk.connection.ConnectionManager;

public class AppSettingsCommandProcessor extends CommandProcessor {

    /**
     * Holds the partial reply between calls; an empty builder means no document is under way.
     */
    StringBuilder responseRead = new StringBuilder();

    public AppSettingsCommandProcessor(ConnectionManager connectionManager) {
        super(5, false,
                Status.STATUS_SUCCESS,  Status.STATUS_DEVICE_TIMEOUT, new AppSettingsRequest(), connectionManager);
        // The closing </AppSettings> tag marks the end of the reply.
        xmlTag = "AppSettings";
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Status status) {
        callback.onFailed(status.getCode(),  status.getDescription());
    }

    @Override
    public void onResponseReceived(String data) {

        Log.d("Received data String:", data);
        int xmlStringStart = data.lastIndexOf("<?xml version=\"1.0\"");
        // Starts over from the last declaration in the chunk, discarding any earlier partial
        // reply.
        if (xmlStringStart >= 0) {
            responseRead = new StringBuilder();
            responseRead.append(data.substring(xmlStringStart));
        } else if (responseRead.indexOf("<?xml version=\"1.0\"") >= 0) {
            responseRead.append(data);

        } else {
            // A stray chunk with no document under way is dropped, and "AAAAAA" anywhere in it
            // cancels the transaction and fails it with STATUS_GENERAL_FAILURE.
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
        int endIndex = responseRead.toString().indexOf("</" + xmlTag + ">");

        if (endIndex == -1)
            return;

        // Text after the closing tag is discarded, so "...</AppSettings>\r\n" loses its "\r\n".
        String xmlString = responseRead.toString().substring(0, endIndex + ("</" + xmlTag + ">").length());
        String completeXML = "";

        if (xmlString.indexOf("<madaArchives>") != -1) {
            completeXML = xmlString + "</madaArchives>";
        } else {
            // For example, "<?xml ...?><AppSettings>...</AppSettings>" becomes "<?xml
            // ...?><madaArchives><AppSettings>...</AppSettings></madaArchives>".
            completeXML = xmlString.replaceAll("<" + xmlTag + ">", "<madaArchives>" + "<" + xmlTag + ">") + "</madaArchives>";
        }

        responseRead = new StringBuilder();

        Log.d("CompleteResponse", completeXML);

        // Delivery goes through CommandProcessor's completeTransaction with the success code,
        // description and wrapped XML.
        completeTransaction(Status.STATUS_SUCCESS.getCode(), Status.STATUS_SUCCESS.getDescription(), completeXML);
    }

    @Override
    public String getMockResponse() {
        // Fixed reply with a declaration and a closing tag, so it passes through
        // onResponseReceived like a real one.
        return "<?xml version=\"1.0\" standalone=\"no\" ?><AppSettings><Version>BUILD#3.007 Sxxx POS</Version><TerminalID>1234567812121250</TerminalID><SerialNumber>54001604</SerialNumber><KeysVersion Host=\"ASCERT\" SSL=\"DISABLED\"/><Integration Type=\"mada COMBINED ECR\" /><LOCAL IP=\"192.168.1.177\" SubnetMask=\"255.255.255.0\" GetWay=\"192.168.1.1\" DNS=\"192.168.1.1\" /><Destination IP=\"203.0.113.171\" Port=\"1000\" NII=\"0000\" TerminalType=\"09\"/><Configuration AutoRecon=\"0\" InstantRecon=\"0\" InstantAdvice=\"0\" GUI=\"0\"/><GpsLocation>N123456E1234568</GpsLocation></AppSettings>";
    }

}
