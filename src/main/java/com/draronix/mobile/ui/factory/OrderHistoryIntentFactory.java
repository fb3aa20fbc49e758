package com.draronix.mobile.ui.factory;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.draronix.mobile.service.checkout.transfer.OrderInfoMobile;

public class OrderHistoryIntentFactory {
	
	/**
	 * One key serves both launchOrderHistoryDetail and getOrderHistoryDetail; changing it in one
	 * place breaks the other.
	 */
	private static final String ORDERDETAIL_KEY = "orderDetailKey";
	
	/**
	 * Holds an instance of the OrderHistoryIntentFactory to be shared by all.
	 */
	private static OrderHistoryIntentFactory instance = new OrderHistoryIntentFactory();
	
	/**
	 * Get an instance of OrderHistoryIntentFactory class.
	 * @return OrderHistoryIntentFactory instance.
	 */
	static public OrderHistoryIntentFactory getInstance() {
		return instance;		
	}

	public Intent launchOrderHistoryList() {
		Intent newIntent = new Intent("orderHistoryList");
		return newIntent;
	}
	
	public Intent launchOrderHistoryDetail(OrderInfoMobile orderInfoMobile) {
		// Debug log tagged with the class name.
		Log.d(this.getClass().getName(),"Launching Order Detail");
		Intent newIntent = new Intent("orderHistoryDetail");
		newIntent.putExtra(ORDERDETAIL_KEY, orderInfoMobile);
		return newIntent;
	}

	/** 
	 * Reads the order passed to the order history detail page.
	 * @param bundle
	 * @return the order stored in the extras
	 */
	public OrderInfoMobile getOrderHistoryDetail(Bundle bundle) {
		// Returns null when the bundle has no such extra. A value of another type under this key
		// throws ClassCastException.
		return (OrderInfoMobile) bundle.get(ORDERDETAIL_KEY);
	}
}
