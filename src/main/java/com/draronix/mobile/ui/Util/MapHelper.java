/*
 * Places stores, the device position and driving routes on a Google Maps MapView and moves the
 * camera to them. Coordinates arrive as decimal-degree strings from StoreJSON or LocationHelper
 * and are scaled by 1E6 into integer GeoPoints. Each public method then adds overlays to
 * mapView.getOverlays() and zooms or animates through the MapController. map fills the overlay
 * list that redrawMap later indexes by the activity's active overlay number, so the order in which
 * overlays are added matters to both. Location lookups that fail with ODApplicationException are
 * absorbed, and the method carries on without a device position.
 */
package com.draronix.mobile.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.draronix.mobile.service.exceptions.ODApplicationException;
import com.draronix.mobile.service.storelocator.transfer.StoreJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.storelocator.DirectionPathOverlay;
import com.draronix.mobile.ui.storelocator.SingleStoreMapItemizedOverlay;
import com.draronix.mobile.ui.storelocator.StoreItemizedOverlay;
import com.draronix.mobile.ui.storelocator.StoreMapActivity;

import java.util.ArrayList;
import java.util.List;

public class MapHelper {

	/**
	 * Private constructor; every member of the class is static.
	 */
	private MapHelper() {

	}

	/**
	 * Converts store coordinates to microdegrees: a latitude of "40.7128" becomes 40712800, and
	 * the int cast drops any fraction past the sixth decimal. A non-numeric string makes
	 * parseDouble throw NumberFormatException.
	 */
	private static GeoPoint getGeoPoint(StoreJSON store) {

		double lat  = Double.parseDouble(store.getLatitude());
		double lng = Double.parseDouble(store.getLongitude());

		GeoPoint p = new GeoPoint(

				(int) (lat * 1E6),
				(int) (lng * 1E6));

		return p;
	}


	/**
	 * Joins the raw latitude and longitude strings without parsing them, giving "lat,lng" for the
	 * directions lookup.
	 */
	private static String getGeoPointAsString(StoreJSON store) {
		return  store.getLatitude() + "," +  store.getLongitude();
	}


	public static void redrawMap(MapView mapView, StoreMapActivity storeMapActivity) {

		// An active overlay of -1 means none is chosen, so the map centers on the device instead.
		if ( storeMapActivity.getActiveOverlay() != -1 )  {

			List<Overlay> mapOverlays = mapView.getOverlays();

			if ( mapOverlays != null ) {

				// The same active index picks both the overlay in the map's list and the item
				// inside that overlay. The cast throws ClassCastException if that list position
				// holds another overlay type.
				StoreItemizedOverlay storeItemizedOverlay = (StoreItemizedOverlay) mapOverlays.get( storeMapActivity.getActiveOverlay() );
				OverlayItem overlayitem = storeItemizedOverlay.getOverlay(storeMapActivity.getActiveOverlay() );
				GeoPoint p = overlayitem.getPoint();

				MapController mc = mapView.getController();
				mc.setZoom(11);
				mc.animateTo(p);

			}

		} else {

			Location location = null;

			try {
				location = LocationHelper.getLastKnownLocationOrLookup(mapView.getContext());
			} catch (ODApplicationException odex) {
				// location not available, map is left as it is
			}

			// If the lookup failed, the map keeps its current center and zoom.
			if ( location != null ) {

				GeoPoint p = new GeoPoint(

						(int) (location.getLatitude() * 1E6),
						(int) (location.getLongitude() * 1E6));

				MapController mc = mapView.getController();
				mc.setZoom(11);
				mc.animateTo(p);

			}

		}

	}

	public static void map( MapView mapView, Drawable usersLocationMarker, Drawable storesLocationMarker, List<StoreJSON> stores, StoreMapActivity storeMapActivity )  {

		Resources res = storeMapActivity.getResources();


		// A null or empty list leaves the map untouched; stores.get(0) below relies on this check.
		if ( stores != null && stores.size() > 0) {

			mapView.setBuiltInZoomControls(true);
			mapView.displayZoomControls(true);

			MapController mc = mapView.getController();
			mc.setZoom(11);
			mc.animateTo(getGeoPoint(stores.get(0)));

			List<Overlay> mapOverlays = mapView.getOverlays();

			// Overlay for the device marker. It receives the full store list and true, where the
			// store overlay below receives false.
			StoreItemizedOverlay itemizedOverlay =
				new StoreItemizedOverlay(usersLocationMarker,mapView,(StoreMapActivity)storeMapActivity,stores, true);

			Location location = null;

			try {
				location = LocationHelper.getLastKnownLocationOrLookup(mapView.getContext());
			} catch (ODApplicationException odex) {
				// location not available, user marker is skipped
			}



			// Without a location the user overlay is never added, so the store overlay lands one
			// position earlier in the map's overlay list.
			if ( location != null ) {

				GeoPoint p = new GeoPoint(

						(int) (location.getLatitude() * 1E6),
						(int) (location.getLongitude() * 1E6));

				OverlayItem overlayitem = new OverlayItem(p,res.getString(R.string.storelocator_list_you_are_here), "");
				itemizedOverlay.addOverlay(overlayitem);
				mapOverlays.add((Overlay)itemizedOverlay);


			}

			StoreItemizedOverlay itemizedOverlay1 =
				new StoreItemizedOverlay(storesLocationMarker,mapView,(StoreMapActivity)storeMapActivity,stores, false);

			for (StoreJSON store : stores)   {

				// Parsed the same way as in getGeoPoint. One bad coordinate throws and stops the
				// method before the store overlay is added.
				double lat  = Double.parseDouble(store.getLatitude());
				double lng = Double.parseDouble(store.getLongitude());

				GeoPoint p = new GeoPoint(

						(int) (lat * 1E6),
						(int) (lng * 1E6));


				OverlayItem overlayitem = new OverlayItem(p,store.getAddress(), res.getString(R.string.storelocator_list_click_for_store_details));
				itemizedOverlay1.addOverlay(overlayitem);

			}
			mapOverlays.add((Overlay)itemizedOverlay1);

			// Requests a redraw so the newly added overlays appear.
			mapView.invalidate();

		}


	}

	public static void mapSingleStoreOnly(MapView mapView, Drawable storesLocationMarker, StoreJSON storeJSON, Activity activity)  {

		// A null store leaves the map unchanged.
		if ( storeJSON != null ) {

			mapView.setBuiltInZoomControls(true);
			mapView.displayZoomControls(true);

			MapController mc = mapView.getController();
			mc.setZoom(11);
			mc.animateTo(getGeoPoint(storeJSON));

			List<Overlay> mapOverlays = mapView.getOverlays();

			SingleStoreMapItemizedOverlay itemizedOverlay1 =
				new SingleStoreMapItemizedOverlay(storesLocationMarker, storeJSON, activity);


			double lat  = Double.parseDouble(storeJSON.getLatitude());
			double lng = Double.parseDouble(storeJSON.getLongitude());

			GeoPoint p = new GeoPoint(

					(int) (lat * 1E6),
					(int) (lng * 1E6));


			OverlayItem overlayitem = new OverlayItem(p, storeJSON.getAddress(), "");
			itemizedOverlay1.addOverlay(overlayitem);
			mapOverlays.add((Overlay)itemizedOverlay1);

			mapView.invalidate();

		}


	}


	public static void mapWithDrivingDirections(MapView mapView, Drawable drawable,  ArrayList<StoreJSON> stores){

		if ( stores != null && stores.size() > 0) {

			// No satellite view
			mapView.setSatellite(false);

			//Location
			Location location = null;

			try {
				location = LocationHelper.getLastKnownLocationOrLookup(mapView.getContext());
			} catch (ODApplicationException odex) {
				// location not available, the default source is used
			}

			// Fetching directions data

			String sourceLatLng = "33429";

			// Without a device location, the fixed default string is sent as the route source.
			if ( location != null ) {

				sourceLatLng  =location.getLatitude() + "," + location.getLongitude();

			}

			String destinationLatLng = getGeoPointAsString(stores.get(0));
			// Each returned entry is a comma pair read as longitude first, then latitude:
			// "-80.1,26.3" gives latitude 26300000 and longitude -80100000. data must hold at
			// least one entry, because data[0] is read directly.
			String data[] = LocationHelper.getDirectionData(sourceLatLng, destinationLatLng);
			String initLatLng[] = data[0].split(",");
			GeoPoint startGP = new GeoPoint((int) (Double.parseDouble(initLatLng[1]) * 1E6),
					(int) (Double.parseDouble(initLatLng[0])*1E6));
			MapController myMC =mapView.getController();
			myMC.setCenter(startGP);
			myMC.setZoom(13);
			myMC.animateTo(startGP);

			//Map overlay

			mapView.getOverlays().add(new DirectionPathOverlay(startGP, startGP));
			// The route is drawn as a zero-length segment at the start, one segment for each
			// consecutive pair of points, and a zero-length segment at the end, so n points give
			// n+1 overlays.
			GeoPoint gp1 = startGP;
			GeoPoint gp2;

			String latLng[];

			for (int i = 1; i < data.length; i++) {
				latLng = data[i].split(",");
				gp2 = new GeoPoint((int) (Double.parseDouble(latLng[1]) * 1E6),
						(int) (Double.parseDouble(latLng[0]) * 1E6));
				mapView.getOverlays().add(new DirectionPathOverlay(gp1, gp2));
				gp1 = gp2;
			}

			mapView.getOverlays().add(new DirectionPathOverlay(gp1, gp1));
			mapView.getController().animateTo(startGP);
			mapView.setBuiltInZoomControls(true);
			mapView.displayZoomControls(true);

		}


	}

	public static ODLocationListener getCurrentLocation(Context ctx) {

		ODLocationListener locationListener = new ODLocationListener();

		// Get the location manager
		Criteria criteria = new Criteria();
		// Fine accuracy guides getBestProvider, and its true flag limits the choice to enabled
		// providers.
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		LocationManager locationManager = (LocationManager) ctx
				.getSystemService(Context.LOCATION_SERVICE);

		try {

			// A minimum time and distance of zero ask for every update the provider delivers. Any
			// failure, such as having no enabled provider, is swallowed, and the listener is
			// returned without updates.
			locationManager.requestLocationUpdates(
					locationManager.getBestProvider(criteria, true), 0, 0,
					locationListener);


		} catch (Exception e) {
			// no provider available, listener is returned without updates
		}

		// The listener stays registered with the LocationManager after this method returns.
		return locationListener;
	}

}
