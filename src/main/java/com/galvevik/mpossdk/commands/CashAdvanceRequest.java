/*
 * Supplies the body of the 'G' command: a prefix of STX and two spaces, the amount as twelve
 * zero-padded digits, and an optional print flag. getRequest in CommandRequest wraps it in the
 * full frame.
 */
package com.galvevik.mpossdk.commands;

import com.galvevik.mpossdk.api.TransactionRequest;
import com.galvevik.mpossdk.util.HEXUtils;

import java.io.ByteArrayOutputStream;

public class CashAdvanceRequest extends CommandRequest {


    private final static byte COMMAND = 'G';

    public CashAdvanceRequest(TransactionRequest request) {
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

            // Dots and commas are removed first, so "1,000.00" yields "100000", padded with six
            // zeros to "000000100000"; an amount longer than twelve digits makes substring throw,
            // and the catch keeps only the prefix.
            if (transactionAmount.length() != 12) {
                transactionAmount = "000000000000".substring(transactionAmount.length()) + transactionAmount;
            }

            bos.write(transactionAmount.getBytes());

            String printFlag = request.getPrintFlag();

            if (printFlag != null && printFlag.length() > 0) {
                bos.write(TagPrintReq);

                bos.write(HEXUtils.hexStringToByteArray(printFlag));
            }
        } catch (Exception e) {
        }

        return bos.toByteArray();
    }


}
