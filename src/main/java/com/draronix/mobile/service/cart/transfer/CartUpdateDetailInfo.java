/*
 * Holds a row, SKU and quantity fixed at construction; with no setters it cannot change
 * afterwards, and unlike most types here it is not Serializable.
 */
package com.draronix.mobile.service.cart.transfer;

public class CartUpdateDetailInfo {
	private int cartRow;
	private String sku;
	private int qty;
	
	public CartUpdateDetailInfo(int cartRow, String sku, int qty) {
		this.cartRow = cartRow;
		this.sku = sku;
		this.qty = qty;
	}
	public int getCartRow() {
		return cartRow;
	}
	public String getSku() {
		return sku;
	}
	public int getQty() {
		return qty;
	}

}
