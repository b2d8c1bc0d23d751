/*
 * Runs a payment transaction on the reader. The constructor picks the device command for the
 * requested transaction type, and onResponseReceived gathers the reply across chunks until the
 * closing madaTransactionResult tag appears. The finished text is wrapped in a madaArchives
 * element and parsed with XmlPullParserHandler. When the parse yields a madaTransactionResult
 * entry, the text is passed as a string to callback.onComplete after cancelTransaction. Chunks
 * with no buffered XML declaration are discarded, and one containing AAAAAA fails the command with
 * a general failure.
 */
package com.galvevik.mpossdk.processor;

import android.util.Log;

import com.galvevik.mpossdk.api.Status;
import com.galvevik.mpossdk.api.TransactionRequest;
import com.galvevik.mpossdk.api.TransactionType;
import com.galvevik.mpossdk.commands.AdviceRequest;
import com.galvevik.mpossdk.commands.CancellationRequest;
import com.galvevik.mpossdk.commands.CashAdvanceRequest;
import com.galvevik.mpossdk.commands.CashbackRequest;
import com.galvevik.mpossdk.commands.CommandRequest;
import com.galvevik.mpossdk.commands.PreAuthRequest;
import com.galvevik.mpossdk.commands.RefundRequest;
import com.galvevik.mpossdk.commands.SaleRequest;
import com.galvevik.mpossdk.connection.ConnectionManager;
import com.galvevik.mpossdk.parser.XmlPullParserHandler;

import java.util.HashMap;

public class TransactionCommandProcessor extends CommandProcessor {

    /**
     * Carries the partial reply between calls, from its last seen XML declaration onward. It is
     * emptied after each complete or discarded reply.
     */
    StringBuilder responseRead = new StringBuilder();

    public TransactionCommandProcessor(TransactionRequest transactionRequest, ConnectionManager connectionManager) {
        // The request is built by a static helper because the argument to super must be computed
        // before the instance exists.
        super(160, false, Status.STATUS_SUCCESS,
                Status.STATUS_DEVICE_TIMEOUT, getTransactionCommandRequest(transactionRequest), connectionManager);
        // Set after super so that onResponseReceived can search for the matching closing tag.
        xmlTag = "madaTransactionResult";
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

        // A new declaration restarts the buffer. Because of lastIndexOf, when one chunk holds two
        // declarations, the text before the last one is dropped.
        int xmlPosition = receivedData.lastIndexOf("<?xml version=\"1.0\"");

        if (xmlPosition >= 0) {
            responseRead = new StringBuilder();
            responseRead.append(receivedData.substring(xmlPosition));
        } else if (responseRead.indexOf("<?xml version=\"1.0\"") >= 0) {
            responseRead.append(receivedData);
        } else {
            // Reached only when neither this chunk nor the buffer holds a declaration. The chunk
            // is always dropped, and only the AAAAAA case reports anything.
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

        // Keeps the text up to and including the closing tag; any bytes after it are lost when the
        // buffer is reset below. For example,
        // ...<madaTransactionResult>x</madaTransactionResult>tail keeps everything before tail.
        String complete = responseString.substring(0, terminalIndex + ("</" + xmlTag + ">").length());

        //ensure the xml is wrapped in a closed madaArchives element
        if (complete.indexOf("<madaArchives>") != -1) {
            // A reply that already opens madaArchives only needs its closing tag appended.
            complete += "</madaArchives>";
        } else {
            // Puts the opening madaArchives before each opening result tag. Together with the
            // closing madaArchives appended next, this gives declaration, madaArchives, result.
            complete = complete.replaceAll("<" + xmlTag + ">", "<madaArchives>" + "<madaTransactionResult>");
            complete += "</madaArchives>";
        }


        responseRead = new StringBuilder();
        XmlPullParserHandler parser = new XmlPullParserHandler();
        HashMap<String, String> transactionDetails = parser.parseTransactionResponse(complete);
        // The map is read only by the check below. The callback gets the wrapped string, not the
        // map.
        transactionDetails.put("CompleteResponse", complete);

        Log.d("CompleteResponse", complete);

        // When the parse yields no madaTransactionResult entry, this method reports nothing. The
        // buffer is already empty, so the command stays open and no callback fires here.
        if (transactionDetails.get("madaTransactionResult") != null) {
            try {
                cancelTransaction();
                // cancelTransaction runs first. If it or the callback throws, the exception is
                // only logged, and onComplete may never be reached.
                callback.onComplete(Status.STATUS_SUCCESS.getCode(), Status.STATUS_SUCCESS.getDescription(), complete);
            } catch (Exception e) {
                Log.e("Exception: ", "callback contenxt is null");
            }
        }
    }

    @Override
    public String getMockResponse() {
        return "<?xml version=\"1.0\" encoding=\"windows-1256\" standalone=\"no\" ?><POS_Response>4BE5w6oGGiDJMW4J5rM8wMnC8qqFxRz44HNfdtTe5S5YVKSQf7o6/2rrkZk5/ULwQph1KEW7eNKVp28aApevQ617EjlLmFJOCHaFzpG8WDbIbZcHO5peza5zob0klmW93XzPt7hZDdp2XKJCqFNE90iUVqy+z5YRE9cXaoMK0W2nSuSgG3lXL/x7O9XmsC2Bsbef5Aq5ogZgwC6zMZcWQe0ITzfayZr9YJwn0Ox3zvUtW98Y12zQOwUfgA+oAlbw2iGqLVnTtwgt5tGea1A0OoM65OjNSnFNt8eAGG8V9or03U2/O4mXZAzuksKiLxuTzVw9TOGmwktqmtSjNlWK/5XKl3Cb+t5am4EYMDJQ4VjJvIpW8fw45kMd6J9ECSfFC5qbLc/VsJAaTv4YAoM4e3N7zTwJEFbpBG9m2gs9aUv/yyV8QApy9CK8IREOGyBAvNcQXp87jKY+L1t54ZpAR1zEbmWJ9usGtCroFUtWhYfKb6PmQd4EvZmwK/eAV/a8Yx20bRUPrS6qpETeHWVnPrRTiQPjHmIkBVoUOFpxpxouccmp/McFO4MD1048aqZ0za39zleM6cDUoMp7hw1n5KlmZWpd4FihAZX+T2xAhv/8FcrKAwsN0Ktayl1tLZUQQS0sfFTTjQIgC06oCpOQw7im0K2uqk/qS6qhsonborngbem8aixSMwfcLsn7ELZS5IciGgc222ag3AFQtR5OFpFSY1tJ3Y/BM2yLmRDW//IdjT3R/atQjTE9SRpHclk1NhFASsh2qbnvHuhlMwtFjT2+VATYiMEScHYKyrNBWKq7BLgd0flModSjFD8VlOz5bh3NJNVNUGh7RkXkqcRdB63LrCpYJJPJ9VxXhCOodQNK1zN7cpaNQgL+qE/HPgLVXtlSRpKbY30zcf6IBbGsjWHip0hoDObdtagpFui+tBc2tQW8EXQ9pV7suovJJmjcCGvAtyuu/aXm3Skqt0LBD2AOZddd0TCFvfD7rtwxYTltuTmXXZUBKrowHgBQM7X9VWT/rUZuzFl7luUSptM8MLl0ea1DWeUM8Phvmb0Yf104IeHT/TeIhUT8c1SLRjebUjijDfFGBSwUK/XTwmpG97LE5J6QXahimYMHzZ7ppTUsOGZGiSR24Mq6wuIDhyDDxkwdBYygvtGvU8ABeYoq07VXcnmNFoMdGZCedtQHh2QTLBYamQXx1y9vYbV0IRdqqT/Gfm6LIfdlaxbi0IvANxZc/hcnO+xoCmAVd/ILWm79wU3K3D/punOjxNz99qzdA+9YVFKSf95QxTqfyJ6FG3Nqqwpz+bS1MzYhuTYX3PfSm43KUmsESn2iKKfWz8mKszp5+GHGlmAyAkBjBNnxHqdcgXxSVpaQHpX5C14tbhOr1wMbGOufbnoKbj5EGvvZ4IjZwTBYOS0EoD3v3ZFhz+Wzj+Cjs23ggSKAyT9VtOCCeOIEEAaoaYxMlMCma8ERW1nC2YD0LA8a5L40A81EGjWiioI1cOBc8TQTCzLc+cXNoihb+G/SMYBZKyMbnAhb5JvIgqTA6p789BVFjK2t+rgsomGprOMrbFkGUMmLyFrm0a0XJfHaS96fmRJ1AvfdQLz5vgB2RdLuFW1WwuhohxSogRlCEEQ+AG47Z8a9pVIZuNXlM90nixsCwOMfq44XNkL4Bb64C0NlEI95LHJu2AIDPFwKON/26f00QyJUSiQpb2pjoR8qknlTohfacwrHgR/dn2EaF2AK+1nTVo5c1jbaFGpOvudxN7O1AlzU3HIOa9TPqT/lv5kI+mBTekWbCJA+vO45yqnS1ZOiBIpIQIy/X/NQtwHX1bWRfJAe6oaZXJfVjTcMNiyXv0ODAiVddIn3zWzbyUgIt3ZxZFqVAFc1Mgxiw60JCQmn9HEkD0k=</POS_Response>";
    }

    /**
     * Maps the transaction type to its device command. A type not
     * listed leaves the command null.
     */
    private static CommandRequest getTransactionCommandRequest(TransactionRequest transactionRequest) {
        CommandRequest commandRequest = null;
        // Each branch wraps the same TransactionRequest in the command class for its type; VOID
        // maps to CancellationRequest.
        if (transactionRequest.getTransactionType() == TransactionType.SALE) {
            commandRequest = new SaleRequest(transactionRequest);
        } else if (transactionRequest.getTransactionType() == TransactionType.PREAUTH) {
            commandRequest = new PreAuthRequest(transactionRequest);
        } else if (transactionRequest.getTransactionType() == TransactionType.CASH_ADVANCE) {
            commandRequest = new CashAdvanceRequest(transactionRequest);
        } else if (transactionRequest.getTransactionType() == TransactionType.CASHBACK) {
            commandRequest = new CashbackRequest(transactionRequest);
        } else if (transactionRequest.getTransactionType() == TransactionType.REFUND) {
            commandRequest = new RefundRequest(transactionRequest);
        } else if (transactionRequest.getTransactionType() == TransactionType.ADVICE) {
            commandRequest = new AdviceRequest(transactionRequest);
        } else if (transactionRequest.getTransactionType() == TransactionType.VOID) {
            commandRequest = new CancellationRequest(transactionRequest);
        }

        return commandRequest;
    }
}
