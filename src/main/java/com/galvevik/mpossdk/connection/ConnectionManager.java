/*
 * Routes each outgoing request either to a Wi-Fi socket client or to the serial device, chosen
 * from connection settings reloaded from storage on every send. It also turns link events from
 * both transports into calls on a single MPOSServiceCallback. The callback stored is the one
 * passed to the latest sendRequest, so every later link event, from either transport, is reported
 * to it. Replies do not come back through this class: the serial device's data listener is handed
 * to the socket client, so both transports deliver incoming bytes to the same listener.
 */
package com.galvevik.mpossdk.connection;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.galvevik.mpossdk.api.ConnectionType;
import com.galvevik.mpossdk.api.MPOSServiceCallback;
import com.galvevik.mpossdk.api.Status;
import com.galvevik.mpossdk.bluetooth.BTConnectionListener;
import com.galvevik.mpossdk.bluetooth.DeviceDataListener;
import com.galvevik.mpossdk.bluetooth.SerialDevice;
import com.galvevik.mpossdk.util.HEXUtils;
import com.galvevik.mpossdk.wifi.SocketClient;
import com.galvevik.mpossdk.wifi.SocketConnectionListener;

/**
 * Process-wide singleton that routes requests to Wi-Fi or Bluetooth according to the stored
 * connection settings, and turns link events into calls on the current callback.
 */
public class ConnectionManager implements BTConnectionListener, SocketConnectionListener {

    /**
     * Never set, so it stays false and the real transport path runs.
     */
    private static boolean mockConnection;

    SocketClient mSocketClient;
    MPOSServiceCallback mCallback;
    SerialDevice mSerialDevice;
    Context mContext;
    private static ConnectionManager sConnectionManager;

    private ConnectionManager(Context context) {
        mContext = context;
    }

    /**
     * Creates the shared instance on first use only, but every call replaces its serial device and
     * context, so all later sends use the last caller's objects.
     */
    public static ConnectionManager getInstance(Context context, SerialDevice serialDevice) {
        if (sConnectionManager == null) {
            sConnectionManager = new ConnectionManager(context);
        }
        sConnectionManager.mSerialDevice = serialDevice;
        sConnectionManager.mContext = context;
        return sConnectionManager;

    }

    /**
     * Installs the listener on the serial device; sendRequest later passes this same listener to
     * the socket client, so it receives replies on either transport.
     */
    public void setDataListener(DeviceDataListener listener) {
        mSerialDevice.setSerialListener(listener);
    }

    /**
     * Strips the separators from the connected device's address, so "AA:BB:CC:DD:EE:FF" becomes
     * "AABBCCDDEEFF"; the mock value keeps its colons.
     */
    public String getDeviceID() {
        if (mockConnection) {
            return "11:22:33:44:55:66";
        } else {
            return mSerialDevice.getConnectedDeviceAddress().replaceAll(":", "");
        }
    }


    public void sendRequest(String request, final MPOSServiceCallback callback) {

        // Stored before anything can fail, so the link events below report to this request's
        // callback.
        mCallback = callback;
        // Reloaded on each send, so settings stored since the previous send take effect on this
        // one.
        ConnectionSettings.loadConnectionSettings(mContext);

        if (mockConnection) {
            if (ConnectionSettings.getConnectionType() == ConnectionType.CONNECTION_TYPE_WIFI) {
                mSocketClient = SocketClient.getInstance(ConnectionSettings.getIpAddress(),
                        ConnectionSettings.getPortNumber(), this);

                mSocketClient.send(request, mSerialDevice.getSerialListener());
            }
            // Feed the listener its own mock response after a short delay
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The listener's mock reply is encoded with the windows-1256 charset
                            // and delivered as if read from the device 4000 ms later; any failure
                            // here is swallowed.
                            try {
                                mSerialDevice.getSerialListener().onSerialReadRaw(
                                        mSerialDevice.getSerialListener().getMockResponse().getBytes("windows-1256"));
                            } catch (Exception e) {
                            }

                        }
                    },
                    4000);
            // Returns before the write log at the end, so mock sends are not logged.
            return;
        } else {
            try {
                if (ConnectionSettings.getConnectionType() == ConnectionType.CONNECTION_TYPE_WIFI) {
                    // SocketClient.getInstance receives this manager as its connection listener,
                    // which is how the onConnection methods below get called.
                    mSocketClient = SocketClient.getInstance(ConnectionSettings.getIpAddress(),
                            ConnectionSettings.getPortNumber(), this);
                    mSocketClient.send(request, mSerialDevice.getSerialListener());
                } else {
                    // The request string goes through HEXUtils.hexStringToByteArray before the
                    // serial write, so it must be in the form that helper accepts; the Wi-Fi path
                    // passes the string unchanged.
                    mSerialDevice.write(HEXUtils.hexStringToByteArray(request));
                }
            } catch (Exception e) {
                // A failure on either transport drops the socket client reference and is reported
                // as STATUS_BLUETOOTH_SEND_FAILED, on the Wi-Fi path too.
                mSocketClient = null;
                // The inner catch keeps an exception thrown by the callback from escaping
                // sendRequest; it is only logged.
                try {
                    callback.onFailed(Status.STATUS_BLUETOOTH_SEND_FAILED.getCode(),
                            Status.STATUS_BLUETOOTH_SEND_FAILED.getDescription());
                } catch (Exception ex) {
                    Log.e("Exception:", "callback context is null");
                }
            }
        }
        Log.d("BT Data Write:", request);

    }

    @Override
    public void onConnectingBluetoothDevice() {

    }

    @Override
    public void onBluetoothDeviceConnected(String name, String address) {

    }

    /**
     * Link events are not tied to a request; each one goes to whichever callback the latest
     * sendRequest stored.
     */
    @Override
    public void onBluetoothNotSupported() {
        mCallback.onFailed(Status.STATUS_BLUETOOTH_NOT_SUPPORTED.getCode(),
                Status.STATUS_BLUETOOTH_NOT_SUPPORTED.getDescription());
    }

    @Override
    public void onBluetoothDisabled() {
        mCallback.onFailed(Status.STATUS_BLUETOOTH_NOT_ENABLED.getCode(),
                Status.STATUS_BLUETOOTH_NOT_ENABLED.getDescription());
    }

    @Override
    public void onBluetoothDeviceDisconnected() {
        mCallback.onFailed(Status.STATUS_BLUETOOTH_DISCONNECTED.getCode(),
                Status.STATUS_BLUETOOTH_DISCONNECTED.getDescription());

    }

    @Override
    public void onConnectionTimeout() {
        mCallback.onFailed(Status.STATUS_DEVICE_TIMEOUT.getCode(),
                Status.STATUS_DEVICE_TIMEOUT.getDescription());
    }

    @Override
    public void onConnectionError() {
        mCallback.onFailed(Status.STATUS_DEVICE_CONNECTION_ERROR.getCode(),
                Status.STATUS_DEVICE_CONNECTION_ERROR.getDescription());
    }

    @Override
    public void onConnectionSuccess() {
        // A successful link is reported through onComplete with STATUS_BLUETOOTH_CONNECTED and no
        // data, whichever transport connected.
        mCallback.onComplete(Status.STATUS_BLUETOOTH_CONNECTED.getCode(),
                Status.STATUS_BLUETOOTH_CONNECTED.getDescription(), null);
    }

}
