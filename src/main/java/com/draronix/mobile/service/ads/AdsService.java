/*
 * Static helpers that fetch promotion lists and ads from the base URL given by getBaseURL(2,
 * resources) and parse the replies with the shared mapper. Each one builds its relative URL in a
 * private helper, then requests it through IOHelper. A null or empty reply skips parsing and
 * returns a freshly built default object. Otherwise success is recomputed from the parsed error
 * messages, and any parse failure is logged and rethrown as ODSystemException.
 */
package com.draronix.mobile.service.ads;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.service.ads.transfer.AdListMobile;
import com.draronix.mobile.service.ads.transfer.AdsMobile;
import com.draronix.mobile.service.base.BaseService;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.Util.ParserHelper;

import java.net.URLEncoder;
import java.util.List;

public class AdsService extends BaseService {

	public AdsService() {
	}
	
	private static String getPromoListQueryString(String listType) {
		StringBuffer param = new StringBuffer(64);
		// For example, listType "x" yields "getPromoList.do?listtype=x".
		param.append("?listtype=").append(listType);
		
		String url = "getPromoList.do" + param.toString(); 
		return url;
	}
		
	public static AdListMobile getPromoList(Context context, String listType) 
			throws ODSystemException {
		AdListMobile adListMobile = new AdListMobile();
		
		String url = getPromoListQueryString(listType);
		String jsonData = IOHelper.getInstance().getData(
				context, getBaseURL(2, context.getResources()) + url);
		// An empty or null reply is not an error here; the caller gets the default AdListMobile it
		// would have had before the request.
		if (jsonData != null && jsonData.length() > 0) {
			try {
				adListMobile = ParserHelper.getMapper().readValue(
						jsonData, AdListMobile.class);
				// Success is derived rather than read: it is true only when the reply's error
				// message array has zero entries, overriding any success value in the JSON.
				adListMobile.setSuccess(adListMobile.getErrorMessages().length == 0);
			} catch (Exception e) {
				Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
				throw new ODSystemException(e.getMessage(), e);
			}	
		}		
		
		return adListMobile;
	}
	
	private static String getAdsQueryString(List<String> ads) {
		StringBuffer param = new StringBuffer(128);
		
		// Joins the ad names with "|": ["a","b","c"] becomes "a|b|c", and an empty list gives an
		// empty value.
		boolean isFirst = true;
		for (String ad : ads) {
			if (isFirst) {
				isFirst = false;
				param.append(ad);
			} else {
				param.append("|" + ad);
			}
		}
		
		// The whole joined string is URL-encoded, so each "|" is sent as "%7C".
		String url = "getAds.do" + 
				"?ads=" + URLEncoder.encode(param.toString()); 
		return url;
	}
		
	public static AdsMobile getAds(Context context, List<String> ads) throws ODSystemException {
		AdsMobile adsMobile = new AdsMobile();
		
		String url = getAdsQueryString(ads);
		String jsonData = IOHelper.getInstance().getData(
				context, getBaseURL(2, context.getResources()) + url);
		if (jsonData != null && jsonData.length() > 0) {
			try {
				adsMobile = ParserHelper.getMapper().readValue(
						jsonData, AdsMobile.class);
				// Same derivation as getPromoList: no error messages means success.
				adsMobile.setSuccess(adsMobile.getErrorMessages().length == 0);
			} catch (Exception e) {
				Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
				throw new ODSystemException(e.getMessage(), e);
			}	
		}		
		
		return adsMobile;
	}
}
