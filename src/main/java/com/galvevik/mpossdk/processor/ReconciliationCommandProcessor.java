/*
 * Runs a reconciliation command, or a last-reconciliation command, and turns the device's chunked
 * reply into one XML string for the caller. The constructor picks the request and passes it, with
 * the connection, to the CommandProcessor base, then sets xmlTag to the root element this reply is
 * expected to close with. Each incoming chunk goes through onResponseReceived, which builds the
 * document in responseRead across calls. It starts from the last XML declaration it sees and waits
 * until the closing root tag shows up. The finished document is then trimmed, may gain a
 * madaArchives wrapper, and is passed to callback.onComplete after cancelTransaction. A failure
 * marker in a chunk, or a call to onError, reports through callback.onFailed instead.
 */
package com.galvevik.mpossdk.processor;

import android.util.Log;

import com.galvevik.mpossdk.api.Status;
import com.galvevik.mpossdk.commands.CommandRequest;
import com.galvevik.mpossdk.commands.LastReconRequest;
import com.galvevik.mpossdk.commands.ReconciliationRequest;
import com.galvevik.mpossdk.connection.ConnectionManager;

/**
 * Keeps one partial reply in responseRead between calls to onResponseReceived. Chunks must
 * therefore arrive in order for one response at a time; a new XML declaration or a completed
 * document resets the buffer.
 */
public class ReconciliationCommandProcessor extends CommandProcessor {

    /**
     * Holds the reply assembled so far, always starting at an XML declaration when non-empty. It
     * is replaced with a fresh builder whenever a response completes, fails or is discarded, so
     * stale text never carries over into the next reply.
     */
    StringBuilder responseRead = new StringBuilder();

    /**
     * lastRecon selects the request sent through the base class. The remaining arguments are
     * passed unchanged to the CommandProcessor constructor.
     */
    public ReconciliationCommandProcessor(boolean lastRecon, ConnectionManager connection) {
        super(150, false, Status.STATUS_SUCCESS, Status.STATUS_DEVICE_TIMEOUT, getReconRequest(lastRecon), connection);
        // onResponseReceived builds the closing tag "</madaReconciliationResult>" from this value
        // and uses its length to find where the document ends. Changing it changes both the
        // completion test and the trim point.
        xmlTag = "madaReconciliationResult";
    }


    /**
     * Static because it is evaluated inside the super(...) call, before the instance exists. true
     * yields a LastReconRequest, and false yields a ReconciliationRequest.
     */
    private static CommandRequest getReconRequest(boolean lastRecon) {
        return lastRecon ? new LastReconRequest() : new ReconciliationRequest();
    }

    @Override
    protected void checkExistence() {
        if (this.checkExistenceRequired) {
        }
    }

    @Override
    public void onError(Status status) {
        callback.onFailed(status.getCode(), status.getDescription());
    }

    /**
     * Buffers device output until a complete document is present. A chunk holding the declaration
     * restarts the buffer. A chunk without it is appended only if a document is already under way.
     * Once the closing root tag is in the buffer, the document is cut at that tag, optionally
     * wrapped, and delivered. Example: chunk one is "<?xml version=\"1.0\"
     * ...><madaReconciliationResult>..." and chunk two ends with "</madaReconciliationResult>".
     * The first call buffers and returns. The second appends, finds the tag and completes.
     */
    @Override
    public void onResponseReceived(String receivedData) {
        // Logs every chunk in full, including reconciliation contents, at debug level.
        Log.d("Received data String:", receivedData);
        int tail = 0;
        int startIndex = 0;

        // lastIndexOf is used so that if a chunk carries several declarations, only the last
        // document is kept. Any text before that declaration, and anything already buffered, is
        // dropped.
        startIndex = receivedData.lastIndexOf("<?xml version=\"1.0\"");
        // Because this branch is taken first, a chunk that contains a declaration is never checked
        // for the failure marker below.
        if (startIndex >= 0) {
            responseRead = new StringBuilder();
            responseRead.append(receivedData.substring(startIndex));
        } else {
            // A chunk containing this marker reports a general failure and ends the response, so
            // a buffered response is not completed after it.
            if (receivedData.indexOf("AAAAAA") != -1) {
                // The transaction is cancelled before the caller hears of the failure. Any
                // exception from either call is caught and logged with the same message, and the
                // buffer is still cleared afterwards.
                try {
                    cancelTransaction();
                    callback.onFailed(Status.STATUS_GENERAL_FAILURE.getCode(), Status.STATUS_GENERAL_FAILURE.getDescription());
                } catch (Exception e) {
                    Log.e("Exception: ", "callback contenxt is null");
                }
                responseRead = new StringBuilder();
                return;
            }
            // No declaration in this chunk, so it can only be a continuation. If the buffer holds
            // no started document, the chunk is thrown away rather than kept. Example: a first
            // chunk "...Result>" with an empty buffer gives indexOf -1, so the method resets and
            // returns without buffering anything.
            startIndex = responseRead.indexOf("<?xml version=\"1.0\"");
            if (startIndex < 0) {
                responseRead = new StringBuilder();
                return;
            } else
                responseRead.append(receivedData);
        }

        // The search runs over the whole buffer, not just the new chunk, so a closing tag split
        // across two chunks is still found once both halves are buffered. indexOf returns the
        // first closing tag; anything after it is discarded when the buffer is reset below.
        tail = responseRead.toString().indexOf("</" + xmlTag + ">");
        // Still incomplete: the buffer is kept as is and the method waits for the next chunk.
        if (tail == -1)
            return;

        // The extra 3 characters cover "</" and ">", so endIndex points just past the closing tag.
        // Example: xmlTag "madaReconciliationResult" has length 24. With tail at 500, endIndex is
        // 500 + 27 = 527, and substring(0, 527) ends exactly on the final '>'.
        int endIndex = tail + (xmlTag.length() + 3);
        // Starts at index 0 of the buffer, which is always the XML declaration, so the declaration
        // is kept in the delivered string.
        String preResponse = responseRead.toString().substring(0, endIndex);
        // Wrap the transaction results in a madaArchives element
        if (preResponse.indexOf("<madaArchives>") != -1) preResponse += "</madaArchives>";
        else if (preResponse.indexOf("<madaTransactionResult>") != -1) {
            // Every transaction result element gains the opening wrapper, but only one closing
            // wrapper is appended at the end; the result is well formed only when at most one such
            // element is present or they sit together at the end. A reply without one is left
            // unwrapped.
            preResponse = preResponse.replaceAll("<madaTransactionResult>",
                    "<madaArchives><madaTransactionResult>");
            preResponse += "</madaArchives>";
        }
        // Cleared before the callbacks run, so the next reply starts from an empty buffer even if
        // cancelTransaction or onComplete throws.
        responseRead = new StringBuilder();
        // As on the failure path, the transaction is cancelled first and the caller is told
        // second. The assembled XML is the third argument to onComplete, and any exception is
        // caught and logged.
        try {
            cancelTransaction();
            callback.onComplete(Status.STATUS_SUCCESS.getCode(), Status.STATUS_SUCCESS.getDescription(), preResponse);
        } catch (Exception e) {
            Log.e("Exception: ", "callback contenxt is null");
        }
    }

    @Override
    public void onSuccess() {
    }

    /**
     * Returns a fixed reconciliation document. It begins with the XML declaration and ends with
     * the closing tag that matches xmlTag. Given to onResponseReceived as a single chunk, it would
     * complete on that call. It holds neither "<madaArchives>" nor "<madaTransactionResult>", so
     * it would be passed to onComplete unchanged.
     */
    @Override
    public String getMockResponse() {
        // One CardScheme block per scheme, each carrying the same three Totals groups; two blocks
        // use the same scheme name. The counts and amounts vary only in a few entries, and every
        // other total is zero.
        return "<?xml version=\"1.0\" encoding=\"Windows-1256\" standalone=\"no\" ?>" +
                "<madaReconciliationResult>" +
                "<Retailer RetailerNameEng=\"mada\" RetailerNameArb=\"\" address_eng_1=\"Al-Olaya, Riyadh\" address_eng_2=\"\" address_arb_1=\"\u01e1\" address_arb_2=\"\" download_phone=\"\" />" +
                "<Performance StartDateTime=\"19122017125458\" EndDateTime=\"19122017125502\" />" +
                "<BankId>SABB</BankId>" +
                "<MerchantID>650999000911   </MerchantID>" +
                "<TerminalID>1234567812121250</TerminalID>" +
                "<MCC>5411</MCC>" +
                "<STAN>000402</STAN>" +
                "<Version>1.000</Version>" +
                "<TransactionType Arabic=\"\" English=\"RECONCILIATION\"/>" +
                "<Result Status=\"RECONCILIATION COMPLETED OUT OF BALANCE\"></Result>" +
                "<CardSchemes>" +
                "<CardScheme CardSchemeEng=\"Maestro\" CardSchemeArb=\"\ufeed\ufeae\ufe98\ufeb4\ufef3\ufe8e\ufee3\">" +
                "<CardSchemeTotals>" +
                "<heading HeadTxnTypeEng=\"TXN TYPE\" HeadTxnTypeArb=\" \" HeadCountEng=\"COUNT\" HeadCountArb=\"\" HeadAmountEng=\"AMOUNT IN SAR\" HeadAmountArb=\" \" />" +
                "<Totals EnglishName=\"mada HOST\" ArabicName=\" \" >" +
                "<Total TxnTypeEng=\"TOTAL DB\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"TOTAL CR\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"NAQD\" TxnTypeArb=\"\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"C/ADV\" TxnTypeArb=\" \" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"AUTH\" TxnTypeArb=\"\" Count=\"00\" />" +
                "</Totals>" +
                "<Totals EnglishName=\"POS Terminal\" ArabicName=\"  \" >" +
                "<Total TxnTypeEng=\"TOTAL DB\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"TOTAL CR\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"NAQD\" TxnTypeArb=\"\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"C/ADV\" TxnTypeArb=\" \" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"AUTH\" TxnTypeArb=\"\" Count=\"00\" />" +
                "</Totals>" +
                "<Totals EnglishName=\"POS TERMINAL DETAILS\" ArabicName=\"   \" >" +
                "<Total TxnTypeEng=\"P/OFF\" TxnTypeArb=\"()\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"P/ON\" TxnTypeArb=\"()\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"PUR NAQD\" TxnTypeArb=\"  \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"REVERSAL\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"REFUND\" TxnTypeArb=\"\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"COMP\" TxnTypeArb=\"\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "</Totals>" +
                "</CardSchemeTotals>" +
                "</CardScheme>" +
                "<CardScheme CardSchemeEng=\"MasterCard\" CardSchemeArb=\"\ufea9\ufead\ufe8e\ufedb \ufeae\ufe98\ufeb3\ufe8e\ufee3\">" +
                "<CardSchemeTotals>" +
                "<heading HeadTxnTypeEng=\"TXN TYPE\" HeadTxnTypeArb=\" \" HeadCountEng=\"COUNT\" HeadCountArb=\"\" HeadAmountEng=\"AMOUNT IN SAR\" HeadAmountArb=\" \" />" +
                "<Totals EnglishName=\"mada HOST\" ArabicName=\" \" >" +
                "<Total TxnTypeEng=\"TOTAL DB\" TxnTypeArb=\" \" Count=\"12\" TotalAmount=\"136.13\" />" +
                "<Total TxnTypeEng=\"TOTAL CR\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"NAQD\" TxnTypeArb=\"\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"C/ADV\" TxnTypeArb=\" \" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"AUTH\" TxnTypeArb=\"\" Count=\"10\" />" +
                "</Totals>" +
                "<Totals EnglishName=\"POS Terminal\" ArabicName=\"  \" >" +
                "<Total TxnTypeEng=\"TOTAL DB\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"TOTAL CR\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"NAQD\" TxnTypeArb=\"\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"C/ADV\" TxnTypeArb=\" \" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"AUTH\" TxnTypeArb=\"\" Count=\"00\" />" +
                "</Totals>" +
                "<Totals EnglishName=\"POS TERMINAL DETAILS\" ArabicName=\"   \" >" +
                "<Total TxnTypeEng=\"P/OFF\" TxnTypeArb=\"()\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"P/ON\" TxnTypeArb=\"()\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"PUR NAQD\" TxnTypeArb=\"  \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"REVERSAL\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"REFUND\" TxnTypeArb=\"\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"COMP\" TxnTypeArb=\"\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "</Totals>" +
                "</CardSchemeTotals>" +
                "</CardScheme>" +
                "<CardScheme CardSchemeEng=\"mada\" CardSchemeArb=\"\ufeef\ufeaa\ufee3\">" +
                "<CardSchemeTotals>" +
                "<heading HeadTxnTypeEng=\"TXN TYPE\" HeadTxnTypeArb=\" \" HeadCountEng=\"COUNT\" HeadCountArb=\"\" HeadAmountEng=\"AMOUNT IN SAR\" HeadAmountArb=\" \" />" +
                "<Totals EnglishName=\"mada HOST\" ArabicName=\" \" >" +
                "<Total TxnTypeEng=\"TOTAL DB\" TxnTypeArb=\" \" Count=\"4\" TotalAmount=\"400.01\" />" +
                "<Total TxnTypeEng=\"TOTAL CR\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"NAQD\" TxnTypeArb=\"\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"C/ADV\" TxnTypeArb=\" \" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"AUTH\" TxnTypeArb=\"\" Count=\"4\" />" +
                "</Totals>" +
                "<Totals EnglishName=\"POS Terminal\" ArabicName=\"  \" >" +
                "<Total TxnTypeEng=\"TOTAL DB\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"TOTAL CR\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"NAQD\" TxnTypeArb=\"\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"C/ADV\" TxnTypeArb=\" \" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"AUTH\" TxnTypeArb=\"\" Count=\"00\" />" +
                "</Totals>" +
                "<Totals EnglishName=\"POS TERMINAL DETAILS\" ArabicName=\"   \" >" +
                "<Total TxnTypeEng=\"P/OFF\" TxnTypeArb=\"()\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"P/ON\" TxnTypeArb=\"()\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"PUR NAQD\" TxnTypeArb=\"  \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"REVERSAL\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"REFUND\" TxnTypeArb=\"\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"COMP\" TxnTypeArb=\"\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "</Totals>" +
                "</CardSchemeTotals>" +
                "</CardScheme>" +
                "<CardScheme CardSchemeEng=\"Visa\" CardSchemeArb=\"\ufe8d\ufeb0\ufef4\ufed3\">" +
                "<CardSchemeTotals>" +
                "<heading HeadTxnTypeEng=\"TXN TYPE\" HeadTxnTypeArb=\" \" HeadCountEng=\"COUNT\" HeadCountArb=\"\" HeadAmountEng=\"AMOUNT IN SAR\" HeadAmountArb=\" \" />" +
                "<Totals EnglishName=\"mada HOST\" ArabicName=\" \" >" +
                "<Total TxnTypeEng=\"TOTAL DB\" TxnTypeArb=\" \" Count=\"8\" TotalAmount=\"33.35\" />" +
                "<Total TxnTypeEng=\"TOTAL CR\" TxnTypeArb=\" \" Count=\"2\" TotalAmount=\"111.11\" />" +
                "<Total TxnTypeEng=\"NAQD\" TxnTypeArb=\"\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"C/ADV\" TxnTypeArb=\" \" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"AUTH\" TxnTypeArb=\"\" Count=\"1\" />" +
                "</Totals>" +
                "<Totals EnglishName=\"POS Terminal\" ArabicName=\"  \" >" +
                "<Total TxnTypeEng=\"TOTAL DB\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"TOTAL CR\" TxnTypeArb=\" \" Count=\"1\" TotalAmount=\"100.00\" />" +
                "<Total TxnTypeEng=\"NAQD\" TxnTypeArb=\"\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"C/ADV\" TxnTypeArb=\" \" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"AUTH\" TxnTypeArb=\"\" Count=\"1\" />" +
                "</Totals>" +
                "<Totals EnglishName=\"POS TERMINAL DETAILS\" ArabicName=\"   \" >" +
                "<Total TxnTypeEng=\"P/OFF\" TxnTypeArb=\"()\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"P/ON\" TxnTypeArb=\"()\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"PUR NAQD\" TxnTypeArb=\"  \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"REVERSAL\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"REFUND\" TxnTypeArb=\"\" Count=\"1\" TotalAmount=\"100.00\" />" +
                "<Total TxnTypeEng=\"COMP\" TxnTypeArb=\"\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "</Totals>" +
                "</CardSchemeTotals>" +
                "</CardScheme>" +
                "<CardScheme CardSchemeEng=\"Visa\" CardSchemeArb=\"\ufe8d\ufeb0\ufef4\ufed3\">" +
                "<CardSchemeTotals>" +
                "<heading HeadTxnTypeEng=\"TXN TYPE\" HeadTxnTypeArb=\" \" HeadCountEng=\"COUNT\" HeadCountArb=\"\" HeadAmountEng=\"AMOUNT IN SAR\" HeadAmountArb=\" \" />" +
                "<Totals EnglishName=\"mada HOST\" ArabicName=\" \" >" +
                "<Total TxnTypeEng=\"TOTAL DB\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"TOTAL CR\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"NAQD\" TxnTypeArb=\"\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"C/ADV\" TxnTypeArb=\" \" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"AUTH\" TxnTypeArb=\"\" Count=\"00\" />" +
                "</Totals>" +
                "<Totals EnglishName=\"POS Terminal\" ArabicName=\"  \" >" +
                "<Total TxnTypeEng=\"TOTAL DB\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"TOTAL CR\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"NAQD\" TxnTypeArb=\"\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"C/ADV\" TxnTypeArb=\" \" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"AUTH\" TxnTypeArb=\"\" Count=\"00\" />" +
                "</Totals>" +
                "<Totals EnglishName=\"POS TERMINAL DETAILS\" ArabicName=\"   \" >" +
                "<Total TxnTypeEng=\"P/OFF\" TxnTypeArb=\"()\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"P/ON\" TxnTypeArb=\"()\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"PUR NAQD\" TxnTypeArb=\"  \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"REVERSAL\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"REFUND\" TxnTypeArb=\"\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"COMP\" TxnTypeArb=\"\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "</Totals>" +
                "</CardSchemeTotals>" +
                "</CardScheme>" +
                "<CardScheme CardSchemeEng=\"GCCNET\" CardSchemeArb=\"GCCNET\">" +
                "<CardSchemeTotals>" +
                "<heading HeadTxnTypeEng=\"TXN TYPE\" HeadTxnTypeArb=\" \" HeadCountEng=\"COUNT\" HeadCountArb=\"\" HeadAmountEng=\"AMOUNT IN SAR\" HeadAmountArb=\" \" />" +
                "<Totals EnglishName=\"mada HOST\" ArabicName=\" \" >" +
                "<Total TxnTypeEng=\"TOTAL DB\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"TOTAL CR\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"NAQD\" TxnTypeArb=\"\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"C/ADV\" TxnTypeArb=\" \" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"AUTH\" TxnTypeArb=\"\" Count=\"00\" />" +
                "</Totals>" +
                "<Totals EnglishName=\"POS Terminal\" ArabicName=\"  \" >" +
                "<Total TxnTypeEng=\"TOTAL DB\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"TOTAL CR\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"NAQD\" TxnTypeArb=\"\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"C/ADV\" TxnTypeArb=\" \" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"AUTH\" TxnTypeArb=\"\" Count=\"00\" />" +
                "</Totals>" +
                "<Totals EnglishName=\"POS TERMINAL DETAILS\" ArabicName=\"   \" >" +
                "<Total TxnTypeEng=\"P/OFF\" TxnTypeArb=\"()\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"P/ON\" TxnTypeArb=\"()\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"PUR NAQD\" TxnTypeArb=\"  \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"REVERSAL\" TxnTypeArb=\" \" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"REFUND\" TxnTypeArb=\"\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "<Total TxnTypeEng=\"COMP\" TxnTypeArb=\"\" Count=\"00\" TotalAmount=\"0.00\" />" +
                "</Totals>" +
                "</CardSchemeTotals>" +
                "</CardScheme>" +
                "</CardSchemes>" +
                "<Campaign>" +
                "<QrCodeData></QrCodeData>" +
                "<CampaignText></CampaignText>" +
                "</Campaign>" +
                "</madaReconciliationResult>";
    }


}
