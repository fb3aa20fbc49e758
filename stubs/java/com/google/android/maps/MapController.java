// Stand-in for the Google Maps add-on's com.google.android.maps.MapController (no registry serves the add-on).
package com.google.android.maps;

/**
 * Moves and zooms its MapView. Moves happen at once, without animation.
 */
public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public int setZoom(int zoomLevel) {
		return mapView.setZoomLevel(zoomLevel);
	}

	public void setCenter(GeoPoint point) {
		mapView.setMapCenter(point);
	}

	public void animateTo(GeoPoint point) {
		mapView.setMapCenter(point);
	}
}
