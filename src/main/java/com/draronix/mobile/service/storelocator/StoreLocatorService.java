/*
 * Singleton service that asks the findStores.do endpoint for stores, either by store code or by
 * free-text search term, and maps the reply into a StoreLocatorJSON. It builds the request URL,
 * fetches the body through IOHelper and parses it with the shared ParserHelper mapper.
 * getFavoriteStoreInfo calls the single lookup once per saved store code and merges every returned
 * store into one result. Parse failures surface as ODSystemException, while an empty reply yields
 * an empty result.
 */
package com.draronix.mobile.service.storelocator;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.service.base.BaseService;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.storelocator.transfer.StoreLocatorJSON;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.Util.ParserHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class StoreLocatorService extends BaseService {

	/************************************************************************************************************
	 * 
	 * STATIC FIELDS
	 * 
	 ************************************************************************************************************/

	// INSTANCE

	private static StoreLocatorService	instance	= new StoreLocatorService();

	/**
	 * Always returns the one instance created when the class loads; the private constructor keeps
	 * other code from making more.
	 */
	public static StoreLocatorService getInstance() {
		return instance;
	}

	/**
	 * Looks each code up as a store code, so three favorites mean three requests whose store lists
	 * are appended in order; a failure on any one code throws and discards the stores already
	 * gathered.
	 */
	public StoreLocatorJSON getFavoriteStoreInfo(Context context, ArrayList<String> favorites) throws ODSystemException {
		StoreLocatorJSON results = new StoreLocatorJSON();
		for (String storeCode : favorites) {
			StoreLocatorJSON store = getStoreLocatorInfo(context, storeCode, true);

			results.getStores().addAll(store.getStores());
		}
		// Success is set only when at least one store came back; for an empty favorites list, or
		// when no store is found, the BaseJSON default is left as it is.
		if (results.getStores().size() > 0) {
			results.setSuccess(true);
		}
		return results;
	}

	/************************************************************************************************************
	 * 
	 * CONSTRUCTOR
	 * 
	 ************************************************************************************************************/

	private StoreLocatorService() {
		// LET'S MAKE SURE WE HAVE ONLY ONE INSTANCE
	}

	/************************************************************************************************************
	 * 
	 * METHODS
	 * 
	 ************************************************************************************************************/

	/*
	 * Find stores based on store Id or search term (looks up location from web service)
	 */
	public StoreLocatorJSON getStoreLocatorInfo(Context context, String searchString, boolean isStoreId) throws ODSystemException {

		// Starts from an empty object, so an empty or null response returns no stores rather than
		// null.
		StoreLocatorJSON storeLocatorJSON = new StoreLocatorJSON();

		try {
			// Encodes spaces and symbols for the query string, e.g. "New York" becomes "New+York";
			// if encoding throws, the error is logged and the raw string is sent.
			searchString = URLEncoder.encode(searchString, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.e(this.getClass().toString(), String.valueOf(e.getMessage()));
		}
		String baseURL = getBaseURL(2, context.getResources());

		// For a store code "1234" this gives baseURL + "findStores.do?storeCode=1234"; for a
		// search it uses the searchTerm parameter instead.
		String requestURL = baseURL + "findStores.do" + "?" + (isStoreId ? "storeCode" : "searchTerm") + "=" + searchString;

		// Get and parse the data
		String storeLocatorData = IOHelper.getInstance().getData(context, requestURL);

		// Let's convert the physical representation into our model and
		// return the BaseJSON object
		if (storeLocatorData != null && storeLocatorData.length() > 0) {
			try {
				storeLocatorJSON = ParserHelper.getMapper().readValue(storeLocatorData, StoreLocatorJSON.class);
				// Marks success only when the parsed reply has no error messages.
				storeLocatorJSON.setSuccess(storeLocatorJSON.getErrorMessages().length == 0);
			} catch (Exception e) {
				Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
				// Any parse or mapping failure is logged and rethrown as ODSystemException
				// carrying the original message.
				throw new ODSystemException(e.getMessage());
			}

		}
		return storeLocatorJSON;
	}
}
