/*
 * Reads and writes the default shared preferences for the number of products shown per list and
 * for favorite stores. Favorites live in one string that starts with "|" and puts a "|" after
 * every store number, e.g. "|12|34|". getSavedStores resets any other shape before addStore and
 * deleteStore edit it. Those two methods match on "|" + number + "|", so "2" never matches inside
 * "12".
 */
package com.draronix.mobile.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.draronix.mobile.service.util.SafeConvert;
import com.draronix.mobile.ui.R;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class PreferencesHelper {
	
	public static final String NUMBER_OF_PRODUCTS_TO_DISPLAY = "numberOfProductsToDisplay";
	
	public static final String MEMORY_CACHE = "memoryCache";
	
	public static final String FAVORITE_STORES = "favoriteStores";

	public static int getNumberOfProductsToDisplay(Context context){
    	// The default comes from a string resource, and 60 is passed to SafeConvert along with the
    	// stored text.
    	String defaultSize = context.getResources().getString(R.string.preferencesSkulistProductsToDisplayDefault);
    	int ret = SafeConvert.convertToInt(PreferenceManager.getDefaultSharedPreferences(context)
    			.getString(NUMBER_OF_PRODUCTS_TO_DISPLAY, defaultSize), 60);
    	return ret;
	}
	
	/**
	 * Drops the last character, which is the trailing "|", then splits on "|". StringTokenizer
	 * skips empty tokens, so the leading "|" adds nothing: "|12|34|" gives [12, 34] and "" gives
	 * an empty list. This reads storage directly, without the format check in getSavedStores.
	 */
	public static ArrayList<String> getSavedStoresArrayList(final Context context) {	
		String str = PreferenceManager.getDefaultSharedPreferences(context).getString(FAVORITE_STORES, "");
		if (str.length() > 0) {
			str= str.substring(0,str.length()-1);
		}
		ArrayList<String> myStores = new ArrayList<String>();
		StringTokenizer st = new StringTokenizer(str, "|");
		while (st.hasMoreElements()) {
			myStores.add(st.nextToken());
		}
		return myStores;
	}

	public static String getSavedStores(final Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// A missing key reads as "|".
		String favsString = prefs.getString(FAVORITE_STORES, "|");
		if (favsString.length()>0) {
			// check if string is in the correct format
			if (!favsString.startsWith("|")
				|| !favsString.endsWith("|")) {
				
				// The stored value is reset to "|", but this call still returns the string it
				// read.
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(FAVORITE_STORES, "|");
				editor.commit();
			}
		} else {
			// An empty stored string is returned as "|" without rewriting storage.
			favsString = "|";
		}
		return favsString;
	}
	
	
	public static String deleteStore(final Context context, String storeNumber) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		String favsString = getSavedStores(context);
		String deleteStore = storeNumber+"|";		
		// Deleting "12" from "|12|34|" finds "|12|" and replaces it with "|", giving "|34|". A
		// number that is absent leaves storage untouched. replace removes every occurrence.
		if (favsString.indexOf("|" + deleteStore)!=-1) {
			favsString = favsString.replace("|" + deleteStore, "|");
			editor.putString(PreferencesHelper.FAVORITE_STORES, favsString);
			editor.commit();				
		}
		Log.e("favstring", favsString);
		return favsString;
	}
	
	/**
	 * Adds the store to the saved favorites unless it is already there.
	 * @param context
	 * @param storeNumber
	 * @return always true
	 * 		
	 */
	public static boolean addStore(final Context context, String storeNumber) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		String favsString = getSavedStores(context);
		// check if string is in the correct format
		if (favsString.indexOf("|")==-1) {
			
			// otherwise reset the string
			favsString = "|";
		}
		
		String addStore = storeNumber + "|";
		// The number is appended only when "|" + number + "|" is absent. Adding 34 to "|12|" gives
		// "|12|34|", and adding 12 again changes nothing.
		if (favsString.indexOf("|" + addStore)==-1) {
			favsString = favsString+addStore;
			editor.putString(PreferencesHelper.FAVORITE_STORES, favsString);
			editor.commit();				
		}
		Log.e("favstring", favsString);
		return true;
	}


}
