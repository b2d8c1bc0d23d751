package com.galvevik.mpossdk.webservices;

/**
 * HTTP request methods; the name is sent as the request method.
 */
public enum HTTPMethod {
	/**
	 * The constant name is the method string, so keep the names upper case.
	 */
	GET, POST, DELETE
}
