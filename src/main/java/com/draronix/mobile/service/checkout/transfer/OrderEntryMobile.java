package com.draronix.mobile.service.checkout.transfer;

import java.io.Serializable;

/**
 * One line (sku, quantity, price) of an order.
 */
public class OrderEntryMobile implements Serializable{

	private static final long serialVersionUID = 889489195395179592L;
	private String skuId = "";
	private String description = "";
	private int quantity;
	private String price = "";
	// --------------------------------------------------------------------------------------
	public OrderEntryMobile() {
	}
	// --------------------------------------------------------------------------------------
	public String getSkuId() {
		return skuId;
	}
	// --------------------------------------------------------------------------------------
	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}
	// --------------------------------------------------------------------------------------
	public String getDescription() {
		return description;
	}
	// --------------------------------------------------------------------------------------
	public void setDescription(String description) {
		this.description = description;
	}
	// --------------------------------------------------------------------------------------
	public int getQuantity() {
		return quantity;
	}
	// --------------------------------------------------------------------------------------
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	// --------------------------------------------------------------------------------------
	public String getPrice() {
		return price;
	}
	// --------------------------------------------------------------------------------------
	public void setPrice(String price) {
		this.price = price;
	}
}
