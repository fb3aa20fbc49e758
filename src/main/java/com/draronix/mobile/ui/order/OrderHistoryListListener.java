/*
 * Handles taps on rows of the order history list. A tap on the processing row is ignored.
 * Otherwise the tapped order's number starts a detail request. In callback mode the activity
 * receives the result so it can fill its detail pane; otherwise the request starts from the tapped
 * view's context with no callback.
 */
package com.draronix.mobile.ui.order;

import android.view.View;
import android.widget.AdapterView;

import com.draronix.mobile.service.checkout.transfer.OrderInfoMobile;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

/**
 * 
 * Handle clicks on the orders displayed in the order history list.
 * 
 */

public class OrderHistoryListListener {
	/**
	 * Set by the activity: true only in tablet landscape layout.
	 */
	private boolean callbackMode = false;
	private OrderHistoryListDisplayActivity orderHistoryListDisplayActivity;
	private OrderHistoryListAdaptor orderHistoryListAdaptor;
	/**
	 * Exposed as a public field because the activity registers this listener object, not the
	 * wrapper class.
	 */
	public AdapterView.OnItemClickListener orderHistoryListListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// The processing row holds no order.
			if (orderHistoryListAdaptor.isDisplayProcessingRow(position)) {
				return;
			}
			OrderInfoMobile orderInfoMobile = orderHistoryListAdaptor.getItem(position);
			if (callbackMode) {
				ODIntent forwardIntent = new ODIntent("orderHistoryDetail", orderInfoMobile.getOrderNumber());
				// Makes the activity's asynCallback receive the detail response, so it loads it
				// into the same screen.
				forwardIntent.setOdIntentCallback(orderHistoryListDisplayActivity);
				Executor.startActivity(orderHistoryListDisplayActivity, forwardIntent);
			} else {
				ODIntent forwardIntent = new ODIntent("orderHistoryDetail", orderInfoMobile.getOrderNumber());
				// No callback is set here, so the detail request carries on as its own step.
				Executor.startActivity(v.getContext(), forwardIntent);
			}
		}
	};
	
	public OrderHistoryListListener(OrderHistoryListDisplayActivity orderHistoryListDisplayActivity,  OrderHistoryListAdaptor orderHistoryListAdaptor, boolean callbackMode) {
		this.orderHistoryListDisplayActivity = orderHistoryListDisplayActivity;
		this.orderHistoryListAdaptor = orderHistoryListAdaptor;
		this.callbackMode = callbackMode;
	}
}
