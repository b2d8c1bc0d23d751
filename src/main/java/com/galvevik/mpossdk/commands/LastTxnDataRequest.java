package com.galvevik.mpossdk.commands;

/**
 * Command with no body, code 'B': the terminal answers with its last transaction result.
 */
public class LastTxnDataRequest extends CommandRequest {
    private final static byte COMMAND = 'B';

    public LastTxnDataRequest() {
        // Passes no body; only the command code 'B' is given.
        super(COMMAND, null);
    }
}
