package com.draronix.mobile.ui.maps;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

/**
 * Itemized overlay that shows a balloon with the tapped item's title and snippet. Tapping the
 * balloon calls onBalloonTap with the item's index; subclasses override it to act on the tap.
 */
public abstract class BalloonItemizedOverlay<Item extends OverlayItem> extends ItemizedOverlay<Item> {

	private MapView mapView;
	private LinearLayout balloonView;
	private TextView titleView;
	private TextView snippetView;
	private int currentIndex = -1;

	public BalloonItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		super(defaultMarker);
		this.mapView = mapView;
	}

	/**
	 * Called when the balloon of the item at index is tapped. Returns whether the tap was
	 * handled; the default does nothing.
	 */
	protected boolean onBalloonTap(int index) {
		return false;
	}

	/**
	 * A tap on a marker shows its balloon, replacing any balloon shown before.
	 */
	@Override
	protected boolean onTap(int index) {
		currentIndex = index;
		Item item = getItem(index);
		createBalloonView();
		titleView.setText(item.getTitle());
		snippetView.setText(item.getSnippet());
		// an empty snippet takes no room
		snippetView.setVisibility(item.getSnippet() == null || item.getSnippet().length() == 0
				? View.GONE : View.VISIBLE);
		balloonView.setVisibility(View.VISIBLE);
		mapView.invalidate();
		return true;
	}

	/**
	 * Hides the balloon, if one is shown.
	 */
	protected void hideBalloon() {
		if (balloonView != null) {
			balloonView.setVisibility(View.GONE);
		}
		currentIndex = -1;
	}

	private void createBalloonView() {
		if (balloonView != null) {
			return;
		}
		balloonView = new LinearLayout(mapView.getContext());
		balloonView.setOrientation(LinearLayout.VERTICAL);
		balloonView.setBackgroundColor(0xEEFFFFFF);
		balloonView.setPadding(10, 10, 10, 10);
		titleView = new TextView(mapView.getContext());
		titleView.setTextColor(0xFF000000);
		snippetView = new TextView(mapView.getContext());
		snippetView.setTextColor(0xFF444444);
		balloonView.addView(titleView);
		balloonView.addView(snippetView);
		balloonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentIndex != -1) {
					onBalloonTap(currentIndex);
				}
			}
		});
		mapView.addView(balloonView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
}
