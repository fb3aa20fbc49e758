package com.draronix.mobile.service.util;

/**
 * Null-safe conversions that never throw. Each method returns the given default when its value is
 * null or does not convert.
 */
public class SafeConvert {

	private SafeConvert() {

	}

	/**
	 * Leading and trailing blanks are ignored, so " 3 " gives 3. Null, "" and "abc" give the
	 * default.
	 */
	public static int convertToInt(String value, int defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * Same as convertToInt.
	 */
	public static int convertStringToInteger(String value, int defaultValue) {
		return convertToInt(value, defaultValue);
	}

	public static long convertToLong(String value, long defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		try {
			return Long.parseLong(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static double convertStringToDouble(String value, double defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		try {
			return Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * Only null is replaced; an empty string is returned as it is.
	 */
	public static String convertToStringNotNull(String value, String defaultValue) {
		return (value == null ? defaultValue : value);
	}

	/**
	 * Uses the object's toString. Null, or a toString that returns null, gives the default.
	 */
	public static String convertToStringFromObjNotNull(Object value, String defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		return convertToStringNotNull(value.toString(), defaultValue);
	}

	/**
	 * True for null and for strings holding only blanks.
	 */
	public static boolean isEmpty(String value) {
		return (value == null || value.trim().length() == 0);
	}
}
