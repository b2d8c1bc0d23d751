/*
 * Keeps one process-wide client that opens a TCP socket to a set host and port and sends string
 * commands over it. Both connect and send do their blocking work on a new thread and report
 * through SocketConnectionListener from that thread. The socket is static and shared by connect,
 * send, disconnect and isConnected; whichever of connect or send finds none usable opens it, and
 * disconnect closes and clears it. Each send passes the socket to a new SocketCommunicator and
 * cancels the previous one, so at most one exchange is tracked.
 */
package com.galvevik.mpossdk.wifi;

import android.text.TextUtils;
import android.widget.TextView;

import com.galvevik.mpossdk.bluetooth.DeviceDataListener;
import com.galvevik.mpossdk.connection.SocketCommunicator;

import java.io.IOException;
import java.net.Socket;

public class SocketClient {

    private static SocketClient socketClient;
    TextView textResponse;
    String dstAddress;
    String response = "";
    private static Socket socket;
    SocketCommunicator socketCommunicator = null;
    int dstPort;
    SocketConnectionListener mConnectionListener;

    private SocketClient(String addr, int port, SocketConnectionListener connectionCallback) {
        this.dstAddress = addr;
        this.dstPort = port;
        this.textResponse = textResponse;
        this.mConnectionListener = connectionCallback;
    }

    /**
     * The first call stores the target without connecting. A later call with another host or port,
     * say port 9100 then 9101, closes the socket and starts a background connect. Each call
     * replaces the listener even when the target is unchanged.
     */
    public static SocketClient getInstance(String addr, int port, SocketConnectionListener connectionCallback) {
        if (socketClient == null) {
            socketClient = new SocketClient(addr, port, connectionCallback);
        }

        socketClient.mConnectionListener = connectionCallback;
        if (!TextUtils.equals(socketClient.dstAddress, addr) || socketClient.dstPort != port) {
            socketClient.disconnect();
            socketClient.dstAddress = addr;
            socketClient.dstPort = port;
            socketClient.connect(connectionCallback);
        }
        return socketClient;
    }

    /**
     * False when no socket is held; disconnect clears the field, so after it this returns false.
     */
    public boolean isConnected() {
        if (socket != null) {
            return socket.isConnected();
        }
        return false;
    }

    /**
     * Returns at once; the callback runs on the new thread, not the caller's.
     */
    public void connect(final SocketConnectionListener connectionCallback) {
        Thread t1 = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    try {
                        // An open socket is reused, and success is reported without a new connect;
                        // one closed at end of stream is replaced.
                        if (socket == null || !socket.isConnected() || socket.isClosed()) {
                            socket = new Socket(dstAddress, dstPort);
                        }

                        connectionCallback.onConnectionSuccess();
                    } catch (IOException e) {
                        connectionCallback.onConnectionError();
                    }
                } catch (Exception e) {
                    // Runtime exceptions, such as ones thrown from the callbacks, are only
                    // printed.
                    e.printStackTrace();
                }
            }
        });
        t1.start();
    }

    /**
     * Shares the instance lock with the block in send, so cancelling and replacing the tracked
     * exchange cannot interleave.
     */
    public synchronized void cancelTransaction() {
        if (socketCommunicator != null) {
            socketCommunicator.cancel(true);
            socketCommunicator = null;
        }
    }

    public void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A closed socket still reports isConnected(), so drop it to force a fresh connection
            socket = null;
        }
    }

    public void send(final String command, final DeviceDataListener listener) {

        // Cancels the current exchange before the worker starts, so a new command stops the old
        // one even while the socket is still opening.
        cancelTransaction();
        Thread t1 = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    try {
                        if (socket == null || !socket.isConnected() || socket.isClosed()) {
                            socket = new Socket(dstAddress, dstPort);
                        }
                        // Connection failures go to the listener held by the client, not to the
                        // data listener passed here. An exchange started since the cancel above is
                        // cancelled here, under the same lock, before this one is tracked.
                        synchronized (SocketClient.this) {
                            cancelTransaction();
                            socketCommunicator = new SocketCommunicator(socket, listener, mConnectionListener, command);
                            socketCommunicator.execute();
                        }
                    } catch (IOException e) {
                        mConnectionListener.onConnectionError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        t1.start();
    }
}
