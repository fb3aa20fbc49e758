package com.draronix.mobile.service.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The query rules that every service call builds its URL with. */
public class UrlGenTest {

	@Test
	public void encodesValuesAndKeepsRawQueriesAsGiven() {
		UrlGen url = new UrlGen("https://localhost/mobile/search.do");
		url.addParams("N=100&Ns=price|0");
		url.addParam("Ntt", "ink & toner");
		assertEquals("https://localhost/mobile/search.do?N=100&Ns=price|0&Ntt=ink+%26+toner", url.toString());
		assertEquals("ink & toner", url.getParam("Ntt"));
		assertEquals("", url.getParam("missing"));
	}

	@Test
	public void emptyBaseGivesTheBareQuery() {
		UrlGen url = new UrlGen("");
		url.addParam("entryFormList[0].sku", "315515");
		url.addParam("entryFormList[0].qty", null);
		assertEquals("entryFormList[0].sku=315515&entryFormList[0].qty=", url.toString());
	}
}
