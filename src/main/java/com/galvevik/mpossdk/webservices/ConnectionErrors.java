/*
 * Maps an exception caught during a web call to an APIResult with an ApiStatusCode value and a
 * user-facing message, leaving response null. WebServiceMaster uses it for exceptions raised while
 * opening, writing or reading a connection.
 */
package com.galvevik.mpossdk.webservices;

import com.galvevik.mpossdk.util.APIResult;
import com.galvevik.mpossdk.util.ApiStatusCode;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.client.ClientProtocolException;

public class ConnectionErrors implements Serializable
{


    public static APIResult getExceptionResult(Exception exception)
    {
        if (null == exception.getClass())
        {
            return APIResult.newInstance(ApiStatusCode.EX_NULL_POINTER,"NULL Pointer Exception", null);
        }

        // Matching is by exact class name, so a subclass of a listed exception falls through to
        // the unknown result.
        String exceptionClassName = exception.getClass().getName();

        System.err.println(exception.toString());
        if (exceptionClassName.equals(UnknownHostException.class.getName()))
        {
            return APIResult.newInstance(ApiStatusCode.EX_UNKNOWN_HOST,"Please check your internet/wifi connection and try again.", null);
        }
        else if (exceptionClassName.equals(SocketTimeoutException.class.getName()))
        {
            return APIResult.newInstance(ApiStatusCode.EX_HTTP_SOCKET_TIMEOUT,"There was an issue with your connection. Please try the operation again or contact support if the issue persists", null);
        }
        else if (exceptionClassName.equals(ConnectException.class.getName()))
        {
            // This shares -1 with the encoding and unknown cases, so callers such as RcMasterAsync
            // cannot tell them apart by code.
            return APIResult.newInstance(ApiStatusCode.EX_CONNECTION,"Not able to communicate. Please check your connection", null);
        } else if (exceptionClassName.equals(ClientProtocolException.class.getName()))
        {
            return APIResult.newInstance(ApiStatusCode.EX_CLIENT_PROTOCOL,"Server Not Available", null);
        } else if (exceptionClassName.equals(UnsupportedEncodingException.class.getName()))
        {
            return APIResult.newInstance(ApiStatusCode.EX_ENCODING,"Unsupported Encoding. Please contact support with details of the issue", null);
        }
        // Anything else gets -1 and a message starting with its class name, such as
        // "java.io.IOException : Unknown Exception.". This includes the wrapped OutOfMemoryError
        // from WebServiceMaster, which arrives as java.lang.Exception.
        return APIResult.newInstance(ApiStatusCode.EX_UNKNOWN,exceptionClassName + " : Unknown Exception.", null);
    }

}
