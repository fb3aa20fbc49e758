package com.draronix.mobile.ui.cart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.draronix.mobile.service.cart.transfer.CartJSON;

/**
 * <p>
 * The adaptor for a list of Cart Entries.
 * </p>
 */
public class CartEntriesListAdaptor extends BaseAdapter {

	/**
	 * Application context
	 */
	private Context context;

	/**
	 * ResId of the xml row layout definition for a cart entry view.
	 */
	private int rowResID;

	/**
	 * Cart data backing the entries
	 */
	private CartJSON cartDisplayMobile;

	/**
	 * ListView of sku entries
	 */
	private ListView skuListView;

	/**
	 * Passed to CartHelper so that each row's quantity listeners are tied to this activity.
	 */
	private CartDisplayActivity activity;

	private boolean inEditMode;

	/**
	 * Constructor with all the fields.
	 */
	public CartEntriesListAdaptor(CartDisplayActivity activity, Context context,
			int rowResID, CartJSON cartDisplayMobile, ListView skuListView,
			boolean inEditMode) {
		this.activity = activity;
		this.rowResID = rowResID;
		this.cartDisplayMobile = cartDisplayMobile;
		this.skuListView = skuListView;
		// Edit mode is fixed at construction, and every row is bound with this value.
		this.inEditMode = inEditMode;
		this.context = context;
	}

	public int getCount() {

		// The count and items are read live from the cart on each call.
		return cartDisplayMobile.getCartDisplayItems().size();
	}

	public Object getItem(int position) {

		return cartDisplayMobile.getCartDisplayItems().get(position);
	}

	public long getItemId(int position) {

		// Ids are plain positions, so they shift when an item is removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// Inflate a cart entry from the row layout
		View v = View.inflate(this.context, rowResID, null);

		// Add the entry to the cart
		CartHelper.updateCartEntry(activity, v, position, cartDisplayMobile,
				inEditMode);

		return v;
	}

	public void invalidateViews() {
		this.skuListView.invalidateViews();
	}

}
