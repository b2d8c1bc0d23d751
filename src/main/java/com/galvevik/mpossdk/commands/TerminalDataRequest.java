/*
 * Builds the '2' command frame with no body, only the shared framing.
 */
package com.galvevik.mpossdk.commands;

public class TerminalDataRequest extends CommandRequest {
    private final static byte COMMAND = '2';

    public TerminalDataRequest() {
        super(COMMAND, null);
        this.request = request;
    }

}
