/*
 * Totals block shared by the checkout reply and each order: an item count and a charges object.
 * The no-argument constructor gives size 0 and fresh charges; the two-argument one keeps the given
 * charges reference, so passing null leaves getCharges null.
 */
package com.draronix.mobile.service.checkout.transfer;

import java.io.Serializable;

public class OrderSummaryMobile implements Serializable{

	private static final long serialVersionUID = -983721627812137438L;
	
	/**
	 * Defaults to 0, which CheckoutJSON also passes explicitly for its empty summary.
	 */
	private int size;
	private OrderChargesMobile charges;
	// --------------------------------------------------------------------------------------
	public OrderSummaryMobile() {
		size = 0;
		charges = new OrderChargesMobile();
	}
	// --------------------------------------------------------------------------------------
	public OrderSummaryMobile(int size, OrderChargesMobile charges) {
		super();
		this.size = size;
		this.charges = charges;
	}
	// --------------------------------------------------------------------------------------
	public int getSize() {
		return size;
	}
	// --------------------------------------------------------------------------------------
	public void setSize(int size) {
		this.size = size;
	}
	// --------------------------------------------------------------------------------------
	public OrderChargesMobile getCharges() {
		return charges;
	}
	// --------------------------------------------------------------------------------------
	public void setCharges(OrderChargesMobile charges) {
		this.charges = charges;
	}
}
