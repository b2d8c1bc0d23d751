/*
 * Builds the 'L' command frame with no body, only the shared framing.
 */
package com.galvevik.mpossdk.commands;

public class CardSchemeRequest extends CommandRequest {
    private final static byte COMMAND = 'L';



    public CardSchemeRequest(){
        super(COMMAND, null);
        this.request = request;
    }


}
