/*
 * Supplies the one-byte body of the 'Y' command from a language name given to the constructor.
 */
package com.galvevik.mpossdk.commands;

import java.io.ByteArrayOutputStream;

public class SetLanguageRequest  extends CommandRequest{

    private final static byte COMMAND = 'Y';

    private String language;

    public SetLanguageRequest(String language){
        super(COMMAND, null);
        this.language = language;
        this.request = request;
    }


    @Override
    protected byte[] getRequestBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            // Only an exact, case-sensitive "English" sends '0'; any other name sends '1', and a
            // null name throws here, leaving the body empty.
            if (language.equals("English")) {
                bos.write('0');
            } else {
                bos.write('1');
            }
        } catch (Exception e) {
        }
        return bos.toByteArray();
    }
}
