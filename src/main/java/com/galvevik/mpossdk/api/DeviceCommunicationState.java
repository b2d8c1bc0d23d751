/*
 * Lists the phases device communication can be in, NONE included.
 */
package com.galvevik.mpossdk.api;

public enum DeviceCommunicationState {
    NONE, CHECK_BUSY, TRANSACTION_IN_PROGRESS, GET_RETAILER_DATA, GET_LAST_TXN_DATA
}
