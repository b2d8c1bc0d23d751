/*
 * Builds the '1' command frame with no body, only the shared framing.
 */
package com.galvevik.mpossdk.commands;

public class CheckExistenceRequest extends CommandRequest {
    private final static byte COMMAND = '1';

    public CheckExistenceRequest(){
        super(COMMAND, null);
        this.request = request;
    }


}
