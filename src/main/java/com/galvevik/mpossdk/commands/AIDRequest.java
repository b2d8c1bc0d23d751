/*
 * Builds the 'O' command frame with no body, so CommandRequest supplies all of it.
 */
package com.galvevik.mpossdk.commands;

public class AIDRequest extends CommandRequest {
    private static final byte COMMAND = 'O';

    public AIDRequest() {
        super(COMMAND, null);
        this.request = request;
    }

}
