/*
 * Supplies the body of the 'T' command: a fixed prefix of STX and two spaces, the transaction
 * amount as twelve zero-padded digits, then an optional auth code and print flag.
 * CommandRequest.getRequest wraps this body in the full frame.
 */
package com.galvevik.mpossdk.commands;

import com.galvevik.mpossdk.api.TransactionRequest;
import com.galvevik.mpossdk.util.HEXUtils;

import java.io.ByteArrayOutputStream;

public class AdviceRequest extends CommandRequest {

    private final static byte COMMAND = 'T';

    public AdviceRequest(TransactionRequest request) {
        super(COMMAND, request);
        this.request = request;
    }

    @Override
    protected byte[] getRequestBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            bos.write(STX);
            bos.write(' ');
            bos.write(' ');

            String transactionAmount = request.getTransactionAmount();
            transactionAmount = transactionAmount.replace(".", "");
            transactionAmount = transactionAmount.replace(",", "");

            // Separators are stripped and the digits are left-padded to twelve, e.g. "12.50"
            // becomes "1250" and then "000000001250"; more than twelve digits makes substring
            // throw, and the catch below returns only the bytes written so far.
            if (transactionAmount.length() != 12) {
                transactionAmount = "000000000000".substring(transactionAmount.length()) + transactionAmount;
            }

            bos.write(transactionAmount.getBytes());

            String authCode= request.getAuthCode();

            // The auth code follows its tag with no length byte.
            if (authCode != null && authCode.length() > 0) {
                bos.write(TagAuthCode);
                bos.write(authCode.getBytes());
            }
            String printFlag = request.getPrintFlag();

            if (printFlag != null && printFlag.length() > 0) {
                bos.write(TagPrintReq);

                bos.write(HEXUtils.hexStringToByteArray(printFlag));
            }
        } catch (Exception exception) {
        }

        return bos.toByteArray();
    }


}
