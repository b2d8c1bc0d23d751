/*
 * Gives each API object its own WebServices, with its own headers and connection.
 */
package com.galvevik.mpossdk.webservices;

public class BaseAPI {

	protected WebServices mWebServices;
	
	protected BaseAPI() 
	{
		super();
		if(null==mWebServices)
		{
			mWebServices = new WebServices();
		}	
	} 
	
}
