/*
 * Supplies the body of the 'A' command, which is created without a transaction request. The body
 * holds at most the print-request tag followed by bytes decoded from the flag's hex text; no
 * prefix or amount is written.
 */
package com.galvevik.mpossdk.commands;

import com.galvevik.mpossdk.util.HEXUtils;

import java.io.ByteArrayOutputStream;

public class ReconciliationRequest extends CommandRequest {


    private final static byte COMMAND = 'A';

    public ReconciliationRequest() {
        super(COMMAND, null);
        this.request = request;
    }

    @Override
    protected byte[] getRequestBody() {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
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
