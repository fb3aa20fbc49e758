package com.draronix.mobile.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * ViewFlipper for the ads
 *
 */
public class AdsViewFlipper extends ViewFlipper {
	
	private TextView[] viewFlipperDots;
	/**
	 * Passed as the slide number on every flip. Example: with 3 dots, a counter of 4 highlights
	 * dot 1.
	 */
	private long counter = 1;

	/**
	 * 
	 * @param context this is the context object that is passed in when the new AdsViewFlipper instance is created
	 */
	public AdsViewFlipper(Context context) {
		super(context);
	}
	
	/**
	 * 
	 * @param context
	 * @param attrs
	 */
	public AdsViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Shows the next ad and updates the dots.
	 */
	@Override
	public void showNext() {
		super.showNext();
		// Post-increment: the value before this flip is passed, and then the counter advances.
		updateDotColors((int)counter++);
	}
	
	/**
	 * Shows the previous ad and updates the dots.
	 */
	@Override
	public void showPrevious() {
		super.showPrevious();
		// The counter is one past the ad shown, as after showNext.
		updateDotColors((int)--counter - 1);
	}
	
	/**
	 * Sets the dots that mark the current ad.
	 */
	public void setViewFlipperDots(TextView[] viewFlipperDots)
	{	
		// Must be called before the first flip; updateDotColors dereferences this array, and an
		// empty array makes the modulo throw.
		this.viewFlipperDots = viewFlipperDots;
	}
	
	/**
	 * Changes the colors of the dots
	 * (Highlighting dot 1 if we are at slide 1, or dot 2 if we are at slide 2)
	 * @param counter - current slide that the viewFlipper just switched to
	 */
	private void updateDotColors(int counter)
	{
		//get the position of the dot we are changing color and it's color
		int positionToChange = (counter % viewFlipperDots.length + viewFlipperDots.length) % viewFlipperDots.length;
		
		//go through each ad to decide if it's highlighted
		for(int i=0; i<viewFlipperDots.length; i++)
		{
			//update the color based on whether we are at that position or not
			if(i == positionToChange)
				viewFlipperDots[i].setTextColor(Color.WHITE);
			else
				viewFlipperDots[i].setTextColor(Color.GRAY);
		}
	}
}
