/*
 * Collects a device reply that may arrive in several string chunks into one XML document, then
 * hands it to the callback. onResponseReceived buffers from the last XML declaration in a chunk,
 * appends later chunks while a declaration is buffered, and stops at the closing
 * madaTransactionResult tag. The document is wrapped in a madaArchives root, parsed, and passed to
 * onComplete only when the parser yields a madaTransactionResult entry. Error statuses from the
 * base class, and a failure marker received while nothing is buffered, go to onFailed.
 */
package com.galvevik.mpossdk.processor;

import android.util.Log;

import com.galvevik.mpossdk.api.Status;
import com.galvevik.mpossdk.commands.LastTxnDataRequest;
import com.galvevik.mpossdk.connection.ConnectionManager;
import com.galvevik.mpossdk.parser.XmlPullParserHandler;

import java.util.HashMap;

public class LastTransactionCommandProcessor extends CommandProcessor {
    /**
     * Buffer shared across onResponseReceived calls on this instance. It is replaced by a new
     * builder whenever a new declaration arrives, a chunk is rejected, or a full document has been
     * taken out.
     */
    StringBuilder responseRead = new StringBuilder();

    @Override
    public String getMockResponse() {
        // Canned reply for the mock path; it has both the declaration and the closing tag that
        // onResponseReceived looks for.
        return "<?xml version=\"1.0\" encoding=\"windows-1256\" standalone=\"no\" ?><madaTransactionResult><Retailer RetailerNameEng=\"Example Retail\" RetailerNameArb=\"متجر المثال\" address_eng_1=\"Al-Olaya, Riyadh\" address_eng_2=\"\" address_arb_1=\"العليا،الرياض\" address_arb_2=\"رياض\" download_phone=\"\" /><Performance StartDateTime=\"21112017161856\" EndDateTime=\"21112017161858\" /><BankId>SABB</BankId><MerchantID>650999000911   </MerchantID><TerminalID>1234567812121250</TerminalID><MCC>5411</MCC><STAN>000447</STAN><Version>3.009</Version><RRN>732513000447</RRN><CardScheme ID=\"VC\" Arabic=\"فيزا\" English=\"Visa\" /><ApplicationLabel Arabic=\"فيزا\" English=\"VISA CREDIT\" /><PAN>476173******0465</PAN><CardExpiryDate>1225</CardExpiryDate><TransactionType Arabic=\"شراء\" English=\"PURCHASE\" /><Amounts ArabicCurrency=\"ريال\" EnglishCurrency=\"SAR\"><Amount ArabicName=\"مبلغ الشراء\" EnglishName=\"PURCHASE AMOUNT\">10.00</Amount></Amounts><Result Arabic=\"مقبولة\" English=\"APPROVED\" /><CardholderVerification Arabic=\"تم التحقق من الرقم السري للعميل\" English=\"CARDHOLDER PIN VERIFIED\" /><ApprovalCode Arabic=\"رمز الموافقة\" English=\"APPROVAL CODE\">827281</ApprovalCode><EMV_Tags><PosEntryMode>DIPPED</PosEntryMode><ResponseCode>000</ResponseCode><TerminalStatusCode>00</TerminalStatusCode><AID>A0000000031010</AID><TVR>0200001040</TVR><TSI>F800</TSI><CVR>010302</CVR><ACI>40</ACI><AC>F3FA3559CE2CF8FA</AC></EMV_Tags><Campaign><QrCodeData></QrCodeData><CampaignText></CampaignText></Campaign></madaTransactionResult>";
    }

    public LastTransactionCommandProcessor(ConnectionManager connectionManager) {
        super(
                5,
                false,
                Status.STATUS_SUCCESS,
                Status.STATUS_DEVICE_TIMEOUT,
                new LastTxnDataRequest(),
                connectionManager);

        // Set after super, so it holds over whatever the base constructor left; onResponseReceived
        // in this class matches the same tag name as a literal.
        this.xmlTag = "madaTransactionResult";
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Status errorStatus) {
        callback.onFailed(errorStatus.getCode(), errorStatus.getDescription());
    }

    @Override
    public void onResponseReceived(String message) {
        Log.d("Received data String:", message);

        // Because this uses lastIndexOf, a chunk with two declarations restarts the buffer at the
        // second one and discards anything before it.
        int startXmlIndex = message.lastIndexOf("<?xml version=\"1.0\"");
        if (startXmlIndex >= 0) {
            responseRead = new StringBuilder();
            responseRead.append(message.substring(startXmlIndex));
        } else if (responseRead.indexOf("<?xml version=\"1.0\"") >= 0) {
            responseRead.append(message);
        } else if (message.indexOf("AAAAAA") != -1) {
            try {
                cancelTransaction();
                callback.onFailed(Status.STATUS_GENERAL_FAILURE.getCode(), Status.STATUS_GENERAL_FAILURE.getDescription());
            } catch (Exception e) {
                Log.e("Exception: ", "callback contenxt is null");
            }
            responseRead = new StringBuilder();
            return;
        } else {
            responseRead = new StringBuilder();
            return;
        }

        // Returns early while the closing tag is still missing, so the buffer waits for the next
        // chunk.
        int endXmlIndex = responseRead.toString().indexOf("</madaTransactionResult>");
        if (endXmlIndex == -1) {
            return;
        }

        // Moves the index past the closing tag so that substring keeps the tag and drops any
        // trailing text. For example, a tag found at 100 gives an end of 100 + 24 = 124.
        endXmlIndex += "</madaTransactionResult>".length();

        String xmlResponse = responseRead.toString().substring(0, endXmlIndex);
        // If the buffer already holds a madaArchives root, only the closing root tag is added.
        // Otherwise the attribute-free opening result tag gets the root inserted before it, which
        // leaves the declaration outside the root.
        if (xmlResponse.indexOf("<madaArchives>") != -1) {
            xmlResponse = xmlResponse + "</madaArchives>";
        } else {
            xmlResponse = xmlResponse.replaceAll("<madaTransactionResult>", "<madaArchives><madaTransactionResult>") + "</madaArchives>";
        }
        // Cleared before parsing, so that if the parser throws, later chunks are not appended to a
        // stale document.
        responseRead = new StringBuilder();
        HashMap<String, String> res = new XmlPullParserHandler().parseTransactionResponse(xmlResponse);
        res.put("CompleteResponse", xmlResponse);

        Log.d("CompleteResponse :", xmlResponse);

        // Without a madaTransactionResult entry nothing is reported, and the buffer is already
        // empty. When the entry is present, cancelTransaction runs before onComplete.
        String finalRes = res.get("madaTransactionResult");
        if (finalRes != null) {
            try {
                cancelTransaction();
                callback.onComplete(Status.STATUS_SUCCESS.getCode(), Status.STATUS_SUCCESS.getDescription(), xmlResponse);
            } catch (Exception e) {
                Log.e("Exception: ", "callback contenxt is null");
            }
        }

    }

}
