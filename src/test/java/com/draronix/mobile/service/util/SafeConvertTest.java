package com.draronix.mobile.service.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Conversions of server and form text, which fall back to the given default instead of throwing. */
public class SafeConvertTest {

	@Test
	public void numbersFallBackToTheDefault() {
		assertEquals(12, SafeConvert.convertToInt(" 12 ", 0));
		assertEquals(-1, SafeConvert.convertToInt("twelve", -1));
		assertEquals(-1, SafeConvert.convertToInt(null, -1));
		assertEquals(3.5, SafeConvert.convertStringToDouble("3.5", 0), 0.0);
		assertEquals(0.0, SafeConvert.convertStringToDouble("", 0), 0.0);
	}

	@Test
	public void textNeverComesBackNull() {
		assertEquals("n/a", SafeConvert.convertToStringNotNull(null, "n/a"));
		assertEquals("n/a", SafeConvert.convertToStringFromObjNotNull(null, "n/a"));
		assertEquals("7", SafeConvert.convertToStringFromObjNotNull(Integer.valueOf(7), "n/a"));
		assertTrue(SafeConvert.isEmpty("  "));
	}
}
