/*
 * Shows an order's detail screen. It sets the layout, casts the activity payload to an
 * OrderHistoryDetailJSON and hands it to OrderHistoryHelper to fill the list, then fires a
 * page-view tag through CoremetricsService.
 */
package com.draronix.mobile.ui.order;

import android.os.Bundle;

import com.draronix.mobile.service.order.transfer.OrderHistoryDetailJSON;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

public class OrderHistoryDetailDisplayActivity extends BaseActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before loadDetail, which finds the list view by id in it.
		setContentView(R.layout.orderhistorydetail);

		OrderHistoryDetailJSON orderHistoryDetailJSON = (OrderHistoryDetailJSON)getPayLoad();

		OrderHistoryHelper.loadDetail(this, orderHistoryDetailJSON);
		
		// Fire Coremetrics tag
		CoremetricsService.getInstance().firePageViewTag(this,
			"ANDROID_APP:PROFILE:Account_Order_History_Details"
		);		
	}

}
