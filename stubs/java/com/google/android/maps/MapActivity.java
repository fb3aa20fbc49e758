// Stand-in for the Google Maps add-on's com.google.android.maps.MapActivity (no registry serves the add-on).
package com.google.android.maps;

import android.app.Activity;

/**
 * An Activity that shows a MapView. Subclasses say whether a route is shown.
 */
public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
