// Stand-in for the Google Maps add-on's com.google.android.maps.ItemizedOverlay (no registry serves the add-on).
package com.google.android.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay of OverlayItems that all use one marker. Subclasses supply the items through
 * size() and createItem(int), and call populate() after each change. A tap on a marker calls
 * onTap(int) with that item's index.
 */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	private final Drawable defaultMarker;
	private final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	/**
	 * Sets the marker's bounds so that its bottom centre sits on the item's point.
	 */
	protected static Drawable boundCenterBottom(Drawable balloon) {
		if (balloon != null) {
			int width = Math.max(balloon.getIntrinsicWidth(), 0);
			int height = Math.max(balloon.getIntrinsicHeight(), 0);
			balloon.setBounds(-width / 2, -height, width - width / 2, 0);
		}
		return balloon;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	/**
	 * Reads all items again from size() and createItem(int).
	 */
	protected final void populate() {
		items.clear();
		int count = size();
		for (int i = 0; i < count; i++) {
			items.add(createItem(i));
		}
	}

	public Item getItem(int position) {
		return items.get(position);
	}

	protected boolean onTap(int index) {
		return false;
	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		Projection projection = mapView.getProjection();
		Point tap = projection.toPixels(p, null);
		Point at = new Point();
		Rect hit = new Rect();
		for (int i = items.size() - 1; i >= 0; i--) {
			projection.toPixels(items.get(i).getPoint(), at);
			markerBounds(hit);
			hit.offset(at.x, at.y);
			// edges count, so a tap on the pin's tip hits it
			if (tap.x >= hit.left && tap.x <= hit.right && tap.y >= hit.top && tap.y <= hit.bottom) {
				return onTap(i);
			}
		}
		return false;
	}

	private void markerBounds(Rect out) {
		if (defaultMarker != null && !defaultMarker.getBounds().isEmpty()) {
			out.set(defaultMarker.getBounds());
		} else {
			out.set(-12, -24, 12, 0);
		}
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow || defaultMarker == null) {
			return;
		}
		Projection projection = mapView.getProjection();
		Point at = new Point();
		for (Item item : items) {
			projection.toPixels(item.getPoint(), at);
			canvas.save();
			canvas.translate(at.x, at.y);
			defaultMarker.draw(canvas);
			canvas.restore();
		}
	}
}
