/*
 * Supplies the body of the 'V' command: a prefix of STX and two spaces, the amount as twelve
 * zero-padded digits, and an optional print flag. CommandRequest.getRequest wraps this body in the
 * full frame.
 */
package com.galvevik.mpossdk.commands;

import com.galvevik.mpossdk.api.TransactionRequest;
import com.galvevik.mpossdk.util.HEXUtils;

import java.io.ByteArrayOutputStream;

public class PreAuthRequest extends CommandRequest {


    private final static byte COMMAND = 'V';

    public PreAuthRequest(TransactionRequest request) {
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

            // Strips dots and commas and left-pads to twelve digits, e.g. "100.00" becomes "10000"
            // and then "000000010000"; past twelve digits substring throws and only the prefix is
            // returned.
            if (transactionAmount.length() != 12) {
                transactionAmount = "000000000000".substring(transactionAmount.length()) + transactionAmount;
            }

            bos.write(transactionAmount.getBytes());

            String printFlag= request.getPrintFlag();

            if (printFlag != null && printFlag.length() > 0) {
                bos.write(TagPrintReq);

                bos.write(HEXUtils.hexStringToByteArray(printFlag));
            }
        } catch (Exception e) {
        }

        return bos.toByteArray();
    }

}
