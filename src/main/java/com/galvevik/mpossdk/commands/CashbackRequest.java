/*
 * Supplies the body of the 'X' command: the prefix, the purchase amount and, when given, the
 * cashback amount, each as twelve zero-padded digits, then an optional print flag. The cashback
 * field has no tag, so only its position right after the purchase amount identifies it.
 */
package com.galvevik.mpossdk.commands;

import com.galvevik.mpossdk.api.TransactionRequest;
import com.galvevik.mpossdk.util.HEXUtils;

import java.io.ByteArrayOutputStream;

public class CashbackRequest extends CommandRequest {

    private final static byte COMMAND = 'X';

    public CashbackRequest(TransactionRequest request) {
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

            // Same normalisation as the other amounts: "25.00" becomes "2500", then
            // "000000002500".
            if (transactionAmount.length() != 12) {
                transactionAmount = "000000000000".substring(transactionAmount.length()) + transactionAmount;
            }

            bos.write(transactionAmount.getBytes());


            String cashbackAmount= request.getCashbackAmount();

            // An absent or empty cashback amount omits all twelve digits, so the print tag follows
            // the purchase amount directly.
            if (cashbackAmount != null && cashbackAmount.length() > 0) {

                cashbackAmount = request.getCashbackAmount();
                cashbackAmount = cashbackAmount.replace(".", "");
                cashbackAmount = cashbackAmount.replace(",", "");

                if (cashbackAmount.length() != 12) {
                    // For example "5,00" becomes "500" and then "000000000500".
                    cashbackAmount = "000000000000".substring(cashbackAmount.length()) + cashbackAmount;
                }
                bos.write(cashbackAmount.getBytes());
            }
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
