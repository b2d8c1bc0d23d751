package com.galvevik.mpossdk.processor;

import android.util.Log;

import com.galvevik.mpossdk.api.Status;
import com.galvevik.mpossdk.commands.CheckExistenceRequest;
import com.galvevik.mpossdk.connection.ConnectionManager;
import com.galvevik.mpossdk.util.HEXUtils;

/**
 * This class process the one time existence request
 */
public class CheckExistenceCommandProcessor extends CommandProcessor {

/**
 * This constructor constructs the CheckExistence command to be sent.
 * @param connectionManager The connection manager that is used to convey the command.
 */
     public CheckExistenceCommandProcessor(ConnectionManager connectionManager)
     {
         // Reports STATUS_DEVICE_READY on success and times out after 5 seconds.
         super(5, false, Status.STATUS_DEVICE_READY, Status.STATUS_DEVICE_TIMEOUT, new CheckExistenceRequest(), connectionManager);
     }

    @Override
    public void onError(Status statusCode) {
        callback.onFailed(statusCode.getCode(), statusCode.getDescription());
    }

    @Override
    public void onSuccess() {

    }

    /**
     * Overriden interface method to receive the bytes data.
     * @param data The raw data in byte array
     */
    @Override
    public void onSerialReadRaw(byte[] data) {
        Log.d("BT Data Received:", HEXUtils.byteArrayToHexString(data));
        // This override replaces the XML reassembly, and only the first byte is checked. ACK or
        // ACK2 means the device answered; any other value is reported as busy.
        if(data[0] == ACK || data[0] == ACK2) {
            callback.onComplete(successStatusCode.getCode(), successStatusCode.getDescription(), null);
        } else {
            callback.onFailed(Status.STATUS_DEVICE_BUSY.getCode(), Status.STATUS_DEVICE_BUSY.getDescription());
        }
        // This runs after the callback, so the timeout timer is still pending while the callback
        // executes.
        cancelTransaction();
    }

    @Override
    protected void checkExistence() {

    }
}
