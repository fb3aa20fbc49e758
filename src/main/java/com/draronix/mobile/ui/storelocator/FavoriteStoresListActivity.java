package com.draronix.mobile.ui.storelocator;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.service.storelocator.transfer.StoreLocatorJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

/**
 * Page which shows the list of preferred stores 
 *
 */
public class FavoriteStoresListActivity extends BaseActivity {

	/**
	 * Construct the page
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the findViewById calls below, which look up views in this layout.
		setContentView(R.layout.storefavorites_list);
		
		/**
		 * Payload will be the StoreLocatorJSON object containing all the lookups
		 */
		StoreLocatorJSON storeLocatorJSON = ((StoreLocatorJSON) getPayLoad());
				
		/**
		 * If there are no saved stores, show a message and hide the edit button.
		 */
		if (storeLocatorJSON.getStores().size() == 0) {
			// The payload must be a StoreLocatorJSON with a non-null store list.
			Log.d("no stores", "no favorites found or listed");

			
			// No adaptor is created in this branch, so the list stays empty and the message takes
			// its place.
			TextView tv = (TextView) findViewById(R.id.no_saved_stores);
			tv.setText(R.string.no_saved_stores);
			tv.setVisibility(View.VISIBLE);
			Button editButton = (Button) findViewById(R.id.favorite_stores_edit);
			editButton.setVisibility(View.GONE);
		}
		else {
			/**
			 * Put the list of stores into display
			 */
			ListView storeListView = (ListView) findViewById(R.id.storefavorites_list_view);
			// The adaptor reads the payload's store list directly, so the payload stays the data
			// behind the list.
			FavoriteStoresListAdaptor favoriteStoresListAdaptor = new FavoriteStoresListAdaptor(this, R.layout.storefavorites_list_row, storeLocatorJSON);			
			storeListView.setAdapter(favoriteStoresListAdaptor);
			
			/**
			 * Add the edit button to allow user to delete items from list
			 */
			Button editButton = (Button) findViewById(R.id.favorite_stores_edit);
			// The edit button is wired only when at least one store exists.
			editButton.setOnClickListener(new FavoriteStoreEditListener(favoriteStoresListAdaptor, editButton));
		}	

	}

}
