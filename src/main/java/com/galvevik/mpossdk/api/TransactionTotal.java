package com.galvevik.mpossdk.api;

/**
 * One Total line of a host: transaction type, count and amount, as sent.
 */
public class TransactionTotal {
    String transactionType;
    String transactionTypeArb;
    /**
     * Count and total are kept as text, so no overflow or rounding can happen here; both are null
     * until set.
     */
    String count;
    String total;

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransactionTypeArb(String transactionTypeArb) {
        this.transactionTypeArb = transactionTypeArb;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
