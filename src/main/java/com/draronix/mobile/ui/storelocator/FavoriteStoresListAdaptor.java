package com.draronix.mobile.ui.storelocator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.draronix.mobile.service.storelocator.transfer.StoreJSON;
import com.draronix.mobile.service.storelocator.transfer.StoreLocatorJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

/**
 * Adaptor which displays list of favorites and then offers ability to remove if editing.
 *
 */
public class FavoriteStoresListAdaptor extends BaseAdapter {

	private BaseActivity baseActivity;
	private FavoriteStoreModifyList favoriteStoreModifyList;
	
	/**
	 * Current data
	 */
	private StoreLocatorJSON favoriteStoresJSON;
	private Context context;
	private int rowResID;
	/**
	 * Starts false, so rows first show the arrow.
	 */
	private boolean editMode = false;

	/**
	 * Construct the object 
	 */
	public FavoriteStoresListAdaptor(Context context, int rowResID,
			StoreLocatorJSON favoriteStoresJSON) {
		super();
		this.context = context;
		this.rowResID = rowResID;
		this.favoriteStoresJSON = favoriteStoresJSON;
	}

	@Override
	public int getCount() {
		// The count and items are read from the JSON's store list on every call, with no copy.
		return favoriteStoresJSON.getStores().size();
	}

	@Override
	public Object getItem(int position) {
		return favoriteStoresJSON.getStores().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		StoreJSON storeJSON = (StoreJSON) favoriteStoresJSON.getStores().get(
				position);

		/**
		 * Each row is a selection box optionally with a delete button
		 */
		View v = View.inflate(context, rowResID, null);
		TextView storeDataTextView = (TextView) v.findViewById(R.id.storefavorites_list_details);
		storeDataTextView.setText("Store #:" + storeJSON.getStoreId() + " "
				+ storeJSON.getAddress());

		// Tapping the row opens the store detail in either mode.
		StoreLocatorDetailListener storeLocatorDetailListener = new StoreLocatorDetailListener(
				storeJSON);
		v.setOnClickListener(storeLocatorDetailListener);
		v.setFocusable(true);

		/**
		 * If edit mode is off, show the little right arrow; when edit mode is on, show the delete button instead
		 */
		Button deleteButton = (Button) v.findViewById(R.id.favorite_store_delete);
		TextView arrow = (TextView) v.findViewById(R.id.favorite_store_arrow);
		
		// Each bind attaches a delete listener holding that bind's position.
		if (editMode) {
			/**
			 * Show the delete button
			 */
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.setOnClickListener(new FavoriteStoreDeleteListener(this, position));
			arrow.setVisibility(View.GONE);
		}
		else {
			/**
			 * Show the arrow
			 */
			deleteButton.setVisibility(View.GONE);
			arrow.setVisibility(View.VISIBLE);
		}
		return v;
	}
	
	/**
	 * Turn edit mode to opposite 
	 */
	public void toggleMode() {
		// Rebinds all visible rows, which swaps the arrow and the delete button.
		editMode = !editMode;
		notifyDataSetChanged();
	}

	/**
	 * Remove the selected item
	 */
	public void deleteItem(int position) {
		favoriteStoresJSON.getStores().remove(position);
		notifyDataSetChanged();
	}
	
	/**
	 * Fetch the activity
	 */
	public BaseActivity getBaseActivity() {
		return baseActivity;
	}

	/**
	 * Get the context
	 */
	public Context getContext() {
		return context;
	}

	/**
	 * Whether in edit mode or not
	 */
	public boolean isEditMode() {
		return editMode;
	}
	
	
}
