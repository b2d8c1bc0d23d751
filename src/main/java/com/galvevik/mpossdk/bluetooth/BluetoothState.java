/*
 * Remembers one device in static fields shared across the whole process. Memory and the preference
 * file only sync when saveConnectionState or loadConnectionState is called, so setConnectionState
 * alone persists nothing. After a process restart, loadConnectionState must run before getDevice
 * can return the stored device.
 */
package com.galvevik.mpossdk.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last connected Bluetooth device, kept in static fields and in SharedPreferences so that a
 * later connect can reach it again without a selection.
 */
public class BluetoothState {
    private static final String MyPREFERENCES = "BTSTATE";
    private static final String connectedKey = "ConnectedKey";
    private static final String addressKey = "AddressKey";
    private static final String nameKey = "NameKey";

    /**
     * These defaults mean nothing is remembered until the state is set or loaded.
     */
    private static boolean connected = false;
    private static String deviceAddress = null;
    private static String deviceName = null;

    public static void setConnectionState(boolean isConnected, String address, String name) {
        connected = isConnected;
        deviceAddress = address;
        deviceName = name;
    }

    public static void saveConnectionState(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).edit();
        // A null address or name is written as a stored null, so a later load returns null for it.
        editor.putBoolean(connectedKey, connected);
        editor.putString(addressKey, deviceAddress);
        editor.putString(nameKey, deviceName);
        // commit writes synchronously, so the values are on disk when this returns.
        editor.commit();
    }

    public static void loadConnectionState(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Missing keys fall back to disconnected and null, which makes getDevice return null.
        connected = sharedpreferences.getBoolean(connectedKey, false);
        deviceAddress = sharedpreferences.getString(addressKey, null);
        deviceName = sharedpreferences.getString(nameKey, null);
    }

    /**
     * The stored device, or null when none was connected before.
     */
    public static BluetoothDevice getDevice() {
        // Both checks are needed: a stored address with connected false still yields no device.
        if (!connected || deviceAddress == null) {
            return null;
        }
        // Builds a device object from the stored address without checking that it is paired or in
        // range.
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceAddress);
    }
}
