/*
 * Supplies the body of the 'K' command: the prefix, the twelve-digit amount, then an optional RRN,
 * masked PAN and print flag, in that order. CommandRequest.getRequest wraps the body in the frame.
 */
package com.galvevik.mpossdk.commands;

import com.galvevik.mpossdk.api.TransactionRequest;
import com.galvevik.mpossdk.util.HEXUtils;

import java.io.ByteArrayOutputStream;

public class RefundRequest extends CommandRequest {


    private final static byte COMMAND = 'K';

    public RefundRequest(TransactionRequest request) {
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

            // For example "7.99" becomes "799", padded to "000000000799".
            if (transactionAmount.length() != 12) {
                transactionAmount = "000000000000".substring(transactionAmount.length()) + transactionAmount;
            }

            bos.write(transactionAmount.getBytes());

            String rrn = request.getRrn();

            // The RRN follows its tag with no length byte, so its end is fixed only by what comes
            // next.
            if (rrn != null && rrn.length() > 0) {
                bos.write(TagRRN);
                bos.write(rrn.getBytes());
            }

            String maskedPan = request.getMaskedPan();

            if (maskedPan != null && maskedPan.length() > 0) {
                bos.write(TagMaskedPan);
                // One length byte; write(int) keeps only the low eight bits, so a 20-character PAN
                // writes 0x14.
                bos.write(maskedPan.length());
                bos.write(maskedPan.getBytes());
            }

            String printFlag = request.getPrintFlag();

            // The flag is hex text, decoded to raw bytes after its tag.
            if (printFlag != null && printFlag.length() > 0) {
                bos.write(TagPrintReq);

                bos.write(HEXUtils.hexStringToByteArray(printFlag));
            }
        } catch (Exception e) {
        }

        return bos.toByteArray();
    }

}
