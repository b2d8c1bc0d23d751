/*
 * Builds the 'W' command frame with no body, only the shared framing.
 */
package com.galvevik.mpossdk.commands;

public class LastReconRequest extends CommandRequest {
    private final static byte COMMAND = 'W';

    public LastReconRequest() {
        super(COMMAND, null);
        this.request = request;
    }
}
