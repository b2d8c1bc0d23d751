package com.galvevik.mpossdk.processor;

import android.util.Log;

import com.galvevik.mpossdk.api.Status;
import com.galvevik.mpossdk.api.TerminalData;
import com.galvevik.mpossdk.commands.TerminalDataRequest;
import com.galvevik.mpossdk.connection.ConnectionManager;
import com.galvevik.mpossdk.util.HEXUtils;

/**
 * Reads the terminal and merchant identifiers from a raw reply that holds a fixed-width field
 * after the marker "12024".
 */
public class TerminalDataCommandProcessor extends CommandProcessor {

    public TerminalDataCommandProcessor(ConnectionManager connectionManager) {
        super(5, false, Status.STATUS_SUCCESS,
                Status.STATUS_DEVICE_TIMEOUT, new TerminalDataRequest(), connectionManager);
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
        // Uses the platform default charset; the fields read below are expected to be single-byte
        // characters. The reply may come in several reads, so the chunks are joined.
        String receivedDataStr = responseString.append(new String(received)).toString();
        Log.d("BT Data Received HEX: ", HEXUtils.byteArrayToHexString(received));
        Log.d("Received data String:", receivedDataStr);

        int startIdx = receivedDataStr.indexOf("12024");

        TerminalData terminalData = new TerminalData();

        // marker is followed by an 8 character TID and a 15 character MID
        if (startIdx != -1 && receivedDataStr.length() >= startIdx + 5 + 8 + 15) {
            String tid = receivedDataStr.substring(startIdx + 5, startIdx + 5 + 8);
            String mid = receivedDataStr.substring(startIdx + 5 + 8, startIdx + 5 + 8 + 15);

            terminalData.setTID(tid);
            terminalData.setMID(mid);

            try {
                callback.onComplete(Status.STATUS_SUCCESS.getCode(), Status.STATUS_SUCCESS.getDescription(), terminalData);
            } catch (Exception e) {
                Log.e("Exception: ", "callback context may be null");
            }
            // Until the marker and both fields have arrived, the command stays open until another
            // read or the timeout.
            cancelTransaction();
        }
    }
}
