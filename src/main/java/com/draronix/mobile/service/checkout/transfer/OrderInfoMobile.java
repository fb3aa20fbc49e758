/*
 * Details of one order in a checkout reply: its entries, delivery and creation times, status text,
 * order number and a per-order summary. All dates and times are held as plain strings with no
 * parsing or format check, so they stay in whatever form the server sends. The no-argument
 * constructor sets every string to "" and creates an empty entry list and summary, so an omitted
 * field never reads as null. The full constructor and the setters keep references as given,
 * without copies or checks.
 */
package com.draronix.mobile.service.checkout.transfer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderInfoMobile implements Serializable{

	private static final long serialVersionUID = 2741228920498731954L;
	
	private List<OrderEntryMobile> entries;
	private String deliveryDate;
	private String deliveryTime;
	private String creationDate;
	
	private String status;
	private String statusDescription;
	private String orderNumber;
	private OrderSummaryMobile orderSummary;
	
	public OrderInfoMobile() {
		entries = new ArrayList<OrderEntryMobile>();
		deliveryDate = "";
		deliveryTime = "";
		creationDate = "";
		status = "";
		statusDescription = "";
		orderNumber = "";
		orderSummary = new OrderSummaryMobile();
	}
	
	/**
	 * Parameter order is entries, deliveryDate, deliveryTime, creationDate, status,
	 * statusDescription, orderNumber, orderSummary; with seven adjacent strings, swapped arguments
	 * still compile, so callers must match it exactly.
	 */
	public OrderInfoMobile(List<OrderEntryMobile> entries, String deliveryDate, String deliveryTime,
			String creationDate, String status, String statusDescription, String orderNumber,
			OrderSummaryMobile orderSummary) {
		super();
		this.entries = entries;
		this.deliveryDate = deliveryDate;
		this.deliveryTime = deliveryTime;
		this.creationDate = creationDate;
		this.status = status;
		this.orderNumber = orderNumber;
		this.orderSummary = orderSummary;
		this.statusDescription = statusDescription;
	}
	
	public List<OrderEntryMobile> getEntries() {
		return entries;
	}

	public void setEntries(List<OrderEntryMobile> entries) {
		this.entries = entries;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}
	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}
	public String getCreationDate() {
		return creationDate;
	}
	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getOrderNumber() {
		return orderNumber;
	}
	public void setOrderNumber(String orderNum) {
		this.orderNumber = orderNum;
	}
	public OrderSummaryMobile getOrderSummary() {
		return orderSummary;
	}
	public void setOrderSummary(OrderSummaryMobile orderSummary) {
		this.orderSummary = orderSummary;
	}
	public String getStatusDescription() {
		return statusDescription;
	}
	public void setStatusDescription(String statusDescription) {
		this.statusDescription = statusDescription;
	}
	public String getDeliveryTime() {
		return deliveryTime;
	}
	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

}
