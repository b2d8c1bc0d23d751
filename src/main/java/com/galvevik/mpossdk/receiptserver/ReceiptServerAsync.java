/*
 * Background task that sends the constructor's message as a digital receipt and passes the result
 * to RcMasterAsync's routing.
 */
package com.galvevik.mpossdk.receiptserver;

import com.galvevik.mpossdk.util.APIResult;

public class ReceiptServerAsync extends RcMasterAsync {

    String message = null;

	public ReceiptServerAsync(String message) {
        this.message = message;
	}

    @Override
    protected APIResult doInBackground(Void... param) {
        return new ReceiptServerInterface(message).sendDigitalReceipt(null, null, null);
    }

}
