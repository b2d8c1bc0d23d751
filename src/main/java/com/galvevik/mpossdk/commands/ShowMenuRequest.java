/*
 * Builds the 'E' command frame with no body, only the shared framing.
 */
package com.galvevik.mpossdk.commands;

public class ShowMenuRequest extends CommandRequest {

    private final static byte COMMAND = 'E';

    public ShowMenuRequest() {
        super(COMMAND, null);
        this.request = request;
    }

}
