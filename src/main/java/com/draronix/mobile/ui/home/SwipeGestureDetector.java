/*
 * Turns horizontal flings into page changes on the home activity's view flipper. A right-to-left
 * fling shows the next view with the slide-left animations, and a left-to-right fling shows the
 * previous view with the slide-right ones.
 */
package com.draronix.mobile.ui.home;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Swipe gesture detector for the home page view flipper
 */
public class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
	/**
	 * A fling counts only if it drifts at most 250 pixels vertically, travels more than 120 pixels
	 * horizontally and moves faster than 200 pixels per second horizontally.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120; 
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	private HomePageActivity homePageActivity;

	public SwipeGestureDetector(HomePageActivity homePageActivity) {
		this.homePageActivity = homePageActivity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		try {

			// Vertical drift is checked before direction, so a 300-pixel vertical move returns
			// false however long the horizontal move is.
			if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
				return false;

			// swipe right to left
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				
				// Animations are set before showNext so that this transition slides leftward.
				homePageActivity.getVf().setInAnimation(homePageActivity.getSlideLeftIn());
				homePageActivity.getVf().setOutAnimation(homePageActivity.getSlideLeftOut());
				homePageActivity.getVf().showNext();
			
				return true;
			}

			// swipe left to right
			else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				
				homePageActivity.getVf().setInAnimation(homePageActivity.getSlideRightIn());
				homePageActivity.getVf().setOutAnimation(homePageActivity.getSlideRightOut());
				homePageActivity.getVf().showPrevious();
				return true;
			}

		} catch (Exception e) {
			// ignore failed gestures
		}
		// Any exception, slow fling or short fling ends here, and the gesture is not consumed.
		return false;
	}

}
