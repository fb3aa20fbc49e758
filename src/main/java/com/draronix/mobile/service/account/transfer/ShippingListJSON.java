/*
 * Carries one page of shipping entries, together with the requested page number and the total page
 * count. It is serializable and built either empty or from all three values at once.
 */
package com.draronix.mobile.service.account.transfer;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.checkout.transfer.ShippingInfoMobile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShippingListJSON extends BaseJSON implements Serializable {

	private static final long serialVersionUID = 6499198099941901485L;

	private int requestedPage = 0;
	private int totalPages = 0;
	/**
	 * Starts as an empty list, so getShippingList is non-null unless a caller sets null.
	 */
	private List<ShippingInfoMobile> shippingList = new ArrayList<ShippingInfoMobile>();

	public ShippingListJSON() {
		super();
	}

	public ShippingListJSON(final int requestedPage, final int totalPages,
			final List<ShippingInfoMobile> shippingList) {
		// Chaining to this() runs the default setup first; the assignments below then replace
		// those defaults, and the given list reference is stored as is.
		this();
		this.requestedPage = requestedPage;
		this.totalPages = totalPages;
		this.shippingList = shippingList;
	}

	public List<ShippingInfoMobile> getShippingList() {
		return shippingList;
	}

	public void setShippingList(List<ShippingInfoMobile> shippingList) {
		this.shippingList = shippingList;
	}

	public int getRequestedPage() {
		return requestedPage;
	}

	public void setRequestedPage(int requestedPage) {
		this.requestedPage = requestedPage;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

}
