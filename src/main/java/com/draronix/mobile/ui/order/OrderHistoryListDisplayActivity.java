/*
 * Shows the order history list screen. On first creation it builds the adaptor from the payload
 * page; after a configuration change it reuses the adaptor returned by
 * onRetainNonConfigurationInstance, which keeps the loaded pages and the last viewed position. On
 * phones and in portrait, tapping an order opens the detail as a separate step. In tablet
 * landscape, a split layout is used and detail results come back to asynCallback, which loads them
 * through OrderHistoryHelper. An empty first page shows an alert.
 */
package com.draronix.mobile.ui.order;

import android.os.Bundle;
import android.view.Display;
import android.widget.ListView;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.checkout.transfer.OrderInfoMobile;
import com.draronix.mobile.service.order.transfer.OrderHistoryDetailJSON;
import com.draronix.mobile.service.order.transfer.OrderHistoryListJSON;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.ODIntentCallback;
import com.draronix.mobile.ui.util.PopupUtil;
import com.draronix.mobile.ui.util.TabletHelper;

public class OrderHistoryListDisplayActivity extends
		BaseActivity implements ODIntentCallback {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Non-null only when the activity is recreated after a configuration change.
		Object retainedObject = getLastNonConfigurationInstance();
		OrderHistoryListAdaptor orderHistoryListAdaptor = null;
		if (retainedObject == null) {
			// New
			OrderHistoryListJSON orderHistoryListJSON = ((OrderHistoryListJSON) getPayLoad());
			orderHistoryListAdaptor = new OrderHistoryListAdaptor(this,
					R.layout.orderhistorylist_row, orderHistoryListJSON);
		} else {
			// Resurrection
			orderHistoryListAdaptor = (OrderHistoryListAdaptor) retainedObject;
		}
		
		ListView orderHistoryListView;
		boolean callbackMode = false;
		if (!TabletHelper.isTabletLandscapeMode(getWindowManager(), getResources())) {
			setContentView(R.layout.orderhistorylist);
		} else {
			// In callback mode, order clicks route detail results back to this activity instead of
			// opening them separately.
			callbackMode = true;
			setContentView(R.layout.orderhistorytablet);
			// For example, lastViewed 10 while scrolling down gives 7, and scrolling up gives 10;
			// lastViewed 1 while scrolling down gives -2, which is clamped to 0.
			int displayPosition = orderHistoryListAdaptor.getLastViewed() - (orderHistoryListAdaptor.isDirectionDown() ? 3 : 0);
			if (displayPosition < 0) {
				displayPosition = 0;
			}
			// Only load the detail when the position holds an order
			if (displayPosition < orderHistoryListAdaptor.getCount()
					&& !orderHistoryListAdaptor.isDisplayProcessingRow(displayPosition)) {
				OrderInfoMobile orderInfoMobile = orderHistoryListAdaptor.getItem(displayPosition);
				ODIntent forwardIntent = new ODIntent("orderHistoryDetail", orderInfoMobile.getOrderNumber());
				forwardIntent.setOdIntentCallback(this);
				// The detail response arrives in asynCallback.
				Executor.startActivity(this, forwardIntent);
			}
		}
		orderHistoryListView = (ListView) findViewById(R.id.orderhistorylist_list);
		orderHistoryListView.setAdapter(orderHistoryListAdaptor);
		orderHistoryListView.setOnItemClickListener(new OrderHistoryListListener(this,  orderHistoryListAdaptor, callbackMode).orderHistoryListListener);
		
		// Checks the page response the adaptor holds only on first creation, when it is the
		// initial page.
		if (retainedObject == null && orderHistoryListAdaptor.getOrderHistoryListJSON().getOrders().size() == 0) {
			PopupUtil.showAlertDialogOK(this, getString(R.string.orderhistorylist_noorders_title), getString(R.string.orderhistorylist_noorders));	
		}
		
		CoremetricsService.getInstance().firePageViewTag(this, "ANDROID_APP:PROFILE:Account_Order_History_List");
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// Returns the adaptor set in onCreate, so the next onCreate receives it through
		// getLastNonConfigurationInstance.
		ListView orderHistoryListView = (ListView) findViewById(R.id.orderhistorylist_list);
		return orderHistoryListView.getAdapter();
	}

	@Override
	public void asynCallback(BaseJSON baseJSON) {
		// Both paths that register this activity as a callback, here and in the listener, request
		// order detail, so the result is cast to the detail type.
		OrderHistoryDetailJSON orderHistoryDetailJSON = (OrderHistoryDetailJSON) baseJSON;
		OrderHistoryHelper.loadDetail(this, orderHistoryDetailJSON);
	}

	public int getScreenOrientation() {
		Display getOrient = getWindowManager().getDefaultDisplay();
		int orientation = getOrient.getOrientation();
		return orientation;
	}
}
