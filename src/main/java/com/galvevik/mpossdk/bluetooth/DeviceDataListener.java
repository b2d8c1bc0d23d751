package com.galvevik.mpossdk.bluetooth;

/**
 * Receives the bytes read from and written to the terminal.
 */
public interface DeviceDataListener {
    /**
     * Each call gets a fresh array holding only the bytes of that read.
     */
    void onSerialReadRaw(byte[] data);

    void onSerialWriteRaw(byte[] data);

    /**
     * The reply fed back when the connection is mocked.
     */
    String getMockResponse();
}
