/*
 * Holds a target URL for subclasses and wraps URL encoding and decoding. Null input returns an
 * empty string instead of reaching the codec.
 */
package com.galvevik.mpossdk.receiptserver;

import com.galvevik.mpossdk.webservices.BaseAPI;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class Base extends BaseAPI {

	private static final long serialVersionUID = 3381246855772781829L;

	protected String url = "";
	protected String message = null;

	public Base() {
		super();
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String urlDecode(String value) {

		if (value == null) {
			return "";
		}
		// The one-argument form uses the platform default charset, so "a%20b" decodes to "a b".
		String unescapedValue = URLDecoder.decode(value);
		return unescapedValue;
	}

	public String urlEncode(String value) {
		if (value == null) {
			return "";
		}
		String escapedValue = URLEncoder.encode(value);
		return escapedValue;
	}
}
