/*
 * Part of the stand-in of the shop's mobile server: what one JSESSIONID holds.
 */
package com.draronix.stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cart, login state, chosen address and card, and saved printers of one session.
 */
public class Session {

	/** One line of the cart. */
	static class Entry {
		final int id;
		final String sku;
		int qty;

		Entry(int id, String sku, int qty) {
			this.id = id;
			this.sku = sku;
			this.qty = qty;
		}
	}

	final String id;
	/** Login name of the signed-in account, or null. */
	String loginName;
	String postalCode = "";
	String invLoc = "";
	String state = "";
	final List<Entry> cart = new ArrayList<Entry>();
	int nextEntryId = 1;
	String shipToSeq;
	String tenderId;
	String wlrNumber = "";
	boolean readyToConfirm;
	int orderPage;
	final List<Map<String, Object>> printers = new ArrayList<Map<String, Object>>();

	Session(String id) {
		this.id = id;
	}

	int cartCount() {
		int n = 0;
		for (Entry e : cart) {
			n += e.qty;
		}
		return n;
	}

	Entry find(String sku) {
		for (Entry e : cart) {
			if (e.sku.equals(sku)) {
				return e;
			}
		}
		return null;
	}

	static Map<String, Object> map() {
		return new LinkedHashMap<String, Object>();
	}
}
