/*
 * Describes the cart row just updated. Every value is a string that defaults to null, unlike the
 * "" defaults in CartSummaryMobile.
 */
package com.draronix.mobile.service.cart.transfer;

import java.io.Serializable;

public class UpdatedRowMetadata implements Serializable {
	private static final long serialVersionUID = 2684974047380679102L;
	/**
	 * Stored as a string here, while CartUpdateInfo keeps the same index as an int; callers handle
	 * the conversion.
	 */
	private String currentlyUpdatedRowIndex;
	private String newQty;
	private String cartSizeBeforeUpdate;
	
	public String getCurrentlyUpdatedRowIndex() {
		return currentlyUpdatedRowIndex;
	}
	public void setCurrentlyUpdatedRowIndex(String currentlyUpdatedRowIndex) {
		this.currentlyUpdatedRowIndex = currentlyUpdatedRowIndex;
	}
	public String getNewQty() {
		return newQty;
	}
	public void setNewQty(String newQty) {
		this.newQty = newQty;
	}
	public String getCartSizeBeforeUpdate() {
		return cartSizeBeforeUpdate;
	}
	public void setCartSizeBeforeUpdate(String cartSizeBeforeUpdate) {
		this.cartSizeBeforeUpdate = cartSizeBeforeUpdate;
	}
	
}
