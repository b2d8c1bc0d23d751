/*
 * Carries the inputs of one terminal transaction in a mutable holder that the caller fills.
 * Amounts, the print flag and the reference fields are plain strings. Nothing here validates or
 * formats them, so any format rule belongs to the code that reads them, and each field stays null
 * until its setter runs.
 */
package com.galvevik.mpossdk.api;

/**
 * A transaction to run on the terminal. Amounts are kept as the caller's text.
 */
public class TransactionRequest {
    /**
     * Picks the kind of transaction. It is null until set, and nothing here supplies a default.
     */
    private TransactionType transactionType;
    /**
     * Kept as the caller's text, so "10" and "10.00" stay different values and neither is parsed
     * or rounded.
     */
    private String transactionAmount;
    /**
     * Independent of transactionAmount. Nothing here checks that the cashback fits within the
     * amount or that it is present.
     */
    private String cashbackAmount;
    /**
     * A string, not a boolean, so whatever text the caller passes is kept unchanged.
     */
    private String printFlag;
    private String phoneNumber;
    private String email;
    private String userId;
    private String deviceId;
    private String rrn;
    private String authCode;
    /**
     * Stored exactly as passed. No masking or length check is applied here.
     */
    private String maskedPan;
    private String additionalData;

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getCashbackAmount() {
        return cashbackAmount;
    }

    public void setCashbackAmount(String cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public String getPrintFlag() {
        return printFlag;
    }

    public void setPrintFlag(String printFlag) {
        this.printFlag = printFlag;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    public String getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }
}
