/*
 * Sends a set-language request to the reader and ends the command on the first raw reply,
 * reporting either success or a set-language failure based on the reply's first byte.
 */
package com.galvevik.mpossdk.processor;

import android.util.Log;

import com.galvevik.mpossdk.api.Status;
import com.galvevik.mpossdk.commands.SetLanguageRequest;
import com.galvevik.mpossdk.connection.ConnectionManager;
import com.galvevik.mpossdk.util.HEXUtils;

public class SetLanguageCommandProcessor extends CommandProcessor {

    public SetLanguageCommandProcessor(String language, ConnectionManager connectionManager) {
        super(5, false, Status.STATUS_SUCCESS,
                Status.STATUS_DEVICE_TIMEOUT, new SetLanguageRequest(language), connectionManager);
    }

    @Override
    protected void checkExistence() {
        // no existence check is performed for this command
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Status status) {
        callback.onFailed(status.getCode(), status.getDescription());
    }

    @Override
    public void onSerialReadRaw(byte[] received) {
        Log.d("BT Data Received:", HEXUtils.byteArrayToHexString(received));
        // Only the first byte is checked: ACK completes with no payload, and anything else fails.
        // Later bytes are ignored.
        if(received[0] == ACK) {
            callback.onComplete(successStatusCode.getCode(), successStatusCode.getDescription(), null);
        } else {
            callback.onFailed(Status.STATUS_SET_LANGUAGE_FAILED.getCode(), Status.STATUS_SET_LANGUAGE_FAILED.getDescription());
        }

        // Runs after either callback, so a single reply always closes the command.
        cancelTransaction();
    }
}
