package com.draronix.mobile.service.checkout.transfer;

import java.io.Serializable;

/**
 * Money amounts of an order, as display strings.
 */
public class OrderChargesMobile implements Serializable{

	private static final long serialVersionUID = -3348052222467271263L;
	private String subTotal = "";
	private String total = "";
	private String taxes = "";
	private String deliveryCharge = "";
	// --------------------------------------------------------------------------------------
	public OrderChargesMobile() {
	}
	// --------------------------------------------------------------------------------------
	public String getSubTotal() {
		return subTotal;
	}
	// --------------------------------------------------------------------------------------
	public void setSubTotal(String subTotal) {
		this.subTotal = subTotal;
	}
	// --------------------------------------------------------------------------------------
	public String getTotal() {
		return total;
	}
	// --------------------------------------------------------------------------------------
	public void setTotal(String total) {
		this.total = total;
	}
	// --------------------------------------------------------------------------------------
	public String getTaxes() {
		return taxes;
	}
	// --------------------------------------------------------------------------------------
	public void setTaxes(String taxes) {
		this.taxes = taxes;
	}
	// --------------------------------------------------------------------------------------
	public String getDeliveryCharge() {
		return deliveryCharge;
	}
	// --------------------------------------------------------------------------------------
	public void setDeliveryCharge(String deliveryCharge) {
		this.deliveryCharge = deliveryCharge;
	}
}
