/*
 * Wraps the WLR service look-up of a member's rewards. getWLRDetail calls the service and caches
 * the answer under the number followed by the pin, and getWLRDetailCached reads that same key
 * back, giving an empty result when the entry is not valid.
 */
package com.draronix.mobile.ui.wlr;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.factory.ServiceFactory;
import com.draronix.mobile.service.util.CacheEntry;
import com.draronix.mobile.service.util.CacheEntryJSON;
import com.draronix.mobile.service.util.CacheType;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.ODCache;
import com.draronix.mobile.service.wlr.transfer.WLRMemberRewardsJSON;

public class WLRDelegate {

	/**
	 * Get Worklife Rewards details for a given member
	 * @param context
	 * @param validationError
	 * @param type
	 * @param number
	 * @param pin
	 */
	public static WLRMemberRewardsJSON getWLRDetail(Context context, String validationError, CacheType type, String number, String pin) {
		WLRMemberRewardsJSON jsonInfo = new WLRMemberRewardsJSON();
		
		try {
			jsonInfo = ServiceFactory.getInstance().getWLRService().getWLRDetail(context, number, pin);
			// The key is a plain concatenation, so number "12" with pin "345" and number "123"
			// with pin "45" share the key "12345".
			ODCache.getInstance().put(number + pin, new CacheEntryJSON(type, jsonInfo));
		}
		catch (ODSystemException ex) {
			Log.e(DebugHelper.getClassMethod(), "Error:" + ex.getMessage());
			// On a service failure nothing is cached, and the result carries error code "2" with
			// the caller's validation message first and the exception message second.
			jsonInfo.setErrorCode("2");
			jsonInfo.setSuccess(false);
			jsonInfo.setErrorMessages(new String[]{validationError, ex.getMessage()});
		}
		return jsonInfo;
	}
	
	public static WLRMemberRewardsJSON getWLRDetailCached(CacheType type, String number, String pin) {
		CacheEntry cacheEntry = ODCache.getInstance().get(type, number + pin);
		WLRMemberRewardsJSON jsonInfo;
		
		if (cacheEntry.isValid())
		{
			jsonInfo = (WLRMemberRewardsJSON)cacheEntry.getObject();
		} else {
			jsonInfo = new WLRMemberRewardsJSON();
		}
		
		return jsonInfo;
	}
}
