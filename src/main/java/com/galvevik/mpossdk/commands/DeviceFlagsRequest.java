/*
 * Builds the 'R' command frame with no body, only the shared framing.
 */
package com.galvevik.mpossdk.commands;

public class DeviceFlagsRequest extends CommandRequest {
    private final static byte COMMAND = 'R';

    public DeviceFlagsRequest() {
        super(COMMAND, null);
        this.request = request;
    }

}
