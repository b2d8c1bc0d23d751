/*
 * Builds the 'M' command frame with no body; CommandRequest supplies all framing.
 */
package com.galvevik.mpossdk.commands;

public class ConnectionSettingsRequest  extends CommandRequest {
    private final static byte COMMAND = 'M';

    public ConnectionSettingsRequest() {
        super(COMMAND, null);
        this.request = request;
    }
}
