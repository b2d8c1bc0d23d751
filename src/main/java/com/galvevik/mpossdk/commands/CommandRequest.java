/*
 * Assembles a command frame for the terminal and returns it as a hex string. Subclasses pass a
 * command byte and an optional TransactionRequest to the constructor and override getRequestBody;
 * getRequest calls that hook, then adds the header, length, optional additional data and trailer.
 */
package com.galvevik.mpossdk.commands;

import com.galvevik.mpossdk.api.TransactionRequest;
import com.galvevik.mpossdk.util.HEXUtils;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

public class CommandRequest {

    protected byte command = 0 ;

    protected byte STX = 2;

    protected byte ETX = 3;

    /**
     * Written unchanged as the frame's final byte.
     */
    protected byte LRC = '2';

    protected byte TagRRN = (byte) 0x82;

    protected byte TagMaskedPan = 'g';

    /**
     * Decimal 39 marks the print-request field in subclass bodies.
     */
    protected byte TagPrintReq = 39;

    protected byte TagCashback = (byte) 0x82;

    protected byte TagAuthCode = 0x65;

    /**
     * Precedes the additional-data field, which is its three-digit length followed by the text.
     */
    protected byte AdditionalDataCode = 8;

    TransactionRequest request;

    public CommandRequest(byte command, TransactionRequest request) {

        this.command =  command;
        this.request =  request;

    }

    public String getRequest() {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        byte commandBody[] = getRequestBody();

        String additionalData = "";
        try {
            if(request != null) {
                if (request.getAdditionalData() != null) {
                    additionalData = request.getAdditionalData();
                }
            }
            bos.write(STX);
            bos.write('0');
            bos.write(command);

            String additionalDataLength = "";

            if(additionalData != null && additionalData.length() > 0) {

                // Three decimal digits, e.g. 5 characters gives "005".
                additionalDataLength = String.format(Locale.US, "%03d", additionalData.length());
            }

            // With a null body len stays 0; otherwise a 15-byte amount body with additional data
            // "ABCDE" gives 15 + 3 + 5 + 1 = 24, written as "024", the 1 counting the zero byte
            // written before ETX.
            int len = 0;
            if(commandBody!=null) {
                len += commandBody.length;
                len += additionalDataLength.getBytes().length;
                len += additionalData.length();
                len += 1;
            }
            String strlen = String.format(Locale.US, "%03d", len);

            bos.write(strlen.getBytes());
            if(commandBody != null) {
                bos.write(commandBody);
            }
            if(additionalData != null && additionalData.length() > 0) {
                bos.write(AdditionalDataCode);
                bos.write(additionalDataLength.getBytes());
                bos.write(additionalData.getBytes());
            }
            bos.write(0);

            bos.write(ETX);
            bos.write(LRC);

            return HEXUtils.byteArrayToHexString(bos.toByteArray());
        } catch (Exception e) {
            e.getMessage();
        }

        return "";
    }

    protected byte[] getRequestBody() {

        return null;

    }
}
