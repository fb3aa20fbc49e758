/*
 * Draws store markers on a map as tappable balloons: addOverlay appends an item and repopulates,
 * the overlay hands items back by index, and a balloon tap opens the detail screen for the store
 * at that index or, for the user's-location overlay, just hides the balloon.
 */
package com.draronix.mobile.ui.storelocator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.draronix.mobile.service.storelocator.transfer.StoreJSON;
import com.draronix.mobile.ui.factory.StoreLocatorIntentFactory;
import com.draronix.mobile.ui.maps.BalloonItemizedOverlay;

import java.util.ArrayList;
import java.util.List;

public class StoreItemizedOverlay extends
		BalloonItemizedOverlay<OverlayItem> {

	private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
	private Context mContext;
	private List<StoreJSON> stores;
	private StoreMapActivity storeMapActivity;
	private boolean usersLocation;

	public StoreItemizedOverlay(Drawable defaultMarker, MapView mapView, StoreMapActivity storeMapActivity, List<StoreJSON> stores, boolean usersLocation) {
		super(boundCenterBottom(defaultMarker), mapView);
		this.mContext = mapView.getContext();
		this.stores = stores;
		this.storeMapActivity = storeMapActivity;
		this.usersLocation = usersLocation;
	}

	public void addOverlay(OverlayItem overlay) {
	    mOverlays.add(overlay);
	    // populate() makes the overlay re-read size() and createItem(), so each add must call it
	    // or the new marker is not drawn.
	    populate();
	}
	
	public OverlayItem getOverlay(final int index) {
		return mOverlays.get(index);
	}

	@Override
	protected OverlayItem createItem(int i) {		
		return mOverlays.get(i);
	}

	@Override
	public int size() {
		return mOverlays.size();
	}

	@Override
	protected boolean onBalloonTap(int index) {
		boolean returnValue = false;
		if (!usersLocation) {
			// The tapped index is used directly into stores, so items must be added in the same
			// order as the stores list.
			StoreJSON storeJSON = stores.get(index);
			mContext.startActivity(StoreLocatorIntentFactory.getInstance().launchStoreLocatorDetail(storeJSON));
			//Set active overlay so if we return from store detail we can show last displayed item
			storeMapActivity.setActiveOverlay(index);
			returnValue = true;
		} else {
			//Hide balloon when tapping for first users location balloon
			super.hideBalloon();
		}
		// True only when the tap opened a store's detail screen.
		return returnValue;
	}

}
