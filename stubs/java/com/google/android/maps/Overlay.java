// Stand-in for the Google Maps add-on's com.google.android.maps.Overlay (no registry serves the add-on).
package com.google.android.maps;

import android.graphics.Canvas;

/**
 * Something drawn over a MapView. Draws nothing and ignores taps unless a subclass does.
 */
public abstract class Overlay {

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	public boolean onTap(GeoPoint p, MapView mapView) {
		return false;
	}
}
