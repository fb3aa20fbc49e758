/*
 * Loads one order's history detail in the background through OrderDelegate. The order number is
 * the first object parameter of the task's ODIntent, or "" when there are none. The status message
 * is read from a string resource at construction and cleared in onPreExecute when the intent has
 * callbacks enabled.
 */
package com.draronix.mobile.ui.order;

import android.content.Context;

import com.draronix.mobile.service.order.transfer.OrderHistoryDetailJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

public class OrderHistoryDetailAsyncTask extends BaseAsyncTask
{
	private String statusMessage = "";

	public OrderHistoryDetailAsyncTask(Context context, ODIntent intent)
	{
		super(context, intent);
		statusMessage = getStringResource(R.string.orderhistorydetail_async_status);
	}

	public OrderHistoryDetailAsyncTask(Context context)
	{
		this(context, new ODIntent("orderHistoryDetail"));
	}

	@Override
	protected void onPreExecute()
	{
		// no status message is shown when a callback is enabled
		if (getIntent().isCallbackEnabled()) statusMessage = "";

		// The status text is already settled when the base class runs its pre-execute step.
		super.onPreExecute();
	}

	@Override
	protected OrderHistoryDetailJSON doInBackground(Object... params)
	{
		return OrderDelegate.getOrderHistoryDetail(getContext(), getSystemError(), getOrderNumber());
	}

	private String getOrderNumber()
	{
		// Params ["12345"] give "12345" and an empty array gives "". A first parameter that isn't
		// a String makes the cast fail.
		return getIntent().getObjectParams().length > 0? (String) getIntent().getObjectParams()[0]:"";
	}

	@Override
	public String getStatusMessage()
	{
		return statusMessage;
	}
}
