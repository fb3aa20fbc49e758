/*
 * Loads product detail for a SKU and prefers a cached copy. onPreExecute looks in the SKU_DETAIL
 * cache, and doInBackground returns that copy when it reports success; otherwise it fetches the
 * detail through ProductDelegate. A cache hit empties the status message that getStatusMessage
 * returns.
 */
package com.draronix.mobile.ui.catalog;

import android.content.Context;

import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.service.util.CacheType;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

public class SkuDetailAsyncTask extends BaseAsyncTask {

	/**
	 * Starts as the skudetail_async_status string and becomes empty on a cache hit.
	 */
	private String statusMessage = "";
	private SkuPageJSON skuPageJSON = new SkuPageJSON();
	

	public SkuDetailAsyncTask(Context context) {
		this(context, new ODIntent("skuDetail"));
	}

	public SkuDetailAsyncTask(Context context, ODIntent intent) {
		super(context, intent);
		this.statusMessage = getStringResource(R.string.skudetail_async_status);
	}

	@Override
	protected void onPreExecute() {
		this.skuPageJSON = ProductDelegate.getSkuDetailCached(CacheType.SKU_DETAIL, getSku());
		if (skuPageJSON.isSuccess()) {
			this.statusMessage = "";
		}
		super.onPreExecute();
	}
	
	private String getSku() {
		// The SKU is the first object parameter of the intent; with no parameters, an empty string
		// is used.
		return getIntent().getObjectParams().length > 0 ? (String)getIntent().getObjectParams()[0] : "";
	}

	@Override
	protected SkuPageJSON doInBackground(Object... arg0) {
		return (this.skuPageJSON.isSuccess()?this.skuPageJSON:ProductDelegate.getSkuDetail(getContext(), getSystemError(), CacheType.SKU_DETAIL, getSku()));
	}

	@Override
	public String getStatusMessage() {
		return this.statusMessage;
	}
}
