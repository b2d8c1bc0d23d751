/*
 * Performs one HTTP request with HttpURLConnection and turns the outcome into an APIResult. A 200
 * or 201 gives code 0 with the body text, any other status gives that status with the error body,
 * and an exception gives a ConnectionErrors result. The last connection and stream are kept in
 * fields that each call overwrites, so closeConnection can release them later.
 */
package com.galvevik.mpossdk.webservices;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.galvevik.mpossdk.util.APIResult;
import com.galvevik.mpossdk.util.ApiUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.client.methods.HttpGet;

public class WebServiceMaster implements Serializable
{

	private HttpURLConnection httpsConnection = null;

	private InputStream connectionInputStream = null;

	protected HashMap<String, String> headers = new HashMap<>();

	/**
	 * Synchronized on this object, so requests through one instance run one at a time and do not
	 * overwrite each other's connection fields mid-call.
	 */
	protected synchronized APIResult callWebRequest(String currentURL,HTTPMethod method, HttpContentType contentType, String inputString)
	{
		if(httpsConnection == null)
		{
			ApiUtil.v("httpsConnection : NULL");
			return webService(currentURL, method, contentType, inputString);
		}
		else
		{
			ApiUtil.v("httpsConnection : NOT NULL");
			synchronized (httpsConnection)
			{
				return webService(currentURL, method, contentType, inputString);
			}
			
		}

	}

	private APIResult webService(String soapServerUrl, HTTPMethod method, HttpContentType contentType, String inputString)
	{

		APIResult responseResult = null;
		List<String> responseLines = null;

		ApiUtil.v("request : " + (inputString == null ? 0 : inputString.length()) + " characters");
		ApiUtil.v("URL : " + soapServerUrl);

		try
		{
			// certificates and host names are checked by the platform defaults
			httpsConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(soapServerUrl).openConnection());

			// When a timeout expires, SocketTimeoutException is thrown, and ConnectionErrors maps
			// it to code 2000.
			httpsConnection.setConnectTimeout(InternetConstants.connectionTimeout);
			httpsConnection.setReadTimeout(InternetConstants.connectionReadTimeout);

			if(method!= HTTPMethod.DELETE)
			{
				// Skipped for DELETE, so headers stored through WebServices never reach a DELETE
				// request.
				setHeaderToConnectionRequest(httpsConnection);
			}
			if (contentType != null)
			{
				httpsConnection.setRequestProperty("Content-Type", contentType.getName());
			}
			httpsConnection.setRequestMethod(method.name());
			httpsConnection.setUseCaches(false);
			httpsConnection.setDoInput(true);
			if(HTTPMethod.GET == method)
			{
				httpsConnection.setDoOutput(false);
			}
			else
			{
				httpsConnection.setDoOutput(true);
			}

			if (null != inputString)
			{
				// The length counts bytes in the platform default charset, the same encoding the
				// write below uses. For example, the ASCII body "XmlTransaction=a+b" is 18 bytes.
				String strLenth = Integer.toString(inputString.getBytes().length);
				httpsConnection.setRequestProperty("Content-Length", strLenth);
				DataOutputStream outStream = new DataOutputStream(httpsConnection.getOutputStream());
				outStream.write(inputString.getBytes());
				outStream.flush();
				outStream.close();
			}

			// Sends the request if needed and reads the status line; an IO error here goes to the
			// outer catch.
			int responseCode = httpsConnection.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK ||
					responseCode == HttpURLConnection.HTTP_CREATED)
			{
				String responseString = "";
				// read failures on a successful response are reported as the failed call's result
				try
				{
					responseLines = new ArrayList<>();
					ApiUtil.i("200 : Got Response From Webserver");
					connectionInputStream = httpsConnection.getInputStream();
					BufferedReader connectionResult = new BufferedReader(new InputStreamReader(connectionInputStream));

					String output = "";
					try
					{

						// Each line is followed by a separate "\r" entry, so the body "a\nb"
						// becomes "a\rb\r" once joined.
						while ((output = connectionResult.readLine()) != null)
						{
							responseLines.add(output);
							responseLines.add("\r");
						}
					} catch (OutOfMemoryError so)
					{
						so.printStackTrace();
						// The error is wrapped so the outer catch receives an Exception;
						// ConnectionErrors then returns the -1 unknown result.
						throw new Exception(so);
					} catch (Exception ex)
					{
						ex.printStackTrace();
						throw ex;
					}

					connectionResult.close();
				} catch (Exception e)
				{
					e.printStackTrace();
					throw e;
				}
				try
				{
					responseString = ApiUtil.concatenateStrings(responseLines);
				} catch (Exception e)
				{
					// If joining fails, responseString stays "" and the call still reports success
					// with an empty body.
					e.printStackTrace();
				}
				responseResult = APIResult.newInstance(0, "Success", responseString);
			} else {


				connectionInputStream = httpsConnection.getErrorStream();
				// a status without a body (204, a redirect) has no error stream
				if (connectionInputStream == null)
					connectionInputStream = new ByteArrayInputStream(new byte[0]);
				BufferedReader connectionResult = new BufferedReader(new InputStreamReader(connectionInputStream));

				String output = "";
				StringBuffer errorResponse = new StringBuffer();
				// A read failure here does not abort the call: an OutOfMemoryError appends only
				// '\r', and any other exception appends the last line read, so text already
				// gathered is kept.
				try {

					while ((output = connectionResult.readLine()) != null) {
						errorResponse.append(output);
						errorResponse.append('\r');
					}

				} catch (OutOfMemoryError so) {
					so.printStackTrace();
					errorResponse.append('\r');
				} catch (Exception ex) {
					ex.printStackTrace();
					errorResponse.append(output);
					errorResponse.append('\r');
				}

				connectionResult.close();


				// For example, a 500 reply gives code 500, the status line's reason phrase as the
				// message, and the error body as the response.
				responseResult = APIResult.newInstance(responseCode, httpsConnection.getResponseMessage(), errorResponse.toString());
			}

			connectionInputStream.close();

		} catch (Exception e)
		{
			e.printStackTrace();
			// For example, UnknownHostException gives code 404.
			responseResult = ConnectionErrors.getExceptionResult(e);
		}

		if (null != responseResult)
			ApiUtil.v("Response : " + responseResult.response);
		return responseResult;

	}

	/**
	 * Copies every stored header onto the connection, logging each key and value at debug level.
	 */
	private void setHeaderToConnectionRequest(HttpURLConnection connection)
	{

		for (String key : headers.keySet())
		{
			String value = headers.get(key);
			connection.setRequestProperty(key, value);
			Log.d(key + " : ", value);
		}

	}

	private void setHeaderToConnectionRequest(HttpGet httpGetRequest)
	{

		for (String key : headers.keySet())
		{
			String value = headers.get(key);
			httpGetRequest.addHeader(key, value);
		}

	}

	/**
	 * Releases the connection and stream from the most recent request; errors while closing are
	 * only printed.
	 */
	protected void closeConnection()
	{
		try
		{
			if (null != httpsConnection)
				httpsConnection.disconnect();

			if (null != connectionInputStream)
				connectionInputStream.close();
			
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
