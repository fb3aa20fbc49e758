package com.draronix.mobile.ui.storelocator;

import android.content.Context;

import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.factory.ServiceFactory;
import com.draronix.mobile.service.storelocator.transfer.StoreLocatorJSON;
import com.draronix.mobile.service.util.CacheEntry;
import com.draronix.mobile.service.util.CacheEntryJSON;
import com.draronix.mobile.service.util.CacheType;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.ODCache;
import com.draronix.mobile.ui.consumable.ExceptionHandler;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Class responsible for delegating to the resource
 * classes
 *
 */
public class StoreLocatorDelegate {

	/**
	 * Device needs to have lat/long or address that is valid
	 * Service is then passed the lat/long or address so that it
	 * can find stores nearby
	 * @param context
	 * @param systemError
	 * @param searchTerm
	 * @return
	 */
	public static StoreLocatorJSON getStoreLocatorInfo(Context context, String systemError, String searchTerm) {

		// Created before the try so that either catch block can record its error on it. The method
		// never returns null.
		StoreLocatorJSON storeLocatorJSON = new StoreLocatorJSON();
		
		// The result is cached under the raw search term only when the service call does not
		// throw. On an exception nothing is cached.
		try {
			// A "|" marks a list of favorite store ids. For example, "12|34" gives ["12","34"].
			// StringTokenizer skips empty tokens, so "12||34|" gives the same two ids.
			if (searchTerm.indexOf("|") > -1) {			
				// handle favorite stores
				ArrayList<String> storeIds = new ArrayList<String>();
				StringTokenizer st = new StringTokenizer(searchTerm ,"|");
				while(st.hasMoreTokens()) {
					storeIds.add(st.nextToken());
				}
				storeLocatorJSON = ServiceFactory.getInstance().getStoreLocatorService()
						.getFavoriteStoreInfo(context, storeIds);			
			}
			else { 
				storeLocatorJSON = ServiceFactory.getInstance().getStoreLocatorService()
						.getStoreLocatorInfo(context, searchTerm, false);
			}
			
			//Cache off store locator results
			ODCache.getInstance().put(searchTerm, 
					new CacheEntryJSON(CacheType.STORE_LOCATOR_LIST, storeLocatorJSON));
			
		} catch(ODNetworkException e) {
				// Network failures take their message from the app's resources; system failures
				// use the systemError text passed in.
				ExceptionHandler.handleNetworkException(e, 
						DebugHelper.getClassMethod(), storeLocatorJSON, 
						context.getResources());
		} catch(ODSystemException e) {
			ExceptionHandler.handleException(e, DebugHelper.getClassMethod(), 
					storeLocatorJSON, systemError);   
		}    
		
		return storeLocatorJSON;
	}
	
	/**
	 * Used for cache
	 * @param searchTerm
	 * @return
	 */
	public static StoreLocatorJSON getStoreLocatorInfoCached(String searchTerm) {
		StoreLocatorJSON storeLocatorJSON;
		CacheEntry cacheEntry = 
				ODCache.getInstance().get(CacheType.STORE_LOCATOR_LIST, searchTerm);
		// On a miss, an empty object is returned rather than null; callers test isSuccess().
		if (cacheEntry.isValid()) {
			// Entries of STORE_LOCATOR_LIST hold StoreLocatorJSON, as put by getStoreLocatorInfo.
			storeLocatorJSON =  (StoreLocatorJSON) cacheEntry.getObject();
		} else {
			storeLocatorJSON = new StoreLocatorJSON();
		}		
		return storeLocatorJSON;
	}
}
