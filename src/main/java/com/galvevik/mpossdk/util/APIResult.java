/*
 * Result passed between the web layer and callbacks; code 0 means success there, and response
 * holds the body text.
 */
package com.galvevik.mpossdk.util;

import java.io.Serializable;

/**
 * This Class will be response of all API methods.
 *
 */

public class APIResult implements Serializable
{

	public int code;
	public String message;
	public Object response;
	/**
	 * When true, RcMasterAsync never reports success and reports only certain -1 failures.
	 */
	public boolean isSaveAndForward = false;

	public static APIResult newInstance(int status, String message, Object response)
	{
		APIResult apiResult = new APIResult();
		apiResult.code = status;
		apiResult.message = message;
		apiResult.response = response;
		return apiResult;
	}
}
