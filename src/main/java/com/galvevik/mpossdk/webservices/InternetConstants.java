/*
 * Connect and read timeouts in milliseconds, read again on each request.
 */
package com.galvevik.mpossdk.webservices;

import java.io.Serializable;

public class InternetConstants implements Serializable
{

	public static int connectionTimeout = 10000;
	public static int connectionReadTimeout = 10000;
	
}
