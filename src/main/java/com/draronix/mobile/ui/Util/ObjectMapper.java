/*
 * Jackson mapper that, after reading a value, turns a BaseJSON error code into an IOException.
 * Codes "1", "2" and "3" throw with a fixed message; any other code, and any non-BaseJSON result,
 * is returned unchanged.
 */
package com.draronix.mobile.ui.Util;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

public class ObjectMapper extends org.codehaus.jackson.map.ObjectMapper {

	@Override
	public <T> T readValue(String content, Class<T> valueType) throws IOException, JsonParseException, JsonMappingException {
		Object o = super.readValue(content, valueType);
		if(o instanceof BaseJSON) {
			BaseJSON response = (BaseJSON) o;
			// Example: a response with errorCode "2" throws IOException("system error"), while
			// errorCode "0" returns the parsed object.
			if (response.getErrorCode().equals("1"))
				throw new IOException("backend is down");
			else if (response.getErrorCode().equals("2"))
				throw new IOException("system error");
			else if (response.getErrorCode().equals("3"))
				throw new IOException("app error");
		}
		return (T) o;
	}
}
