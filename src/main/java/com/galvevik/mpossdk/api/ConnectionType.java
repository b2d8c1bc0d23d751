package com.galvevik.mpossdk.api;

/**
 * How the SDK reaches the terminal: Bluetooth or a TCP socket (called WiFi), stored by its value.
 */
public enum ConnectionType {
    /**
     * The int value is what gets stored, so keep these numbers fixed or saved settings will map to
     * the wrong type.
     */
    CONNECTION_TYPE_BT(0),
    CONNECTION_TYPE_WIFI(1);

    private final int value;

    ConnectionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown value falls back to Bluetooth, the default of the settings.
     */
    public static ConnectionType getConnectionType(int value) {
        for (ConnectionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return CONNECTION_TYPE_BT;
    }
}
