/*
 * Shows the user's orders in a list and loads further pages as the user scrolls. The constructor
 * copies the first page's orders. Whenever the list asks for its last row while more pages remain,
 * getView shows a processing row and processNextPage starts one forward-paging request, with this
 * adaptor as the callback. asynCallback appends the returned orders, updates the finished flag and
 * refreshes the list. getView also records the last order row drawn and the scroll direction,
 * which the activity reads to pick an order to show in detail.
 */
package com.draronix.mobile.ui.order;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.checkout.transfer.OrderInfoMobile;
import com.draronix.mobile.service.order.transfer.OrderHistoryListJSON;
import com.draronix.mobile.service.order.transfer.PagingType;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.ODIntentCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for the list of orders in the order history.
 */

public class OrderHistoryListAdaptor extends BaseAdapter implements
		ODIntentCallback {

	/**
	 * Holds the most recent page response; asynCallback replaces it, so after paging it describes
	 * the latest page, not the first.
	 */
	private OrderHistoryListJSON orderHistoryListJSON;
	private ListView orderHistoryListView;
	/**
	 * All orders received so far, across every page, in arrival order; positions in the list index
	 * into this.
	 */
	private List<OrderInfoMobile> orders = new ArrayList<OrderInfoMobile>();

	/**
	 * Set in processNextPage and cleared in asynCallback, so only one next-page request is in
	 * flight at a time.
	 */
	private boolean processingPagination = false;
	/**
	 * True once a page reports no next page; from then on the extra processing row is dropped from
	 * the count.
	 */
	private boolean finishedLoading = false;
	private Context context;
	private int rowResID;
	/**
	 * Position of the last order row drawn; with directionDown it is kept in the retained adaptor
	 * across rotation.
	 */
	private int lastViewed = 0;
	/**
	 * True when the last drawn row lies below the one before, e.g. drawing 5 after 2 sets it true
	 * and drawing 2 after 5 sets it false.
	 */
	private boolean directionDown = false;

	private HashMap<String, Bitmap> imageHashMap = new HashMap<String, Bitmap>();

	public OrderHistoryListAdaptor(Context context, int rowResID,
			OrderHistoryListJSON orderHistoryListJSON) {
		this.context = context;
		this.rowResID = rowResID;
		this.orderHistoryListJSON = orderHistoryListJSON;
		for (OrderInfoMobile item : orderHistoryListJSON.getOrders()) {
			orders.add(item);
		}
		// A first page with no next page means no processing row is ever shown.
		this.finishedLoading = !orderHistoryListJSON.isNext();
	}

	/**
	 * Includes an extra processing row while more pages remain to be loaded
	 */
	@Override
	public int getCount() {
		// For example, 20 orders with more to load give 21 rows, and row 20 is the processing row.
		return orders.size() + (isDisplayProcessing() ? 1 : 0);
	}

	/**
	 * general determination whether or not processing required
	 */
	protected boolean isDisplayProcessing() {
		return !finishedLoading;
	}

	/**
	 * specific determination whether current position is displaying processing
	 * @param position to check
	 */
	protected boolean isDisplayProcessingRow(int position) {
		// With 20 orders and more pending, only position 20 matches; once loading finishes no
		// position matches.
		return (position == getCount() - 1 && isDisplayProcessing());
	}

	@Override
	public OrderInfoMobile getItem(int position) {
		// Only valid below orders.size(); the listener and the activity check
		// isDisplayProcessingRow before calling this.
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		if (parent instanceof ListView) {
			// Kept so that invalidateViews can reach the list that is currently drawing these
			// rows.
			orderHistoryListView = (ListView) parent;
		}
		// Paging is driven by drawing: the request starts when the processing row scrolls into
		// view.
		if (isDisplayProcessingRow(position)) {

			/**
			 * Kick off a query for the next page of records
			 */
			processNextPage();

			/**
			 * Return a processing row to the user
			 */
			v = View.inflate(context, R.layout.skulist_processing, null);
		}
		else {
			// Direction is worked out before lastViewed is overwritten with the new position.
			directionDown = (lastViewed < position);
			lastViewed = position;
			OrderInfoMobile orderInfo = getItem(position);
			v = View.inflate(context, rowResID, null);

			TextView o = (TextView) v.findViewById(R.id.orderhistory_ordernumber);
			o.setText(orderInfo.getOrderNumber());

			o = (TextView) v.findViewById(R.id.orderhistory_orderdate);
			o.setText(orderInfo.getCreationDate());

			o = (TextView) v.findViewById(R.id.orderhistory_total);
			// The total is read through the order summary's charges rather than directly from the
			// order.
			o.setText(orderInfo.getOrderSummary().getCharges().getTotal());

			o = (TextView) v.findViewById(R.id.orderhistory_deliverydate);
			o.setText(orderInfo.getDeliveryDate());

			o = (TextView) v.findViewById(R.id.orderhistory_status);
			o.setText(orderInfo.getStatus());
		}
		return v;

	}

	public void invalidateViews() {
		// Does nothing until getView has run at least once with a ListView parent.
		if (orderHistoryListView != null) {
			orderHistoryListView.invalidateViews();
		}
	}

	public HashMap<String, Bitmap> getImageHashMap() {
		return imageHashMap;
	}

	public void setImageHashMap(HashMap<String, Bitmap> imageHashMap) {
		this.imageHashMap = imageHashMap;
	}

	/**
	 * this routine simply starts another async processing to queue up the 
	 * next page of records
	 */
	private synchronized void processNextPage() {
		// The method is synchronized so that the check and the set happen together; repeated draws
		// of the processing row then start only one request.
		if (!this.processingPagination) {
			this.processingPagination = true;
			// Passes the forward paging id as the first parameter; OrderHistoryListAsyncTask reads
			// that parameter to choose which page to fetch.
			ODIntent forwardIntent = new ODIntent("orderHistoryList",
					PagingType.FORWARD.getStrId());
			forwardIntent.setOdIntentCallback(this);
			Executor.startActivity(context, forwardIntent);
		}
	}
	public OrderHistoryListJSON getOrderHistoryListJSON() {
		return orderHistoryListJSON;
	}

	@Override
	public void asynCallback(BaseJSON baseJSON) {
		// A result of any other type leaves the orders and the finished flag unchanged.
		if (baseJSON != null && baseJSON instanceof OrderHistoryListJSON) {
			this.orderHistoryListJSON = (OrderHistoryListJSON) baseJSON;
			this.orders.addAll(this.orderHistoryListJSON.getOrders());
			this.finishedLoading = !this.orderHistoryListJSON.isNext();
			// Refreshing the list recomputes getCount, so the processing row moves down to the end
			// of the new orders or disappears.
			this.notifyDataSetChanged();
		}
		// Cleared on every callback, even on an unexpected result, so a later draw of the
		// processing row can retry.
		this.processingPagination = false;
	}

	public int getLastViewed() {
		return lastViewed;
	}

	public boolean isDirectionDown() {
		return directionDown;
	}
}
