package com.draronix.mobile.ui.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Listener handed to LocationManager.requestLocationUpdates by MapHelper.getCurrentLocation.
 * Every callback is ignored; registering it only keeps the provider producing fixes, which
 * LocationHelper then reads as the last known location.
 */
public class ODLocationListener implements LocationListener {

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}
}
