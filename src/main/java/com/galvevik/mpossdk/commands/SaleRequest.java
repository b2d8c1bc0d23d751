/*
 * Supplies the body of the '5' command: a prefix of STX and two spaces, the amount as twelve
 * zero-padded digits, and an optional print flag. CommandRequest.getRequest wraps this body in the
 * full frame.
 */
package com.galvevik.mpossdk.commands;

import com.galvevik.mpossdk.api.TransactionRequest;
import com.galvevik.mpossdk.util.HEXUtils;

import java.io.ByteArrayOutputStream;

public class SaleRequest extends CommandRequest {


    private final static byte COMMAND = '5';

    public SaleRequest(TransactionRequest request) {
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

            // For example "9,99" becomes "999" and then "000000000999"; an amount over twelve
            // digits makes substring throw, so the body ends after its prefix.
            if (transactionAmount.length() != 12) {
                transactionAmount = "000000000000".substring(transactionAmount.length()) + transactionAmount;
            }

            bos.write(transactionAmount.getBytes());

            String printFlag = request.getPrintFlag();

            if (printFlag!= null && printFlag.length() > 0) {
                bos.write(TagPrintReq);

                bos.write(HEXUtils.hexStringToByteArray(printFlag));


            }
        } catch (Exception e) {
        }

        return bos.toByteArray();
    }


}
