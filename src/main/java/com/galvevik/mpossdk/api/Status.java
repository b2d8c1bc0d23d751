/*
 * Enumerates the SDK's own result codes, each pairing a numeric code with a fixed English
 * description; toString joins the two as "code: description", for example "6: Transaction already
 * in progress".
 */
package com.galvevik.mpossdk.api;

public enum Status {


    /**
     * Codes are not unique: 0 is shared by the three constants here, and 10 by
     * STATUS_TRANSACTION_TIMEOUT and STATUS_BLUETOOTH_SEND_FAILED, so compare constants rather
     * than getCode() values to tell them apart.
     */
    STATUS_SUCCESS (0, "Success"),
    STATUS_RECEIPT_SUCCESS (0, "Digital receipt sent successfully"),
    STATUS_DEVICE_READY(0, "Device ready to accept the transactions"),

    STATUS_BLUETOOTH_CONNECTED (1, "Bluetooth connected"),
    /**
     * STATUS_BLUETOOTH_DISCONNECTED and STATUS_BLUETOOTH_NOT_CONNECTED carry the same description
     * but different codes, 2 and 5.
     */
    STATUS_BLUETOOTH_DISCONNECTED (2, "Bluetooth not connected"),
    STATUS_BLUETOOTH_NOT_ENABLED (3, "Bluetooth not enabled"),
    STATUS_BLUETOOTH_NOT_SUPPORTED (4, "Bluetooth not supported"),

    STATUS_BLUETOOTH_NOT_CONNECTED (5, "Bluetooth not connected"),
    STATUS_TRANSACTION_ALREADY_IN_PROGRESS (6,  "Transaction already in progress"),
    STATUS_RECEIPT_FAIL (7,"Failure sending digital receipt"),
    STATUS_TRANSACTION_NOT_SUPPORTED (8,"Transaction not supported"),
    STATUS_DEVICE_BUSY (9,"Device busy, please check the device and try again"),
    STATUS_TRANSACTION_TIMEOUT(10, "Transaction timeout"),
    STATUS_BLUETOOTH_SEND_FAILED(10, "Error sending data to device"),
    STATUS_MENU_STATUS_FAILED(11, "Error settign the menu status"),
    STATUS_DEVICE_NOT_CONNECTED (12, "Device not connected"),
    STATUS_DEVICE_CONNECTION_ERROR (13, "Error connecting to device"),
    STATUS_DEVICE_TIMEOUT (14, "Connection Timeout"),
    STATUS_SET_LANGUAGE_FAILED (15, "Failed setting language"),
    STATUS_OPERATION_IN_PROGRESS (16, "Operation in progress"),
    /**
     * 999 sits outside the 0 to 16 run used by every other constant.
     */
    STATUS_GENERAL_FAILURE (999, "General Failure")
    ;

    private final int    code;
    private final String description;
    private Status(int code, String description){
        this.code = code;
        this.description = description;
    }

    public String getDescription(){
        return this.description;
    }

    public int getCode(){
        return this.code;
    }

    @Override
    public String toString(){
        return this.code + ": " + this.description;
    }
}
