/*
 * Keeps the transport choice, IP address and port in static fields that mirror the private
 * "PINPREF" SharedPreferences file. storeConnectionSettings writes only the file. The fields
 * change only when loadConnectionSettings runs, as ConnectionManager does before each send.
 */
package com.galvevik.mpossdk.connection;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvevik.mpossdk.api.ConnectionType;

import java.io.Serializable;

public class ConnectionSettings implements Serializable {

    private static final String MyPREFERENCES = "PINPREF";
    private static final String modeKey = "DeviceKey";
    private static final String ipAddressKey = "IpAddressKey";
    private static final String portNumberKey = "PortNumberKey";


    public static final int STATE_CONNECTED = 1;
    public static final int STATE_NOT_CONNECTED = 0;

    private static ConnectionType connectionType = ConnectionType.CONNECTION_TYPE_BT;
    private static String ipAddress = "0.0.0.0";
    private static String portNumber = "0";


    public static ConnectionType getConnectionType() {
        return connectionType;
    }

    public static String getIpAddress() {
        return ipAddress;
    }

    /**
     * Parsed on each call, so a stored port that is not a decimal integer, such as "", throws
     * NumberFormatException here rather than when it is stored.
     */
    public static int getPortNumber() {
        return Integer.parseInt(portNumber);
    }

    public static void loadConnectionSettings(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        try {
            // Missing keys fall back to mode 0, an empty IP and port "0". If a read throws, fields
            // already assigned keep their new values and the rest keep their old ones.
            connectionType = ConnectionType.getConnectionType(sharedpreferences.getInt(modeKey, 0));
            ipAddress = sharedpreferences.getString(ipAddressKey, "");
            portNumber = sharedpreferences.getString(portNumberKey, "0");
        } catch (Exception e) {

        }
    }

    public static void storeConnectionSettings(Context context, ConnectionType type, String ip,  String port) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(modeKey, type.getValue());
        editor.putString(ipAddressKey, ip);
        editor.putString(portNumberKey, port);
        // commit writes synchronously, so a load made right after this call sees the new values.
        editor.commit();
    }

}
