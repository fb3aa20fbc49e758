package com.draronix.mobile.service.cart.transfer;

import java.util.ArrayList;

// Cart item of an invalid cart (one with validation errors).
// This class also contains the error information, originalQty and back order options if any.
public class InvalidCartDisplayItemMobile extends CartDisplayItemMobile {
	private static final long serialVersionUID = 1L;
	
	/**
	 * These shadow the parent's cartItemError and originalQty. The overrides below use only these
	 * copies, so the parent's fields stay unset through this type.
	 */
	protected CartItemError cartItemError;
	private String originalQty;
	/**
	 * Starts empty, not null.
	 */
	private ArrayList<BackorderOption> backOrderOptionList = new ArrayList<BackorderOption>();

	@Override
	public CartItemError getCartItemError() {
		return cartItemError;
	}
	@Override
	public void setCartItemError(CartItemError cartItemError) {
		this.cartItemError = cartItemError;
	}
	@Override
	public String getOriginalQty() {
		return originalQty;
	}
	@Override
	public void setOriginalQty(String originalQty) {
		this.originalQty = originalQty;
	}
	
	public ArrayList<BackorderOption> getBackOrderOptionList() {
		return backOrderOptionList;
	}
	public void setBackOrderOptionList(
			ArrayList<BackorderOption> backOrderOptionList) {
		this.backOrderOptionList = backOrderOptionList;
	}
}
