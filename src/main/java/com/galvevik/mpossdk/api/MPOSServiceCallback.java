package com.galvevik.mpossdk.api;

/**
 * Each operation ends in exactly one of these, except when the callback was cleared by a cancel or
 * replaced by a later call.
 */
public interface MPOSServiceCallback {

	// called by mpos service when operation done successfully
	// sometime object will be passed.
	// 		it can be last transaction response, reconciliation response.
	//  	it can be terminal data if we use the getTerminal Data service
	// if no object is passed the object will be null
	void onComplete(int code, String description, Object object);

	// called by mpos service when there is an error.
	//  any error from bluetooth or device will be here with appropriate code and message.
	void onFailed(int code, String description);
}
