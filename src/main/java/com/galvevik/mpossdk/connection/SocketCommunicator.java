package com.galvevik.mpossdk.connection;

import android.os.AsyncTask;
import android.util.Log;

import com.galvevik.mpossdk.bluetooth.DeviceDataListener;
import com.galvevik.mpossdk.util.HEXUtils;
import com.galvevik.mpossdk.wifi.SocketConnectionListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Arrays;

/**
 * Writes one hex request on an already open socket, then streams every read chunk to the data
 * listener until the task is cancelled or the socket reaches end of stream.
 */
public class SocketCommunicator extends AsyncTask<String, Void, String> {

    private String mRequest = null;
    private Socket mSocket = null;
    private DeviceDataListener mDataListener = null;
    String mResponse = "";
    SocketConnectionListener mConnectionListener;

    public SocketCommunicator(Socket socket, DeviceDataListener dataListener,
                              SocketConnectionListener connectionListener, String request) {
        mRequest = request;
        mDataListener = dataListener;
        mSocket = socket;
        mConnectionListener = connectionListener;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            final ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024);
            byte[] chunk = new byte[1024];
            int count;

            InputStream in = mSocket.getInputStream();
            OutputStream out = mSocket.getOutputStream();
            try {
                // A write failure is swallowed and the reads still run, so the caller only sees a
                // missing reply.
                out.write(HEXUtils.hexStringToByteArray(mRequest));
            } catch (Exception e) {
            }

            // Keep reading until the task is cancelled or the device closes the socket
            do {

                // in.read blocks, so cancelling the task only takes effect after the next chunk
                // arrives or the socket closes.
                count = in.read(chunk);
                // At end of stream read returns -1, and the loop ends.
                if (count != -1) {
                    buffer.write(chunk, 0, count);
                    mResponse = buffer.toString("UTF-8");
                    mDataListener.onSerialReadRaw(Arrays.copyOf(chunk, count));
                    Log.d("Response:", mResponse);
                }

            }
            while (count != -1 && !isCancelled());
            // a socket the device closed is closed here too, so the next send connects again
            if (count == -1) mSocket.close();


        } catch (UnknownHostException e) {
            e.printStackTrace();
            // Any failure, including one from the listener itself, is reported as a connection
            // error and recorded as the task result.
            mConnectionListener.onConnectionError();
            mResponse = "UnknownHostException: " + e.toString();
        } catch (IOException e) {
            e.printStackTrace();
            mConnectionListener.onConnectionError();
            mResponse = "IOException: " + e.toString();
        }
        catch (Exception e) {
            e.printStackTrace();
            mConnectionListener.onConnectionError();
            mResponse = "IOException: " + e.toString();
        }

        return mResponse;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

    }

}
