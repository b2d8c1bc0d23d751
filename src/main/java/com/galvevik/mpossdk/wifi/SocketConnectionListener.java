/*
 * Callbacks through which SocketClient reports connection outcomes from its worker threads.
 */
package com.galvevik.mpossdk.wifi;

public interface SocketConnectionListener {

    public void onConnectionSuccess();

    public void onConnectionError();

    public void onConnectionTimeout();
}
