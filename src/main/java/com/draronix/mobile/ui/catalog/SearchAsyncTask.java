/*
 * Runs a sku search for the term in the intent's first object parameter, with an optional
 * SkuListInfo as the second and an optional refinement-mode Boolean as the third. onPreExecute
 * reads the SKU_LIST cache for the term into a field. doInBackground reuses a successful cached
 * value, otherwise calls the service, and wraps search results into the SkuListInfo. A
 * non-refinement search that yields exactly one sku is resolved to that sku's detail instead, and
 * getSuccessIntent then routes the SkuPageJSON to the skuDetail screen.
 */
package com.draronix.mobile.ui.catalog;

import android.content.Context;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.catalog.transfer.SearchJSON;
import com.draronix.mobile.service.catalog.transfer.SearchSkuJSON;
import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.service.util.CacheType;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

/**
 * This AsynchTask helps us to load the search results.
 */
public class SearchAsyncTask extends BaseAsyncTask {

	private BaseJSON baseJSON = new SearchJSON();
	private String statusMessage = "";

	public SearchAsyncTask(Context ctxt, ODIntent intent) {
		super(ctxt, intent);
		statusMessage = getStringResource(R.string.skulist_async_status);
	}

	public SearchAsyncTask(Context ctxt) {
		this(ctxt, new ODIntent("skuList"));

	}

	@Override
	protected void onPreExecute() {
		baseJSON = ProductDelegate.getSearchJSONCached(CacheType.SKU_LIST, getSearchTerm());
		if (baseJSON.isSuccess() || getIntent().isCallbackEnabled()) {
			statusMessage = "";
		}
		super.onPreExecute();
	}

	private String getSearchTerm() {
		return (String) getIntent().getObjectParams()[0];
	}

	private SkuListInfo getSkuListInfo() {
		// Without a second parameter, a new SkuListInfo is built on every call.
		return getIntent().getObjectParams().length > 1 ? (SkuListInfo) getIntent().getObjectParams()[1] : new SkuListInfo();
	}

	private boolean isRefinemnetMode() {
		return getIntent().getObjectParams().length > 2 ? ((Boolean) getIntent().getObjectParams()[2]).booleanValue() : false;
	}

	@Override
	protected BaseJSON doInBackground(Object... params) {
		// A cached SearchJSON is wrapped into SkuListInfo. Any other cached type, such as a
		// SkuPageJSON stored under the term by an earlier one-sku search, is returned unchanged. A
		// miss or a failed entry triggers a fresh search.
		return baseJSON.isSuccess() ? (baseJSON instanceof SearchJSON) ? updateSkuListInfo(baseJSON) : baseJSON : getSearchResults();
	}

	private BaseJSON getSearchResults() {

		// A first search returning exactly one sku goes to getSkuDetail, which caches that detail
		// under the search term with type SKU_LIST. In refinement mode, or with zero or several
		// skus, the search result is wrapped into SkuListInfo instead.
		SearchJSON searchInfo = ProductDelegate.getSearchJSON(getContext(), getSystemError(), CacheType.SKU_LIST, getSearchTerm());

		// straight to detail if there is only one sku
		// BUT -- ONLY if it is NOT REFINEMENT MODE eg: not a 2nd query of SkuList, the initial search call happens without modes
		return (searchInfo.getSkus().size() == 1) && !isRefinemnetMode() ? ProductDelegate.getSkuDetail(getContext(), getSystemError(), CacheType.SKU_LIST, getSearchTerm(),
				((SearchSkuJSON) searchInfo.getSkus().get(0)).getSku()) : updateSkuListInfo(searchInfo);
	}
	private SkuListInfo updateSkuListInfo(BaseJSON searchInfo) {

		SkuListInfo skuListInfo = getSkuListInfo();
		skuListInfo.setSearchJSON((SearchJSON) searchInfo);
		return skuListInfo;
	}

	@Override
	public ODIntent getSuccessIntent(BaseJSON jsonInfo) {

		ODIntent intent;
		// A single-sku result bypasses the base success intent and opens skuDetail already marked
		// as finished processing.
		if (jsonInfo instanceof SkuPageJSON) {
			intent = new ODIntent("skuDetail");
			intent.setProcessingFinished(true);
		} else {
			intent = super.getSuccessIntent(jsonInfo);
		}

		return intent;
	}

	@Override
	public String getStatusMessage() {
		return statusMessage;
	}
}
