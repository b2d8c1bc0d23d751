/*
 * Builds the 'S' command frame with no body, only the shared framing.
 */
package com.galvevik.mpossdk.commands;

public class AppSettingsRequest extends CommandRequest {
    private static final byte COMMAND = 'S';

    public AppSettingsRequest() {
        super(COMMAND, null);
        this.request = request;
    }

}
