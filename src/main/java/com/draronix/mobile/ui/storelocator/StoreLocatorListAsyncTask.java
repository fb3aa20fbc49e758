package com.draronix.mobile.ui.storelocator;

import android.content.Context;

import com.draronix.mobile.service.storelocator.transfer.StoreLocatorJSON;
import com.draronix.mobile.service.util.CacheEntry;
import com.draronix.mobile.service.util.CacheEntryString;
import com.draronix.mobile.service.util.CacheType;
import com.draronix.mobile.service.util.ODCache;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.LocationHelper;
import com.draronix.mobile.ui.util.ODIntent;

/**
 * BaseAsyncTask that loads the store locator list
 *
 */
public class StoreLocatorListAsyncTask extends BaseAsyncTask {

    /**
     * Holds a cache hit found in onPreExecute. doInBackground tests it before calling the service.
     */
    private StoreLocatorJSON storeLocatorJSON = new StoreLocatorJSON();
    /**
     * Shown while loading; cleared when a cached result makes loading instant.
     */
    private String statusMessage = "";
        
    /**
     * Constructor with parameters
     * @param context
     * @param intent
     */
    public StoreLocatorListAsyncTask(Context context, ODIntent intent) {
        super(context, intent);
        statusMessage = getStringResource(R.string.storelocator_list_asyn_status);        
    }
    
    /**
     * Constructor using the default store locator list intent
     * @param context
     */
    public StoreLocatorListAsyncTask(Context context) {
        // The default intent carries no object params, so the entered term is "" and the last
        // search or the device zip is used.
        this(context, new ODIntent("storeLocatorList"));
    }

    /**
     * This method is called before doInBackground() so it
     * has the opportunity to look up cached stores
     * associated with a search term. If found, the
     * status message is cleared and doInBackground
     * reuses the cached stores instead of calling
     * the service.
     */
    @Override
    protected void onPreExecute() {
        String searchTerm = getSearchTerm();
        // An empty term skips the cache lookup. This runs on the UI thread before doInBackground.
        if (!searchTerm.equals("")) {            
            // this gets stores from the cache.
            storeLocatorJSON = StoreLocatorDelegate.getStoreLocatorInfoCached(searchTerm);
            //If found cached list remove status message
            if (storeLocatorJSON.isSuccess()) {
                statusMessage = "";
            }                    
        }        
        super.onPreExecute();
    }

    /**
     * Loads the stores for the search term. If no search term
     * is known, the device's zip code is used instead.
     */	
	@Override
	protected StoreLocatorJSON doInBackground(Object... params) {
	    StoreLocatorJSON storeLocatorJSON;
	    
        // The local shadows the field. noRecordsFound fills and returns the field object, not the
        // local.
        if (this.storeLocatorJSON.isSuccess()) {
            // we can assume we already have the stores from the cache.
            // so we skip over the service call
            storeLocatorJSON = this.storeLocatorJSON;
        } 
        else {
            String searchTerm = getSearchTerm();     
            // Nothing entered and no last search: fall back to the device zip, where "" means
            // unknown.
            if (searchTerm.equals("")) {
                searchTerm = LocationHelper.getZip(getContext(), "");
                if (searchTerm.equals("")) {
                    // With no zip either, the service is not called and the no-stores result is
                    // returned.
                    storeLocatorJSON = noRecordsFound(searchTerm);
                    return storeLocatorJSON;
                }
                else {
                    // Stores the zip as the last search, a single slot keyed by "", so the next
                    // open reuses it.
                    ODCache.getInstance().
                        put("", new CacheEntryString(CacheType.STORE_LAST_SEARCH, searchTerm));
                }
            }
            

            // Note that the search term could have been updated in two places
            // one possibility is from the textbox in the UI
            // the second possibility is if the store finder was not found
            // we can find the search term from the method getEnteredSearchTerm()
            storeLocatorJSON = StoreLocatorDelegate.getStoreLocatorInfo(getContext(),
                getSystemError(), searchTerm);
            
            // if we have stores from our service call, we want 
            // to set it in the cache and return storeLocatorJSON
            if (storeLocatorJSON.getStores().size() > 0) {
                storeLocatorJSON.setSearchTerm(searchTerm);
                
                //We don't want to save a favorite stores search term, save last normal search 
                if (searchTerm.indexOf("|") == -1) {
                    ODCache.getInstance().put("",
                            new CacheEntryString(CacheType.STORE_LAST_SEARCH, searchTerm));
                }
                
                // anything that is entered by the user, should be retained
                storeLocatorJSON.setSearchTerm(getEnteredSearchTerm());
            }
            else {                                
                // Empty results and service failures both end here. The delegate's result,
                // including any error it recorded, is dropped for the field object.
                storeLocatorJSON = noRecordsFound(searchTerm);
            }
        }
        return storeLocatorJSON;
    }
	
	/**
	 * Handle when no stores found.
	 * @param searchTerm
	 * @return
	 */
	private StoreLocatorJSON noRecordsFound(String searchTerm) {
        // The result ends with success false, a single no-stores message, and the term that was
        // searched, e.g. the device zip when nothing was entered.
        String[] errorMessages = {getContext().getResources().
                getString(R.string.storelocator_search_no_stores_found)};
        
        storeLocatorJSON.setSearchTerm(getEnteredSearchTerm());
        storeLocatorJSON.setErrorMessages(errorMessages);
        storeLocatorJSON.setSuccess(false);
        storeLocatorJSON.setSearchTerm(searchTerm);            
                
        return storeLocatorJSON;
	}
	
	/**
	 * Get the Search Term entered by the user
	 * @return
	 */
	private String getEnteredSearchTerm() {
	    // The intent's first object param is the user's term; with no params the term is "".
	    return (getIntent().getObjectParams().length == 0) ? "" : 
	        (String) getIntent().getObjectParams()[0];
	}
    
	/**
	 * A stores search term can be found from one of two
	 * places
	 * 1. Passed in during construction
	 * 2. Stored in the Cache from the last search
	 * @return
	 */
    private String getSearchTerm() {
        String searchTerm = getEnteredSearchTerm();
        if (!searchTerm.equals("")) {
            //User entered term
            return searchTerm;
        }
        
        // If nothing was entered, the last saved search is reused.
        CacheEntry cacheEntry = ODCache.getInstance().
                get(CacheType.STORE_LAST_SEARCH, "");
        searchTerm = (String) cacheEntry.getObject();
        
        return searchTerm;
    }

    @Override
    public String getStatusMessage() {
        return statusMessage;
    }
}
