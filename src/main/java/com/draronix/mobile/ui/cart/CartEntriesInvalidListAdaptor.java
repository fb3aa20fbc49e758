package com.draronix.mobile.ui.cart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.draronix.mobile.service.cart.transfer.InvalidCartJSON;

/**
 * <p>
 * The adaptor for a list of invalid Cart Entries.
 * </p>
 */
public class CartEntriesInvalidListAdaptor extends BaseAdapter {

	/**
	 * Application context
	 */
	private Context context;

	/**
	 * ResId of the xml row layout definition for a cart entry view.
	 */
	private int rowResID;

	/**
	 * Invalid cart data backing the entries
	 */
	private InvalidCartJSON invalidCartJSON;

	/**
	 * Fixed at construction, so changing the mode takes a new adaptor.
	 */
	private boolean inEditMode;

	/**
	 * ListView of sku entries
	 */
	private ListView skuListView;

	/**
	 * Constructor.
	 */
	public CartEntriesInvalidListAdaptor(Context context, int rowResID,
			InvalidCartJSON invalidCartJSON, boolean inEditMode) {

		this.context = context;
		this.rowResID = rowResID;
		this.invalidCartJSON = invalidCartJSON;
		this.inEditMode = inEditMode;
	}

	public int getCount() {

		// The count and items are read live from invalidCartJSON on each call.
		return invalidCartJSON.getCartDisplayItemMobileList().size();
	}

	public Object getItem(int position) {

		return invalidCartJSON.getCartDisplayItemMobileList().get(position);
	}

	public long getItemId(int position) {

		// Ids are plain positions, so they shift when an item is removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		if (parent instanceof ListView) {
			skuListView = (ListView) parent;
		}
		// Inflate a cart entry from the row layout
		View v = View.inflate(this.context, rowResID, null);

		// Add the entry to the cart
		CartHelper.updateInvlidCartEntry(v, position, invalidCartJSON,
				inEditMode);

		return v;
	}

	public void invalidateViews() {
		if (skuListView != null) {
			skuListView.invalidateViews();
		}
	}

}
