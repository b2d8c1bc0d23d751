/*
 * Supplies the body of the 'D' command, built from the caller's transaction request. Unlike the
 * amount-based commands it writes no prefix or amount: only the print-request tag and the bytes
 * decoded from the flag's hex text, or nothing when no flag is set.
 */
package com.galvevik.mpossdk.commands;

import com.galvevik.mpossdk.api.TransactionRequest;
import com.galvevik.mpossdk.util.HEXUtils;

import java.io.ByteArrayOutputStream;

public class CancellationRequest extends CommandRequest {
    private final static byte COMMAND = 'D';

    public CancellationRequest(TransactionRequest request){
        super(COMMAND, request);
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
