// Stand-in for the Google Maps add-on's com.google.android.maps.Projection (no registry serves the add-on).
package com.google.android.maps;

import android.graphics.Point;

/**
 * Turns map points into view pixels and back for a MapView's centre and zoom. The stand-in uses
 * a flat projection: 256 * 2^zoom pixels span 360 degrees both across and up.
 */
public class Projection {

	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	private double pixelsPerMicroDegree() {
		return 256.0 * Math.pow(2, mapView.getZoomLevel()) / 360E6;
	}

	public Point toPixels(GeoPoint in, Point out) {
		if (out == null) {
			out = new Point();
		}
		GeoPoint centre = mapView.getMapCenter();
		double scale = pixelsPerMicroDegree();
		out.x = (int) Math.round(mapView.getWidth() / 2.0
				+ (in.getLongitudeE6() - centre.getLongitudeE6()) * scale);
		out.y = (int) Math.round(mapView.getHeight() / 2.0
				- (in.getLatitudeE6() - centre.getLatitudeE6()) * scale);
		return out;
	}

	public GeoPoint fromPixels(int x, int y) {
		GeoPoint centre = mapView.getMapCenter();
		double scale = pixelsPerMicroDegree();
		return new GeoPoint(
				(int) Math.round(centre.getLatitudeE6() - (y - mapView.getHeight() / 2.0) / scale),
				(int) Math.round(centre.getLongitudeE6() + (x - mapView.getWidth() / 2.0) / scale));
	}
}
