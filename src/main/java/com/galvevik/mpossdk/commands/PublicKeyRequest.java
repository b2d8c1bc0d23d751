/*
 * Builds the 'P' command frame with no body, only the shared framing.
 */
package com.galvevik.mpossdk.commands;

public class PublicKeyRequest extends CommandRequest {
    private final static byte COMMAND = 'P';

    public PublicKeyRequest() {
        super(COMMAND, null);
        this.request = request;
    }
}
