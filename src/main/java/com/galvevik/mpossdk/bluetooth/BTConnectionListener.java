/*
 * Callbacks through which a Bluetooth serial link reports adapter problems and connection progress
 * to its owner.
 */
package com.galvevik.mpossdk.bluetooth;

/**
 * Bluetooth link events of a SerialDevice.
 */
public interface BTConnectionListener {
    void onBluetoothNotSupported();

    void onBluetoothDisabled();

    void onBluetoothDeviceDisconnected();

    void onBluetoothDeviceConnected(String name, String address);

    void onConnectingBluetoothDevice();
}
