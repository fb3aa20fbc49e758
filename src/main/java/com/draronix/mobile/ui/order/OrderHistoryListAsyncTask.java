/*
 * Fetches one page of order history in the background through OrderDelegate. The page direction
 * comes from the intent's first object parameter, and defaults to the top page when there is none.
 * The resource status message is kept only for the top page; other pages run with an empty
 * message.
 */
package com.draronix.mobile.ui.order;

import android.content.Context;

import com.draronix.mobile.service.order.transfer.OrderHistoryListJSON;
import com.draronix.mobile.service.order.transfer.PagingType;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

/**
 * Async task used to get a list of orders from Services.
 */

public class OrderHistoryListAsyncTask extends BaseAsyncTask {

	/**
	 * Set from the resource in the constructor and possibly emptied in onPreExecute before use.
	 */
	private String statusMessage = "";

	public OrderHistoryListAsyncTask(Context context, ODIntent intent) {
		super(context, intent);
		this.statusMessage = getStringResource(R.string.orderhistorylist_async_status);
	}
	
	public OrderHistoryListAsyncTask(Context context) {
		// An intent with no parameters makes getPagingType return TOP, so this fetches the first
		// page.
		this(context, new ODIntent("orderHistoryList"));
	}

	@Override
	protected void onPreExecute() {
		PagingType pagingType = getPagingType();
		// For example, the adaptor's forward request yields FORWARD, so the message is cleared
		// before super.onPreExecute runs.
		if (!pagingType.equals(PagingType.TOP)) {
			statusMessage = "";
		}
		super.onPreExecute();
	}
	
	@Override
	protected OrderHistoryListJSON doInBackground(Object... params) {
		return OrderDelegate.getOrderHistoryList(getContext(), getSystemError(), getPagingType());
	}
	
	private PagingType getPagingType() {
		// Treats the first parameter as a paging id string and looks it up; no parameters means
		// TOP.
		return (getIntent().getObjectParams().length > 0) ? PagingType.findByStrId((String) getIntent().getObjectParams()[0]) :PagingType.TOP;    		
	}
	
	@Override
	public String getStatusMessage() {
		return statusMessage;
	}
}
