/*
 * Shared helpers for the service classes: building the base URL of the mobile endpoints and
 * reading error messages from a parsed response.
 */
package com.draronix.mobile.service.base;

import android.content.res.Resources;
import android.util.Log;

import com.draronix.mobile.service.factory.ServiceHosts;
import com.draronix.mobile.service.util.DebugHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseService {
	public final static int SECURE = 1;

	public final static int NOT_SECURE = 2;
	
	public static ArrayList<String> getErrors(JSONObject rootJSON) {
		
		ArrayList<String> errors = new ArrayList<String>();		
		try {
			// If the key is missing or not an array, the JSONException is logged and an empty list
			// is returned.
			JSONArray errorsJSON = rootJSON.getJSONArray("errorMessages");
			for (int i = 0; i < errorsJSON.length(); i++) {
				errors.add((String)errorsJSON.get(i));
			}
		} catch (JSONException e) {
			Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
		}

		return errors;
	}
	
	public static String getBaseURL(int secure, Resources resources){
		// Any value other than SECURE picks the HTTP host; callers add a page name such as
		// "shoppingCart.do" after "mobile/".
		return (secure == SECURE ? ServiceHosts.getHostNameJSONHTTPS(resources) : ServiceHosts.getHostNameJSONHTTP(resources) ) + "mobile/";
		 
	}
	
}
