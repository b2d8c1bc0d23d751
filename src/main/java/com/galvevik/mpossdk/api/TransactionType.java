/*
 * Lists transaction kinds, each with a numeric value and a display name, and resolves either one
 * back to a constant, falling back to SALE when nothing matches.
 */
package com.galvevik.mpossdk.api;

public enum TransactionType {

    SALE(1, "SALE"),
    REFUND(2, "REFUND"),
    CASHBACK(3, "CASHBACK"),
    ADVICE(4, "ADVICE"),
    CASH_ADVANCE(5, "CASH ADV"),
    PREAUTH(6, "PREAUTH"),
    VOID(7, "VOID"),
    RECONCILIATION(8, "RECONCILIATION"),
    REVERSAL(9, "REVERSAL");

    int value;
    String name;

    TransactionType(int value, String name){
        this.value = value;
        this.name = name;
    }

    /**
     * Linear scan by value: 7 gives VOID, while 0 or 10 gives SALE rather than null.
     */
    public static TransactionType getTransactionType(int type) {
        for (TransactionType value : TransactionType.values()) {
            if (value.getValue() == type) {
                return value;
            }
        }
        return SALE;
    }

    /**
     * Matches the display name exactly and case-sensitively, so "CASH ADV" gives CASH_ADVANCE, but
     * "CASH_ADVANCE", "sale" or null gives SALE.
     */
    public static TransactionType getTransactionType(String name) {
        for (TransactionType value : TransactionType.values()) {
            if (value.getName().equals(name)) {
                return value;
            }
        }
        return SALE;
    }

    public int getValue(){
        return this.value;
    }

    public String getName(){
        return this.name;
    }
}
