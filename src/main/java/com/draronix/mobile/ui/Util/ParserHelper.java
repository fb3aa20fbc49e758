package com.draronix.mobile.ui.Util;

import org.codehaus.jackson.map.DeserializationConfig;

/**
 * Holds the shared JSON object mapper, configured to ignore unknown properties.
 */
public class ParserHelper {
	/**
	 * A single mapper shared by all callers. Being this package's ObjectMapper, it also applies
	 * the errorCode checks.
	 */
	private static ObjectMapper objectMapper = new ObjectMapper();
	
	static {
		objectMapper.configure(
				DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}
	
	public static ObjectMapper getMapper() {
		return objectMapper;
	}

}
