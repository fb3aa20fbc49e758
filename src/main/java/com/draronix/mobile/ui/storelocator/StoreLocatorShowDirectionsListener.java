/*
 * Click listener that opens directions from the device's position to a given store. It builds a
 * maps URL with start and destination coordinates and starts an ACTION_VIEW intent for it.
 */
package com.draronix.mobile.ui.storelocator;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.View;

import com.draronix.mobile.service.exceptions.ODApplicationException;
import com.draronix.mobile.service.storelocator.transfer.StoreJSON;
import com.draronix.mobile.ui.util.LocationHelper;

public class StoreLocatorShowDirectionsListener implements android.view.View.OnClickListener {

	StoreLocatorDetailActivity activity;
	private StoreJSON storeJSON;
	
	public StoreLocatorShowDirectionsListener(StoreLocatorDetailActivity activity, StoreJSON storeJSON) {
		this.activity = activity;
		this.storeJSON = storeJSON;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(getStoreMapIntent(storeJSON, v.getContext()));
	}

	private Intent getStoreMapIntent(StoreJSON storeJSON, Context context) {
		
		Location location = null;
		try {
			// A failed lookup is ignored and leaves location null, which keeps the fixed start
			// value set below.
			location = LocationHelper.getLastKnownLocationOrLookup(context);
		}
		catch (ODApplicationException e) {
		}
		String currentLocation = "33429";
		if(location != null)
			currentLocation = location.getLatitude() + "," + location.getLongitude();
		// Coordinates are joined as "latitude,longitude". For example, a store at latitude 26.3
		// and longitude -80.1 gives "26.3,-80.1" as the destination.
		String destLocation = storeJSON.getLatitude() + "," + storeJSON.getLongitude();
		
		//called to get directions from the current location to the store
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
				Uri.parse("http://maps.google.com/maps?saddr=" + currentLocation + "&daddr=" + destLocation));
		
		return intent;
	}
	
}
