/*
 * Helpers for service responses and service base URLs.
 */
package com.draronix.mobile.ui.Util;

import android.content.res.Resources;
import android.util.Log;

import com.draronix.mobile.service.factory.ServiceHosts;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class BaseService.
 */
public class BaseService {

	/** Secure (HTTPS) mode. */
	public static final int SECURE = 1;

	/** Not secure (HTTP) mode. */
	public static final int NOT_SECURE = 2;
	
	/**
	 * A missing or malformed errorMessages array is logged, and the messages read so far are
	 * returned.
	 */
	public static ArrayList<String> getErrors(JSONObject json) {
		ArrayList<String> errors = new ArrayList<String>();
		try {
			JSONArray messages = json.getJSONArray("errorMessages");
			for (int i = 0; i < messages.length(); i++) {
				errors.add((String)messages.get(i));
			}
		} catch (JSONException e) {
			Log.e("BaseService", String.valueOf(e.getMessage()));
		}
		return errors;
	}
	
	public static String getBaseURL(int securityMode, Resources res) {
		return getBaseURL(securityMode, res, "mobile/");
	}
	
	/**
	 * Picks the HTTPS or HTTP host from ServiceHosts and appends the suffix. The public overload
	 * passes "mobile/".
	 */
	private static String getBaseURL(int securityMode, Resources res, String appendVal) {
		return (securityMode == SECURE ? ServiceHosts.getHostNameJSONHTTPS(res) : ServiceHosts.getHostNameJSONHTTP(res)) + appendVal;
	}
}
