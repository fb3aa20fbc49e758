package com.draronix.mobile.ui.storelocator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.Projection;

/**
 * One leg of a driving route: a line from one point to the next. A leg whose two points are the
 * same marks the route's start or end.
 */
public class DirectionPathOverlay extends Overlay {

	private GeoPoint gp1;
	private GeoPoint gp2;

	public DirectionPathOverlay(GeoPoint gp1, GeoPoint gp2) {
		this.gp1 = gp1;
		this.gp2 = gp2;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow) {
			return;
		}
		Projection projection = mapView.getProjection();
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(0xFF0000FF);
		paint.setStrokeWidth(4);
		Point from = projection.toPixels(gp1, null);
		Point to = projection.toPixels(gp2, null);
		canvas.drawLine(from.x, from.y, to.x, to.y, paint);
	}

}
