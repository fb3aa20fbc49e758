/*
 * Full checkout reply returned by both submitOrder and confirmOrder: the order summary, the
 * per-order details, shipping and billing sections, rewards data, any duplicate orders and the
 * confirmMode and success flags. The constructor gives every nested object an empty default so a
 * reply lacking a section still reads safely through its getter, except duplicateOrders, which
 * starts as null. Fields are plain get/set pairs, and the JSON mapper fills them by name.
 * isSuccess gates the Coremetrics order tag in confirmOrder.
 */
package com.draronix.mobile.service.checkout.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckoutJSON extends BaseJSON implements Serializable{
	
	private static final long serialVersionUID = 1962285985317343854L;

	private OrderSummaryMobile orderSummary;
	private List<OrderInfoMobile> orders;
	private ShippingInfoMobile shipping;
	private BillingInfoMobile billing;
	private WLRewardsInfoMobile wlRewardsInfo;
	/**
	 * The only field left null by default, so callers must null-check getDuplicateOrders before
	 * iterating.
	 */
	private DuplicateOrderInfoMobile[] duplicateOrders;
	private boolean confirmMode;
	/**
	 * Defaults to false, so a reply that omits the flag counts as a failure and fires no order tag
	 * in confirmOrder.
	 */
	private boolean success;

	private String destination;
	
	// --------------------------------------------------------------------------------------
	public CheckoutJSON(){
		// The empty summary has size 0 and a fresh charges object rather than null.
		orderSummary = new OrderSummaryMobile(0, new OrderChargesMobile());
		orders = new ArrayList<OrderInfoMobile>();
		shipping = new ShippingInfoMobile();
		billing = new BillingInfoMobile();
		// Rewards data defaults to an object built from an empty string instead of null.
		wlRewardsInfo = new WLRewardsInfoMobile("");
		duplicateOrders = null;
		confirmMode = false;
		success = false;
		destination = "";
	}
	// --------------------------------------------------------------------------------------
	public OrderSummaryMobile getOrderSummary() {
		return orderSummary;
	}
	public void setOrderSummary(OrderSummaryMobile orderSummary) {
		this.orderSummary = orderSummary;
	}
	public List<OrderInfoMobile> getOrders() {
		return orders;
	}
	public void setOrders(List<OrderInfoMobile> orders) {
		this.orders = orders;
	}
	public ShippingInfoMobile getShipping() {
		return shipping;
	}
	public void setShipping(ShippingInfoMobile shipInfo) {
		this.shipping = shipInfo;
	}
	public BillingInfoMobile getBilling() {
		return billing;
	}
	public void setBilling(BillingInfoMobile billing) {
		this.billing = billing;
	}
	public WLRewardsInfoMobile getWlRewardsInfo() {
		return wlRewardsInfo;
	}
	public void setWlRewardsInfo(WLRewardsInfoMobile wlRewardsInfo) {
		this.wlRewardsInfo = wlRewardsInfo;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public boolean isConfirmMode() {
		return confirmMode;
	}
	public void setConfirmMode(boolean confirmMode) {
		this.confirmMode = confirmMode;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String dest) {
		this.destination = dest;
	}

	public DuplicateOrderInfoMobile[] getDuplicateOrders() {
		return duplicateOrders;
	}

	public void setDuplicateOrders(DuplicateOrderInfoMobile[] duplicateOrders) {
		this.duplicateOrders = duplicateOrders;
	}

}
