package com.draronix.mobile.service.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds a URL or a bare query string. Parameters keep the order they were added in. Values are
 * kept in their URL-encoded form, so a query read back through addParams is sent unchanged.
 * With base "" toString gives only "a=1&b=2", with no leading "?", for callers that append it
 * to their own "...do?".
 */
public class UrlGen {

	private static final String ENCODING = "UTF-8";

	private String base;

	/**
	 * Pairs of { name, encoded value }. The value is null for a bare name with no "=".
	 */
	private List<String[]> params = new ArrayList<String[]>();

	public UrlGen(String base) {
		this.base = (base == null ? "" : base);
	}

	/**
	 * Appends one parameter and URL-encodes its value as UTF-8. A parameter already present under
	 * the same name is kept, so removeParam first to replace it. A null value is sent as "".
	 */
	public void addParam(String name, String value) {
		params.add(new String[] { name, encode(value == null ? "" : value) });
	}

	/**
	 * Appends the parameters of an already encoded query such as "a=1&b=x%20y", for example one
	 * an earlier toString gave. A leading "?" is skipped and empty pieces are ignored. Values are
	 * not encoded again.
	 */
	public void addParams(String query) {
		if (query == null) {
			return;
		}
		String rawQuery = query.startsWith("?") ? query.substring(1) : query;
		for (String piece : rawQuery.split("&")) {
			if (piece.length() == 0) {
				continue;
			}
			int equals = piece.indexOf('=');
			if (equals < 0) {
				params.add(new String[] { piece, null });
			} else {
				params.add(new String[] { piece.substring(0, equals), piece.substring(equals + 1) });
			}
		}
	}

	/**
	 * Removes every parameter with this name.
	 */
	public void removeParam(String name) {
		Iterator<String[]> iterator = params.iterator();
		while (iterator.hasNext()) {
			if (iterator.next()[0].equals(name)) {
				iterator.remove();
			}
		}
	}

	/**
	 * The decoded value of the first parameter with this name. Never null: a missing name or a
	 * bare name gives "".
	 */
	public String getParam(String name) {
		for (String[] param : params) {
			if (param[0].equals(name)) {
				return (param[1] == null ? "" : decode(param[1]));
			}
		}
		return "";
	}

	/**
	 * "base?a=1&b=2", or "a=1&b=2" when the base is "". A base with no parameters is returned
	 * alone, without "?".
	 */
	@Override
	public String toString() {
		StringBuilder query = new StringBuilder();
		for (String[] param : params) {
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(param[0]);
			if (param[1] != null) {
				query.append('=').append(param[1]);
			}
		}
		if (base.length() == 0) {
			return query.toString();
		}
		if (query.length() == 0) {
			return base;
		}
		return base + "?" + query.toString();
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, ENCODING);
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported
			return value;
		}
	}

	/**
	 * Text that is not valid encoding, such as a lone "%", is returned as it is.
	 */
	private static String decode(String value) {
		try {
			return URLDecoder.decode(value, ENCODING);
		} catch (Exception e) {
			return value;
		}
	}
}
