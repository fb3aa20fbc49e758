/*
 * Fills an order detail screen's list. It finds the list view by id in the given activity, removes
 * dividers, and attaches an OrderHistoryDetailAdaptor built from the detail data. The activity's
 * content view must already contain that list view, or the lookup finds nothing.
 */
package com.draronix.mobile.ui.order;

import android.widget.ListView;

import com.draronix.mobile.service.order.transfer.OrderHistoryDetailJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

public class OrderHistoryHelper
{
	public static void loadDetail(BaseActivity baseActivity, OrderHistoryDetailJSON orderHistoryDetailJSON)
	{
		ListView orderDetailListView = (ListView) baseActivity.findViewById(R.id.orderhistorydetail_items);
		orderDetailListView.setDividerHeight(0);
		// The three layouts become the adapter's header row, entry row and totals row, in that
		// order.
		OrderHistoryDetailAdaptor orderHistoryDetailAdaptor = new OrderHistoryDetailAdaptor(baseActivity.getBaseContext(),
			R.layout.orderhistorydetailpart1, 
			R.layout.orderhistorydetail_row, 
			R.layout.orderhistorydetailpart2, orderHistoryDetailJSON);
		orderDetailListView.setAdapter(orderHistoryDetailAdaptor);
		orderDetailListView.setDividerHeight(0);
	}
}
