/*
 * Click listener that, on any click, passes the store id it was built with to
 * StoreLocatorIntentFactory.saveToFavorites. The clicked view is not used.
 */
package com.draronix.mobile.ui.storelocator;

import android.view.View;

import com.draronix.mobile.ui.factory.StoreLocatorIntentFactory;

public class ViewFavoriteStoresListListener implements android.view.View.OnClickListener {

	private String storeId;
	
	public ViewFavoriteStoresListListener(String storeId){
		this.storeId = storeId;
	}
	
	@Override
	public void onClick(View v) {
		StoreLocatorIntentFactory.getInstance().saveToFavorites(storeId);
	}

}
