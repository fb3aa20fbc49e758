/*
 * Cart totals, with both subtotals kept as preformatted strings that default to "" rather than
 * null.
 */
package com.draronix.mobile.service.cart.transfer;

import java.io.Serializable;

public class CartSummaryMobile implements Serializable {
	private static final long serialVersionUID = -3458905424985059729L;
	private String subtotalWithTax = "";
	private String subtotalWithoutTax = "";
	/**
	 * The field starts with a capital letter, but the accessors follow bean naming, so bean-based
	 * tools see the property as totalCartQtyExcludingBackorder.
	 */
	private int TotalCartQtyExcludingBackorder = 0;
	
	public String getSubtotalWithTax() {
		return subtotalWithTax;
	}
	public void setSubtotalWithTax(String subtotalWithTax) {
		this.subtotalWithTax = subtotalWithTax;
	}
	public String getSubtotalWithoutTax() {
		return subtotalWithoutTax;
	}
	public void setSubtotalWithoutTax(String subtotalWithoutTax) {
		this.subtotalWithoutTax = subtotalWithoutTax;
	}
	public int getTotalCartQtyExcludingBackorder() {
		return TotalCartQtyExcludingBackorder;
	}
	public void setTotalCartQtyExcludingBackorder(int totalCartQtyExcludingBackorder) {
		// No "this." is needed because the field and the parameter differ in the case of their
		// first letter.
		TotalCartQtyExcludingBackorder = totalCartQtyExcludingBackorder;
	}
	
}
