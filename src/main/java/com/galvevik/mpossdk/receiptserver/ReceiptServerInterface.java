package com.galvevik.mpossdk.receiptserver;

import android.util.Log;

import com.galvevik.mpossdk.api.Status;
import com.galvevik.mpossdk.parser.XmlPullParserHandler;
import com.galvevik.mpossdk.soapservice.RequestCreator;
import com.galvevik.mpossdk.util.APIResult;
import com.galvevik.mpossdk.util.ApiUtil;
import com.galvevik.mpossdk.webservices.HttpContentType;

import java.util.HashMap;

/**
 * This Class will handle the requests related to Digital Receipts
 * through the Receipt server
 *
 */

public class ReceiptServerInterface extends Base {
    String SOAP_ACTION = "http://tempuri.org/SaveTransaction";
    String message = null;
    /**
     * Static, so setServerUrl affects only instances created afterwards; existing ones keep the
     * address copied in their constructor.
     */
    private static String serverUrl = "http://203.0.113.10:2233/TrpWebservice.asmx/SaveTransaction";

    /**
     * Points the digital receipts at another SaveTransaction address.
     */
    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public ReceiptServerInterface() {
        super();
        url = serverUrl;
    }

    public ReceiptServerInterface(String message) {
        super();
        this.url = serverUrl;
        this.message = message;
    }

    /**
     * Posts the transaction message given to the constructor to the receipt server.
     *
     * @param userId     String. Not used.
     * @param merchantId String. Not used.
     * @param name       String. Not used.
     * @return APIResult of the call, with the receipt status when the server answered successfully.
     */

    public APIResult sendDigitalReceipt(String userId, String merchantId,
                                        String name) {

        // The message travels as the XmlTransaction form field, URL-encoded in windows-1256 to
        // match the charset in the Content-Type header.
        String request = RequestCreator.creatorRequestDigitalReceipt(message, null);
        // Only the length is logged, so the transaction content stays out of the log.
        ApiUtil.v("TSYS LOG request : " + request.length() + " characters");
        APIResult response = mWebServices.callPostWebRequest(url, HttpContentType.APPLICATION_X_FORM_URL_ENCODED, request);

        response = validateSendDigitalReceiptResponse(response, true);

        return response;
    }

    /**
     * Only a transport success (code 0) is reinterpreted into a receipt success or failure, both
     * carrying the raw body. Any other result is returned unchanged.
     */
    protected APIResult validateSendDigitalReceiptResponse(APIResult response, boolean isFromDigitalReceipt) {
        APIResult result = response;
        if (result.code == 0) {
            Log.d("Response:", response.response.toString());
            XmlPullParserHandler parser = new XmlPullParserHandler();
            HashMap<String, String> responseHash = parser.parseTransactionResponse(response.response.toString());
            responseHash.put("CompleteResponse", response.response.toString());
            // Exact, case-sensitive match: "True" or a missing element counts as a failed receipt.
            if (responseHash.get("boolean") != null && responseHash.get("boolean").equals("true"))
            {
                result = APIResult.newInstance(Status.STATUS_RECEIPT_SUCCESS.getCode(),
                        Status.STATUS_RECEIPT_SUCCESS.getDescription(), response.response.toString());

            } else {
                result = APIResult.newInstance(Status.STATUS_RECEIPT_FAIL.getCode(), Status.STATUS_RECEIPT_FAIL.getDescription(),
                        response.response.toString());
            }

        }
        return result;

    }

}
