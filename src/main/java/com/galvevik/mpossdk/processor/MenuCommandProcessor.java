/*
 * Sends a show-menu or hide-menu request, chosen by the constructor flag, and reports the result
 * from the first raw byte of the reply. An ACK completes with the configured success status and no
 * payload, while any other byte fails with the menu-status failure. The transaction is cancelled
 * afterwards in both cases.
 */
package com.galvevik.mpossdk.processor;

import android.util.Log;

import com.galvevik.mpossdk.api.Status;
import com.galvevik.mpossdk.commands.CommandRequest;
import com.galvevik.mpossdk.commands.HideMenuRequest;
import com.galvevik.mpossdk.commands.ShowMenuRequest;
import com.galvevik.mpossdk.connection.ConnectionManager;
import com.galvevik.mpossdk.util.HEXUtils;

public class MenuCommandProcessor extends CommandProcessor {


    public MenuCommandProcessor(boolean isOpen, ConnectionManager connectionManager) {
        super(
                5,
                false,
                Status.STATUS_SUCCESS,
                Status.STATUS_DEVICE_TIMEOUT,
                getMenuStatusRequest(isOpen),
                connectionManager);
    }

    /**
     * Static so that it can be called inside the super(...) argument list before the instance
     * exists; true picks ShowMenuRequest and false picks HideMenuRequest.
     */
    private static CommandRequest getMenuStatusRequest(boolean isOpen) {
        CommandRequest request;
        if (isOpen) {
            request = new ShowMenuRequest();
        } else {
            request = new HideMenuRequest();
        }
        return request;
    }

    /**
     * Returns without any further check whatever checkExistenceRequired holds, and so replaces the
     * inherited behaviour.
     */
    @Override
    protected void checkExistence() {
        if (!checkExistenceRequired) {
            return;
        }
    }

    @Override
    public void onSuccess() {
        // No thing to do
    }

    @Override
    public void onError(Status errorStatus) {
        callback.onFailed(errorStatus.getCode(), errorStatus.getDescription());
    }

    @Override
    public void onSerialReadRaw(byte[] responseBytes) {
        Log.d("BT Data Received: ", HEXUtils.byteArrayToHexString(responseBytes));
        // Only the first byte decides the result, so the array must hold at least one byte; later
        // bytes are logged but not used.
        if (responseBytes[0] == ACK) {
            // Once ACK is received, consider it as success
            callback.onComplete(successStatusCode.getCode(), successStatusCode.getDescription(), null);
        } else {
            callback.onFailed(Status.STATUS_MENU_STATUS_FAILED.getCode(), Status.STATUS_MENU_STATUS_FAILED.getDescription());
        }
        // Runs after the callback in both branches.
        cancelTransaction();
    }
}
