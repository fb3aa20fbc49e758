/*
 * Full cart response: display lines, a summary, metadata about the row just updated, and the
 * validation errors. Every field starts non-null, so a freshly built object already holds empty
 * lists and default sub-objects.
 */
package com.draronix.mobile.service.cart.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.util.ArrayList;
import java.util.List;

public class CartJSON extends BaseJSON {
	private static final long serialVersionUID = -6877838184430588012L;
	private List<CartDisplayItemMobile> cartDisplayItems = new ArrayList<CartDisplayItemMobile>();
	private CartSummaryMobile cartSummaryInfo = new CartSummaryMobile(); 
	private UpdatedRowMetadata updatedRowMetadata = new UpdatedRowMetadata(); 
	/**
	 * Not derived from cartValidationErrors; whoever fills the list must set this count to match,
	 * since nothing here keeps the two in step.
	 */
	private int numberOfCartValidationErrors = 0;
	private List<String> cartValidationErrors = new ArrayList<String>();
	
	
	/**
	 * Returns the live list, so adding to it changes this object; a setter passing null replaces
	 * the empty default.
	 */
	public List<CartDisplayItemMobile> getCartDisplayItems() {
		return cartDisplayItems;
	}

	public void setCartDisplayItems(List<CartDisplayItemMobile> cartDisplayItems) {
		this.cartDisplayItems = cartDisplayItems;
	}

	public CartSummaryMobile getCartSummaryInfo() {
		return cartSummaryInfo;
	}

	public void setCartSummaryInfo(CartSummaryMobile cartSummaryInfo) {
		this.cartSummaryInfo = cartSummaryInfo;
	}

	public UpdatedRowMetadata getUpdatedRowMetadata() {
		return updatedRowMetadata;
	}

	public void setUpdatedRowMetadata(UpdatedRowMetadata updatedRowMetadata) {
		this.updatedRowMetadata = updatedRowMetadata;
	}

	public int getNumberOfCartValidationErrors() {
		return numberOfCartValidationErrors;
	}

	public void setNumberOfCartValidationErrors(int numberOfCartValidationErrors) {
		this.numberOfCartValidationErrors = numberOfCartValidationErrors;
	}

	public List<String> getCartValidationErrors() {
		return cartValidationErrors;
	}

	public void setCartValidationErrors(List<String> cartValidationErrors) {
		this.cartValidationErrors = cartValidationErrors;
	}
	
}
