/*
 * Map screen for store results. It reads a StoreLocatorJSON from the intent extras through
 * StoreLocatorIntentFactory and shows its stores in a MapView, with one marker image for the
 * user's location and another for stores. It also sends a page view tag to CoremetricsService.
 * MapHelper draws the map on create and redraws it on restart.
 */
package com.draronix.mobile.ui.storelocator;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.draronix.mobile.service.storelocator.transfer.StoreLocatorJSON;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.factory.StoreLocatorIntentFactory;
import com.draronix.mobile.ui.util.MapHelper;

/**
 * Class for handling map data retrieved from the webService.
 * 
 * @see MapHelper
 * 
 */
public class StoreMapActivity extends MapActivity {
		
	LinearLayout linearLayout;
	MapView mapView;
	MapController mapController;
	GeoPoint geoPoint;
	
	/**
	 * Starts at -1 and is read or changed here only through the public accessors.
	 */
	private int activeOverlay = -1;
	
	public int getActiveOverlay() {
		return activeOverlay;
	}

	public void setActiveOverlay(int activeOverlay) {
		this.activeOverlay = activeOverlay;
	}

	/**
	 * Returning false tells MapActivity that no route is shown.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StoreLocatorJSON storeLocatorJSON = StoreLocatorIntentFactory
				.getInstance().getStoresMapObject(getIntent().getExtras());
		setContentView(R.layout.storelocator_detail_map);
		mapView = (MapView) findViewById(R.id.mapview);
		Drawable usersLocationMarker = this.getResources().getDrawable(
				R.drawable.marker);
		Drawable storesLocationMarker = this.getResources().getDrawable(
				R.drawable.marker2);
		MapHelper.map(mapView, usersLocationMarker, storesLocationMarker,
				storeLocatorJSON.getStores(), this);
		CoremetricsService.getInstance().firePageViewTag(this, "ANDROID_APP:TOOLS:Retail_Store_Map_Single");
	}

	@Override
	public void onRestart () {
		super.onRestart();
		// On restart, the view is looked up again and passed to MapHelper.redrawMap, without
		// reading the stores from the intent again as onCreate does.
		mapView = (MapView) findViewById(R.id.mapview);
		MapHelper.redrawMap(mapView, this);
	}

}
