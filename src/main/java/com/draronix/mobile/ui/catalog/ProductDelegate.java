/*
 * Fetches catalog data through the product service obtained from ServiceFactory and stores each
 * result in ODCache as a CacheEntryJSON tagged with the caller's CacheType, while the *Cached
 * methods read the same cache back by type and key. Each fetch and cached read must agree on the
 * key: search results use the search term (minus an "N=" prefix for browse hierarchy), sku details
 * use a caller-chosen key, and hierarchy data uses the selected node's id. Fetch failures are
 * passed to ExceptionHandler along with the object that is then returned. A cache miss yields a
 * new empty object of the expected type.
 */
package com.draronix.mobile.ui.catalog;

import android.content.Context;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.catalog.transfer.HierarchyJSON;
import com.draronix.mobile.service.catalog.transfer.HierarchyLevel;
import com.draronix.mobile.service.catalog.transfer.SearchJSON;
import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.service.factory.ServiceFactory;
import com.draronix.mobile.service.util.CacheEntry;
import com.draronix.mobile.service.util.CacheEntryJSON;
import com.draronix.mobile.service.util.CacheType;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.ODCache;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.consumable.ExceptionHandler;
import com.draronix.mobile.ui.home.BrowseHierarchyRequestInfo;

/**
 * This class delegates to the Catalog Service
 */
public class ProductDelegate {

	public static SearchJSON getSearchJSON(Context ctxt, String errMsg, CacheType cacheType, String searchTerm) {

		SearchJSON searchInfo = new SearchJSON();
		try {
			searchInfo = ServiceFactory.getInstance().getProductService().getSkuList(ctxt, searchTerm);
			// An empty result is marked unsuccessful with the not-found message. The cache write
			// below runs after this, so the stored entry already carries the failure, and callers
			// that test isSuccess on the cached value will fetch again.
			if (searchInfo.getSkus().size()==0) {
				searchInfo.setErrorMessages(new String[] {ctxt.getResources().getString(R.string.search_not_found)});
				searchInfo.setSuccess(false);
			}

			// browse hierarchy results are cached without the "N=" prefix
			String s = cacheType.getStrId().equals(CacheType.BROWSE_HIERARCHY.getStrId()) && searchTerm.startsWith("N=")
					? searchTerm.substring(2)
					: searchTerm;
			// For example, a BROWSE_HIERARCHY search for "N=123" is stored under "123". Any other
			// cache type, or a term without the prefix, keeps the full term as its key.
			ODCache.getInstance().put(s, new CacheEntryJSON(cacheType, searchInfo));
		} catch (Exception e) {
			// The handler receives searchInfo as it stood when the exception was thrown, which is
			// the empty SearchJSON if the service call itself failed, and that same object is
			// returned.
			ExceptionHandler.handleException(e, DebugHelper.getClassMethod(), searchInfo, errMsg);
		}
		return searchInfo;
	}

	public static BaseJSON getSearchJSONCached(CacheType cacheType, String searchTerm) {
		CacheEntry cacheEntry = ODCache.getInstance().get(cacheType, searchTerm);
		// On an invalid entry a new SearchJSON is returned instead, and callers such as
		// SearchAsyncTask test isSuccess on it to decide whether to fetch. The BaseJSON cast also
		// lets a SkuPageJSON cached under a search term come back through here.
		BaseJSON searchInfo = cacheEntry.isValid() ? (BaseJSON) cacheEntry.getObject() : new SearchJSON();
		return searchInfo;
	}

	public static SkuPageJSON getSkuDetail(Context ctxt, String errMsg, CacheType cacheType, String skuRequested) {
		// Uses the requested sku as its own cache key.
		return getSkuDetail(ctxt, errMsg, cacheType, skuRequested, skuRequested);
	}

	public static SkuPageJSON getSkuDetail(Context ctxt, String errMsg, CacheType cacheType, String cacheKey, String skuRequested) {

		// the result is cached under cacheKey, which may differ from the requested sku
		SkuPageJSON skuDetail = new SkuPageJSON();
		try {

			skuDetail = ServiceFactory.getInstance().getProductService().getSkuDetail(ctxt, skuRequested);
			// The entry is stored under cacheKey, not skuRequested. SearchAsyncTask passes the
			// search term here, so a one-sku search is later found under that term.
			ODCache.getInstance().put(cacheKey, new CacheEntryJSON(cacheType, skuDetail));
		} catch (Exception e) {
			ExceptionHandler.handleException(e, DebugHelper.getClassMethod(), skuDetail, errMsg);
		}

		return skuDetail;
	}

	public static SkuPageJSON getSkuDetailCached(CacheType cacheType, String searchTerm) {
		CacheEntry cacheEntry = ODCache.getInstance().get(cacheType, searchTerm);
		SkuPageJSON skuDetail = cacheEntry.isValid() ? (SkuPageJSON) cacheEntry.getObject() : new SkuPageJSON();
		return skuDetail;
	}

	public static BaseJSON getBrowseHierarchyCached(CacheType cacheType, BrowseHierarchyRequestInfo browseHierarchyRequestInfo) {
		// Keyed by the selected node's id, the same key getHiearchyDisplayInfo writes under.
		CacheEntry cacheEntry = ODCache.getInstance().get(cacheType, browseHierarchyRequestInfo.getSelectedHierarchyDetail().getId());
		BaseJSON baseJSON = cacheEntry.isValid() ? (BaseJSON) cacheEntry.getObject() : new HierarchyJSON();
		return baseJSON;
	}

	/**
	 * For example, a request level of 0 with a parent whose level description maps to level 2
	 * gives 3, while a request level of 4 is returned as is whatever the parent's level.
	 */
	private static int getLevel(BrowseHierarchyRequestInfo browseHierarchyRequestInfo, String levelDescription) {
		// use the requested level if given, otherwise one below the parent's level
		return browseHierarchyRequestInfo.getLevel() > 0 ? browseHierarchyRequestInfo.getLevel()
				: HierarchyLevel.findByStrId(levelDescription).getLevel() + 1;
	}

	public static HierarchyDisplayInfo getHiearchyDisplayInfo(Context ctxt, String errMsg, CacheType cacheType, BrowseHierarchyRequestInfo browseHierarchyRequestInfo) {

		HierarchyDisplayInfo displayInfo = new HierarchyDisplayInfo();
		try {

			// id of the selected hierarchy node, used as the cache key
			String nodeId = browseHierarchyRequestInfo.getSelectedHierarchyDetail().getId();

			// fetch hierarchy detail for the node and make HierarchyDisplayInfo
			HierarchyJSON baseJSON = ServiceFactory.getInstance().getProductService().getBrowseHierarchy(ctxt, nodeId);
			displayInfo = new HierarchyDisplayInfo(
					getLevel(browseHierarchyRequestInfo, baseJSON.getParentHierarchy().getLevel()), // level
					browseHierarchyRequestInfo.getSelectedHierarchyDetails(), // selected hierarchy node details
					baseJSON);

			// save HierarchyDisplayInfo
			ODCache.getInstance().put(nodeId, new CacheEntryJSON(cacheType, displayInfo));
		} catch (Exception e) {
			// On failure nothing is cached. The error goes into a fresh HierarchyJSON, and the
			// level is the raw request level with no parent-based fallback, so it may be 0.
			HierarchyJSON errorJSON = new HierarchyJSON();
			ExceptionHandler.handleException(e, DebugHelper.getClassMethod(), errorJSON, errMsg);
			displayInfo = new HierarchyDisplayInfo(
					browseHierarchyRequestInfo.getLevel(), // level
					browseHierarchyRequestInfo.getSelectedHierarchyDetails(), // selected hierarchy node details
					errorJSON);
		}
		return displayInfo;
	}
}
