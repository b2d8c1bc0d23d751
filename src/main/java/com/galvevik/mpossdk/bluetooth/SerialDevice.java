/*
 * Manages one RFCOMM link to a terminal. setup, or either check method, fetches the adapter.
 * connect opens the socket on a worker thread and then loops reading from it, while write sends
 * bytes on the caller's thread. The socket field is shared between that worker and callers of
 * write, stop and isConnected. Every chunk read and every buffer written is echoed to the data
 * listener. The connecting event fires on the caller's thread, and the connected and disconnected
 * events are posted to the main thread.
 */
package com.galvevik.mpossdk.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;

/**
 * Serial link to the terminal over a Bluetooth classic (RFCOMM) socket. Bytes read are handed to
 * the serial listener, which is also the data sink of the socket path. Link events reach the
 * connection listener on the main thread.
 */
public class SerialDevice {
    /**
     * The well-known Serial Port Profile UUID that RFCOMM serial services register under.
     */
    private static final UUID SERIAL_PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Context context;
    private final BTConnectionListener connectionListener;
    private DeviceDataListener serialListener;
    /**
     * Moves listener callbacks from the worker thread onto the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothSocket socket;
    private BluetoothDevice connectedDevice;

    public SerialDevice(Context context, BTConnectionListener connectionListener, DeviceDataListener serialListener) {
        this.context = context;
        this.connectionListener = connectionListener;
        this.serialListener = serialListener;
    }

    public void setup() {
        bluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /**
     * False, after telling the listener, when the device has no Bluetooth adapter.
     */
    public boolean checkBluetooth() {
        // Fetches the adapter lazily, so this check works even if setup was not called first.
        if (bluetoothAdapter == null) {
            setup();
        }
        if (bluetoothAdapter == null) {
            connectionListener.onBluetoothNotSupported();
            return false;
        }
        return true;
    }

    /**
     * False, after telling the listener, when the adapter is switched off.
     */
    public boolean isBluetoothEnabled() {
        // Needs bluetoothAdapter to be set, so checkBluetooth or setup must run first.
        if (bluetoothAdapter.isEnabled()) {
            return true;
        }
        connectionListener.onBluetoothDisabled();
        return false;
    }

    public boolean isConnected() {
        // Both checks matter: stop nulls the socket, and a non-null socket may already be
        // disconnected.
        return socket != null && socket.isConnected();
    }

    /**
     * Drops any earlier link so that the next connect starts from a fresh socket.
     */
    public void start() {
        stop();
    }

    public void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Set to null even when close fails, so isConnected and write treat the link as gone.
            socket = null;
        }
    }

    public Set<BluetoothDevice> getPairedDevices() {
        if (bluetoothAdapter == null) {
            setup();
        }
        // Null here means there is no adapter, not that no devices are paired.
        return bluetoothAdapter == null ? null : bluetoothAdapter.getBondedDevices();
    }

    /**
     * Opens the socket and then reads from it on a new thread until the link drops.
     */
    public void connect(final BluetoothDevice device) {
        connectionListener.onConnectingBluetoothDevice();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Closes any earlier socket first, so only this connect's socket stays open.
                    stop();
                    BluetoothSocket btSocket = device.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID);
                    // Discovery is cancelled before connecting because an ongoing scan slows down
                    // the connection.
                    bluetoothAdapter.cancelDiscovery();
                    btSocket.connect();
                    // The field is set only after connect succeeds, so write keeps throwing
                    // IOException until then.
                    socket = btSocket;
                    connectedDevice = device;
                    // The name is read on the worker thread and captured for the posted callback.
                    final String name = device.getName();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            connectionListener.onBluetoothDeviceConnected(name, device.getAddress());
                        }
                    });
                    InputStream in = btSocket.getInputStream();
                    // Reads in chunks of up to 1024 bytes. One reply may be split across chunks,
                    // for example a 1500-byte reply needs at least two reads, so the listener must
                    // reassemble frames.
                    byte[] buffer = new byte[1024];
                    int count;
                    // read blocks until data arrives. The loop ends on -1 at end of stream, or
                    // through an exception once the socket is closed.
                    while ((count = in.read(buffer)) != -1) {
                        if (serialListener != null) {
                            // Copies only the count bytes actually read, so the shared buffer can
                            // be overwritten by the next read.
                            serialListener.onSerialReadRaw(Arrays.copyOf(buffer, count));
                        }
                    }
                } catch (Exception e) {
                    // Both connect failures and read failures land here and fall through to the
                    // disconnect path.
                    e.printStackTrace();
                }
                // Reached on every exit of the worker, so a failed connect also reports
                // disconnected.
                connectedDevice = null;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        connectionListener.onBluetoothDeviceDisconnected();
                    }
                });
            }
        }).start();
    }

    /**
     * Runs on the caller's thread. The bytes are echoed to the listener only after the stream
     * write returns without an exception.
     */
    public void write(byte[] data) throws IOException {
        if (socket == null) {
            throw new IOException("Bluetooth device not connected");
        }
        socket.getOutputStream().write(data);
        if (serialListener != null) {
            serialListener.onSerialWriteRaw(data);
        }
    }

    public String getConnectedDeviceName() {
        // Valid only while a device is connected: connectedDevice is null before the first connect
        // and after a disconnect.
        return connectedDevice.getName();
    }

    public String getConnectedDeviceAddress() {
        return connectedDevice.getAddress();
    }

    public DeviceDataListener getSerialListener() {
        return serialListener;
    }

    /**
     * Can be swapped at any time. The read loop checks the field for every chunk, so a new
     * listener takes over mid-stream and null stops the echoes.
     */
    public void setSerialListener(DeviceDataListener serialListener) {
        this.serialListener = serialListener;
    }
}
