package com.draronix.mobile.ui.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.draronix.mobile.service.exceptions.ODApplicationException;
import com.draronix.mobile.service.util.DebugHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers for the device location: the last known fix, the postal code around it and
 * the points of a driving route.
 */
public class LocationHelper {

	/**
	 * Driving directions as KML. %1$s is the start and %2$s the destination, each a URL-encoded
	 * "lat,lng" or an address such as a zip code.
	 */
	private static final String DIRECTIONS_URL = "http://maps.google.com/maps?f=d&hl=en&saddr=%1$s&daddr=%2$s&ie=UTF8&om=0&output=kml";
	private static final int DIRECTIONS_TIMEOUT = 10000;

	private LocationHelper() {

	}

	/**
	 * The newest last known fix among the enabled providers. No request for a new fix is made.
	 * Throws ODApplicationException when no enabled provider has a fix, or when location access
	 * is not permitted.
	 */
	public static Location getLastKnownLocationOrLookup(Context context) throws ODApplicationException {
		Location best = null;
		try {
			LocationManager locationManager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
			if (locationManager != null) {
				for (String provider : locationManager.getProviders(true)) {
					Location location = locationManager.getLastKnownLocation(provider);
					if (location != null && (best == null || location.getTime() > best.getTime())) {
						best = location;
					}
				}
			}
		} catch (Exception e) {
			// a SecurityException without location permission counts as no location
			Log.e(DebugHelper.getClassMethod(), "Cannot read location: " + e.getMessage());
		}
		if (best == null) {
			throw new ODApplicationException(DebugHelper.getClassMethod(), "LOCATION_NOT_FOUND",
					"No last known location");
		}
		return best;
	}

	/**
	 * The postal code at the last known location, or defaultZip when there is no location or no
	 * postal code for it.
	 */
	public static String getZip(Context context, String defaultZip) {
		Location location = null;
		try {
			location = getLastKnownLocationOrLookup(context);
		} catch (ODApplicationException e) {
			return defaultZip;
		}
		return getZip(context, location, defaultZip);
	}

	/**
	 * Looks the postal code up with the Geocoder, which may use the network. A null location, no
	 * Geocoder on the device, a failed lookup or an address without postal code give defaultZip.
	 */
	public static String getZip(Context context, Location location, String defaultZip) {
		if (location == null || !Geocoder.isPresent()) {
			return defaultZip;
		}
		try {
			Geocoder geocoder = new Geocoder(context, Locale.getDefault());
			List<Address> addresses = geocoder.getFromLocation(location.getLatitude(),
					location.getLongitude(), 1);
			if (addresses != null) {
				for (Address address : addresses) {
					if (address.getPostalCode() != null && address.getPostalCode().trim().length() > 0) {
						return address.getPostalCode();
					}
				}
			}
		} catch (Exception e) {
			Log.e(DebugHelper.getClassMethod(), "Cannot look up postal code: " + e.getMessage());
		}
		return defaultZip;
	}

	/**
	 * Points of the driving route from source to destination, in order, each as "lng,lat" (the
	 * KML coordinate order). Both arguments are "lat,lng" or an address. Any failure gives an
	 * empty array, so callers must check the length before reading the first point.
	 */
	public static String[] getDirectionData(String sourceLatLng, String destinationLatLng) {
		HttpURLConnection connection = null;
		try {
			URL url = new URL(String.format(DIRECTIONS_URL, URLEncoder.encode(sourceLatLng, "UTF-8"),
					URLEncoder.encode(destinationLatLng, "UTF-8")));
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(DIRECTIONS_TIMEOUT);
			connection.setReadTimeout(DIRECTIONS_TIMEOUT);
			String kml = readAll(connection.getInputStream());

			// The route is the LineString; the other coordinates are single points of the steps.
			int lineString = kml.indexOf("<LineString>");
			int start = (lineString < 0 ? -1 : kml.indexOf("<coordinates>", lineString));
			int end = (start < 0 ? -1 : kml.indexOf("</coordinates>", start));
			if (end < 0) {
				return new String[0];
			}
			String coordinates = kml.substring(start + "<coordinates>".length(), end).trim();
			List<String> points = new ArrayList<String>();
			for (String coordinate : coordinates.split("\\s+")) {
				// each coordinate is "lng,lat" or "lng,lat,altitude"
				String[] parts = coordinate.split(",");
				if (parts.length >= 2) {
					points.add(parts[0] + "," + parts[1]);
				}
			}
			return points.toArray(new String[points.size()]);
		} catch (Exception e) {
			Log.e(DebugHelper.getClassMethod(), "Cannot get directions: " + e.getMessage());
			return new String[0];
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static String readAll(InputStream inputStream) throws IOException {
		Reader reader = new InputStreamReader(inputStream, "UTF-8");
		try {
			StringBuilder text = new StringBuilder();
			char[] buffer = new char[4096];
			int read;
			while ((read = reader.read(buffer)) != -1) {
				text.append(buffer, 0, read);
			}
			return text.toString();
		} finally {
			reader.close();
		}
	}
}
