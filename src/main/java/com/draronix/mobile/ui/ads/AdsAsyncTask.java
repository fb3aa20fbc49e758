/*
 * Loads the ad set for the home page in the background and prefers a valid cached copy over a
 * network call. onPreExecute reads the cache first, and doInBackground then returns that copy if
 * it succeeded, or else calls AdsDelegate.getAds for the ad keys configured in resources.
 */
package com.draronix.mobile.ui.ads;

import android.content.Context;

import com.draronix.mobile.service.ads.transfer.AdsMobile;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

public class AdsAsyncTask extends BaseAsyncTask {
	private AdsMobile adsMobile;
	private String statusMessage = "";
	
	public AdsAsyncTask(Context context) {
		// With no intent given, the task's result goes to the "homePage" destination.
		this(context, new ODIntent("homePage"));
	}
	
	public AdsAsyncTask(Context context, ODIntent intent) {
		super(context, intent);
		statusMessage = "";
	}
	
	@Override
	protected void onPreExecute() {
		// AsyncTask runs this before doInBackground, so adsMobile is set before it is read below.
		adsMobile = AdsDelegate.getAdsCached(AdsHelper.getAdsList(getContext().getResources()));
		
		super.onPreExecute();
	}
	
	@Override
	protected AdsMobile doInBackground(Object... params) {
		// A cache hit skips the network entirely, and a miss refetches, which also refreshes the
		// cache inside getAds.
		return adsMobile.isSuccess() ? adsMobile : 
			AdsDelegate.getAds(getContext(), getSystemError(), AdsHelper.getAdsList(getContext().getResources()));
	}
	
	@Override
	public String getStatusMessage() {
		// Always empty in this class.
		return statusMessage;
	}
}
