/*
 * Builds the 'N' command frame with no body, only the shared framing.
 */
package com.galvevik.mpossdk.commands;

public class RetailerDataRequest extends CommandRequest {

    private final static byte COMMAND = 'N';

    public RetailerDataRequest() {
        super(COMMAND, null);
        this.request = request;
    }


}
