/*
 * Loads a promotional deals list in the background, keyed by a list type taken from the intent's
 * first object parameter. onPreExecute checks the cache, and when the cache holds a valid list it
 * clears the status message. doInBackground returns the cached list or fetches a new one through
 * AdsDelegate.getPromoList.
 */
package com.draronix.mobile.ui.ads;

import android.content.Context;

import com.draronix.mobile.service.ads.transfer.AdListMobile;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

public class DealsAsyncTask extends BaseAsyncTask {
	private AdListMobile adListMobile;
	private String statusMessage = "";
	
	public DealsAsyncTask(Context context) {
		// With no intent given, the result goes to the "deals" destination with no list-type
		// parameter.
		this(context, new ODIntent("deals"));
	}
	
	public DealsAsyncTask(Context context, ODIntent intent) {
		super(context, intent);
		statusMessage = getStringResource(R.string.deals_async_status);
	}
	
	@Override
	protected void onPreExecute() {
		adListMobile = AdsDelegate.getPromoListCached(getListType()); 
		// A cache hit clears the status text that was loaded from resources, so the base task gets
		// an empty message.
		if (adListMobile.isSuccess()) statusMessage = "";
		
		super.onPreExecute();
	}
	
	@Override
	protected AdListMobile doInBackground(Object... params) {
		// adListMobile was set in onPreExecute, which AsyncTask runs first.
		return adListMobile.isSuccess() ? adListMobile : 
			AdsDelegate.getPromoList(getContext(), getSystemError(), getListType());
	}
	
	private String getListType() {
		// Falls back to "" when no parameter was passed. A non-String first parameter would fail
		// this cast.
		return getIntent().getObjectParams().length > 0 ? (String)getIntent().getObjectParams()[0] : "";
	}
	
	@Override
	public String getStatusMessage() {
		return statusMessage;
	}	
}
