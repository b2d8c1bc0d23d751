/*
 * Builds the form body for a digital receipt post.
 */
package com.galvevik.mpossdk.soapservice;

import android.util.Log;

import java.net.URLEncoder;

public class RequestCreator {

    public static String creatorRequestDigitalReceipt(String message, String byteHexData) {
        String strRequest = "";
        try {
            // For example, message "a b" yields "XmlTransaction=a+b"; any exception is logged and
            // the empty body is returned.
            strRequest = "XmlTransaction=" + URLEncoder.encode(message, "windows-1256");
        } catch (Exception e) {
            Log.e("Exception:", e.toString());
        }
        return strRequest;
    }
}
