/*
 * Public side of WebServiceMaster that stores request headers and sends POST requests.
 */
package com.galvevik.mpossdk.webservices;

import com.galvevik.mpossdk.util.APIResult;

import java.io.Serializable;

public class WebServices extends WebServiceMaster implements Serializable {

	private static final long serialVersionUID = 6555261223959575749L;


	public void addHeader(String key, String value) {
		// A null key or value is ignored, a repeated key replaces the earlier value, and stored
		// headers are sent with every later request on this instance.
		if (key != null && value != null) {
			headers.put(key, value);
		}
	}

	public APIResult callPostWebRequest(String currentURL, HttpContentType contentType, String inputString) {

			return super.callWebRequest(currentURL,HTTPMethod.POST,contentType, inputString);

	}


	@Override
	public void closeConnection() {
		super.closeConnection();
	}

}
