/*
 * Builds the 'F' command frame with no body, only the shared framing.
 */
package com.galvevik.mpossdk.commands;

public class HideMenuRequest extends CommandRequest {
    private final static byte COMMAND = 'F';

    public HideMenuRequest() {
        super(COMMAND, null);
        this.request = request;
    }
}
