/*
 * Gathers encoded name=value pairs and joins them to the url with '?' or '&', depending on whether
 * the url already has a query.
 */
package com.welnefen.ads.internals.utils.url;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Adds query parameters to a url, each value URL-encoded as UTF-8.
 */
public final class UrlParamBuilder {
	private final String url;
	private final StringBuilder query = new StringBuilder();

	public UrlParamBuilder(String url) {
		this.url = url;
	}

	public UrlParamBuilder append(String name, String value) throws UnsupportedEncodingException {
		// A null value becomes an empty one, and the name goes in unencoded; URLEncoder turns a
		// space into '+'.
		query.append('&').append(name).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
		return this;
	}

	public String build() {
		return url + (url.indexOf('?') < 0 ? '?' : '&') + query.substring(1);
	}
}
