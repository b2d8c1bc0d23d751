/*
 * Logging helpers under one tag, gated by a constant flag set to true, plus a string joiner used
 * to build response bodies.
 */
package com.galvevik.mpossdk.util;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

public class ApiUtil implements Serializable
{
	private final static boolean DEBUG = true;
	public static final String TAG = "mPOS_API";

	public static void d(String message)
	{
		if(DEBUG)
		{
			Log.d(TAG, message);
		}
	}

	public static void v(String message)
	{
		if(DEBUG)
		{
			Log.v(TAG, message);
		}
	}

	public static void w(String message)
	{
		if(DEBUG)
		{
			Log.w(TAG, message);
		}
	}

	public static void i(String message)
	{
		if(DEBUG)
		{
			Log.i(TAG, message);
		}
	}

	public static void e(String message)
	{
		if(DEBUG)
		{
			Log.e(TAG, message);
		}
	}

	/**
	 * A null list returns null and an empty list returns "". Otherwise the first pass sizes the
	 * buffer exactly, so ["ab", "\r"] reserves 3 chars and yields "ab\r".
	 */
	public static String concatenateStrings(List<String> strings)
	{
		if (strings == null)
		{
			return null;
		}
		else if (strings.size() == 0)
		{
			return "";
		}
		int totalSize = 0;
		for (String ss : strings)
		{
			totalSize += ss.length();
		}
		StringBuffer buffer = new StringBuffer(totalSize);
		for (String ss : strings)
		{
			buffer.append(ss);
		}
		return buffer.toString();
	}
}
