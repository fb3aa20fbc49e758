package com.draronix.mobile.ui.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.draronix.mobile.service.util.SafeConvert;
import com.draronix.mobile.ui.R;

public class TabletHelper {

	// Width of the longer screen side in inches
	private static float getLandscapeWidthInInches(DisplayMetrics outMetrics) {
		// The larger pixel side is divided by the dpi of its own axis, e.g. 1280 px at 160 ydpi
		// gives 8.0 inches.
		return outMetrics.heightPixels > outMetrics.widthPixels ? 
				outMetrics.heightPixels / outMetrics.ydpi :
				outMetrics.widthPixels / outMetrics.xdpi;
	}
	
	@SuppressWarnings("deprecation")
	private static boolean isTablet(
			Display display,
			Resources resources)
	{
		// Thresholds come from string resources. The second arguments are the fallback values
		// passed to SafeConvert.
		double tabletWidthInches = SafeConvert.convertStringToDouble(resources.getString(R.string.system_tablet_landscape_inches_minimum), 3.0);
		int tabletLandscapePixels = SafeConvert.convertStringToInteger(resources.getString(R.string.system_tablet_landscape_pixels_minimum), 854);
		int tabletDpiUnit = SafeConvert.convertStringToInteger(resources.getString(R.string.system_tablet_density_minimum), 240);
		
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		display.getMetrics(outMetrics);
		
		// All three checks must pass: physical length of the longer side, density, and pixel count
		// of the longer side.
		boolean isTablet = getLandscapeWidthInInches(outMetrics) >= tabletWidthInches 
				&& outMetrics.densityDpi >= tabletDpiUnit
				&& TabletHelper.maxWidth(outMetrics) >= tabletLandscapePixels;
		
		return isTablet;
	}
	
	private static int maxWidth(DisplayMetrics outMetrics) {
	   	return Math.max(outMetrics.heightPixels, outMetrics.widthPixels);
    }
	
	/**
	 * Returns the longer side in pixels, whatever the rotation.
	 */
	public static int getPixelCount(WindowManager windowManager) {
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		return Math.max(outMetrics.heightPixels, outMetrics.widthPixels); // Needed for comparing the default to the required
	}
	
	/**
	 * Determine if the device is a tablet with at least the required resolution
	 * @param windowManager
	 * @param resources
	 */
	@SuppressWarnings("deprecation")
	public static boolean isTabletLandscapeMode(
			WindowManager windowManager,
			Resources resources) 
	{
		// Actual width versus height is checked, so the result does not depend on the
		// device's natural orientation.
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		
		// The only orientation we accept is landscape
		// Here we are excluding the portrait orientation
		boolean isTabletLandScapeMode = outMetrics.widthPixels > outMetrics.heightPixels ? 
				isTablet(
						display, 
						resources) 
						: false;
					
		return isTabletLandScapeMode;
	}
}
