package com.draronix.mobile.ui.storelocator;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;
import com.draronix.mobile.service.storelocator.transfer.StoreJSON;

import java.util.ArrayList;

/**
 * Map overlay holding the marker of the one store shown on the store detail page. Taps on the
 * marker are not acted on, since the page already shows that store, so neither the store nor
 * the activity passed in is kept.
 */
public class SingleStoreMapItemizedOverlay extends ItemizedOverlay<OverlayItem> {

	private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();

	public SingleStoreMapItemizedOverlay(Drawable defaultMarker, StoreJSON storeJSON, Activity activity) {
		// the pin's bottom-center marks the store
		super(boundCenterBottom(defaultMarker));
	}

	public void addOverlay(OverlayItem overlay) {
		mOverlays.add(overlay);
		// populate() makes the overlay re-read size() and createItem()
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mOverlays.get(i);
	}

	@Override
	public int size() {
		return mOverlays.size();
	}

}
