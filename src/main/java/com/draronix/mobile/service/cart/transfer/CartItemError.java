package com.draronix.mobile.service.cart.transfer;

import java.io.Serializable;

/**
 * Why a cart line cannot be bought as it stands.
 */
public class CartItemError implements Serializable{

	private static final long serialVersionUID = -1293777894172582817L;
	private String longErrorMessage = "";
	// --------------------------------------------------------------------------------------
	public CartItemError() {
	}
	// --------------------------------------------------------------------------------------
	public String getLongErrorMessage() {
		return longErrorMessage;
	}
	// --------------------------------------------------------------------------------------
	public void setLongErrorMessage(String longErrorMessage) {
		this.longErrorMessage = longErrorMessage;
	}
}
