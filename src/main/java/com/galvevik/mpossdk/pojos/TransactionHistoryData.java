/*
 * Holds one history entry as strings set field by field. Amounts and dates keep their received
 * text, so sorting or summing entries needs the reader to parse them first.
 */
package com.galvevik.mpossdk.pojos;

/**
 * One transactionData entry of a transaction history.
 */
public class TransactionHistoryData {
    /**
     * The amount is text, so "10.5" and "10.50" stay different strings.
     */
    private String txnAmount;
    private String transactionId;
    private String invoiceNumber;
    private String phoneNumber;
    private String transactionType;
    private String authId;
    /**
     * originDate and txnDate are kept separately. No ordering or other relation is enforced
     * between them.
     */
    private String originDate;
    private String txnDate;
    /**
     * Status is free text. No allowed set of values is checked here.
     */
    private String status;

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setOriginDate(String originDate) {
        this.originDate = originDate;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
