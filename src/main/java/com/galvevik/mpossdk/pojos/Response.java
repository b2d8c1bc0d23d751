/*
 * Holds the result fields of a transaction reply as strings, each set one at a time and null until
 * set.
 */
package com.galvevik.mpossdk.pojos;

/**
 * Fields of a TransactionResponse.
 */
public class Response {
    /**
     * The error code and the message are independent. Setting a code does not fill in a message.
     */
    private String errorCode;
    private String errorMessage;
    /**
     * switchTxnId and sppsTxnId are two separate ids, each with a getter and a setter, and neither
     * is derived from the other.
     */
    private String switchTxnId;
    private String sppsTxnId;
    private String txnAmount;
    private String authResponseCode;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getSwitchTxnId() {
        return switchTxnId;
    }

    public void setSwitchTxnId(String switchTxnId) {
        this.switchTxnId = switchTxnId;
    }

    public String getSppsTxnId() {
        return sppsTxnId;
    }

    public void setSppsTxnId(String sppsTxnId) {
        this.sppsTxnId = sppsTxnId;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public void setAuthResponseCode(String authResponseCode) {
        this.authResponseCode = authResponseCode;
    }
}
