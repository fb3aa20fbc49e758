/*
 * Static access point for promotional lists and ads that wraps AdsService with ODCache. A fetch
 * that succeeds is stored under CacheType.PROMO_LIST keyed by list type, or under CacheType.ADS
 * keyed by the ad list's toString. Network and system failures go to ExceptionHandler along with
 * the empty result object, which is then returned. The Cached variants never call the network and
 * return an empty object when the entry is not valid.
 */
package com.draronix.mobile.ui.ads;

import android.content.Context;
import android.content.res.Resources;

import com.draronix.mobile.service.ads.AdsService;
import com.draronix.mobile.service.ads.transfer.AdListMobile;
import com.draronix.mobile.service.ads.transfer.AdsMobile;
import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.util.CacheEntry;
import com.draronix.mobile.service.util.CacheEntryJSON;
import com.draronix.mobile.service.util.CacheType;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.ODCache;
import com.draronix.mobile.ui.consumable.ExceptionHandler;

import java.util.List;

public class AdsDelegate {
	public static AdListMobile getPromoList(Context context, String systemError, String listType) {
		// Starts out empty, so a failing call still returns an object to the caller.
		AdListMobile adListMobile = new AdListMobile();
		
		try {
			adListMobile = AdsService.getPromoList(context, listType);
			// Reached only if the service call did not throw, so failed fetches are never cached.
			ODCache.getInstance().put(listType, new CacheEntryJSON(CacheType.PROMO_LIST, adListMobile));
		} catch (ODNetworkException e) {
			// Network errors are handled with the device resources, while system errors are
			// handled with the caller's systemError text.
			ExceptionHandler.handleNetworkException(e, DebugHelper.getClassMethod(), adListMobile, context.getResources());
		} catch (ODSystemException e) {
			ExceptionHandler.handleException(e, DebugHelper.getClassMethod(), adListMobile, systemError);
		}
		
		return adListMobile;
	}
	
	public static AdListMobile getPromoListCached(String listType) {
		CacheEntry cacheEntry = ODCache.getInstance().get(CacheType.PROMO_LIST, listType);
		// An invalid entry gives an empty AdListMobile, which callers check through isSuccess.
		return cacheEntry.isValid() ? (AdListMobile)cacheEntry.getObject() : new AdListMobile();
	}
	
	public static AdsMobile getAds(Context context, String systemError, List<String> ads) {
		AdsMobile adsMobile = new AdsMobile();
		
		try {
			adsMobile = AdsService.getAds(context, ads);
			// The key is List.toString, for example ["a","b"] becomes "[a, b]", so isAdsCached and
			// getAdsCached must build the key from the same list in the same order.
			ODCache.getInstance().put(ads.toString(), new CacheEntryJSON(CacheType.ADS, adsMobile));
		} catch (ODNetworkException e) {
			ExceptionHandler.handleNetworkException(e, DebugHelper.getClassMethod(), adsMobile, context.getResources());
		} catch (ODSystemException e) {
			ExceptionHandler.handleException(e, DebugHelper.getClassMethod(), adsMobile, systemError);
		}
		
		return adsMobile;
	}
	
	public static boolean isAdsCached(Resources resources) {
		// Rebuilds the key from the resource list, matching the key AdsAsyncTask passes in through
		// getAdsCached.
		return ODCache.getInstance().containsKey(CacheType.ADS, AdsHelper.getAdsList(resources).toString());
	}
	
	public static AdsMobile getAdsCached(List<String> ads) {
		CacheEntry cacheEntry = ODCache.getInstance().get(CacheType.ADS, ads.toString());
		return cacheEntry.isValid() ? (AdsMobile)cacheEntry.getObject() : new AdsMobile();
	}
}
