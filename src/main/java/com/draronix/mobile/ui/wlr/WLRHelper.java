/*
 * Keeps the WLR session in the application's transient parameters under the user name, password
 * and member number keys, and builds the intents that start the detail flow. The getters return ""
 * for a missing key, so a session counts as present exactly when a non-empty user name is stored.
 */
package com.draronix.mobile.ui.wlr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.draronix.mobile.service.wlr.transfer.WLRMemberRewardsJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.DialPhoneListener;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.StateHelper;

public class WLRHelper 
{
	public static void setupCustomerServiceListener(Activity activity) {
		Button wlrCustomerService = (Button)activity.findViewById(R.id.wlr_customerservice);
		String wlrCustomerServicePhoneNumber = activity.getResources().getString(R.string.shared_customer_service_phone_number);
		wlrCustomerService.setOnClickListener(new DialPhoneListener(wlrCustomerServicePhoneNumber));
	}
	
	public static boolean isLoggedIn(Context context) 
	{
		// An empty stored user name is treated the same as a missing one.
		return !StateHelper.getInstance().loadTransient(context, StateHelper.WLR_USERNAME, "").equals("");
	}
	
	public static String getUserName(Context context)
	{
		return StateHelper.getInstance().loadTransient(context, StateHelper.WLR_USERNAME, "");
	}

	public static String getPassword(Context context)
	{
		return StateHelper.getInstance().loadTransient(context, StateHelper.WLR_PASSWORD, "");
	}	
	
	public static void saveWLRState(Context context, String userName, String password, WLRMemberRewardsJSON wlrMemberRewardsJSON) {
		StateHelper.getInstance().saveTransient(context, StateHelper.WLR_USERNAME, userName);
		StateHelper.getInstance().saveTransient(context, StateHelper.WLR_PASSWORD, password);
		// WLRCheckoutListener writes this same member number key after its own look-up, so the
		// last writer wins.
		StateHelper.getInstance().saveTransient(context, StateHelper.WLR_NUMBER, wlrMemberRewardsJSON.getMemberInfo().getMemberNumber());
	}
	
	public static void deleteWLRState(Context context) {
		// The found-or-not results of deleteTransient are ignored, so clearing a session that is
		// not there has no effect.
		StateHelper.getInstance().deleteTransient(context, StateHelper.WLR_USERNAME);
		StateHelper.getInstance().deleteTransient(context, StateHelper.WLR_PASSWORD);
		StateHelper.getInstance().deleteTransient(context, StateHelper.WLR_NUMBER);					
	}
	
	/**
	 * Returns an intent to compute Worklife Rewards detail for the currently logged in member.
	 * @param context
	 * @param intent The intent to call when Worklife details have been computed for the validated member
	 */
	public static ODIntent getWLRDetailIntent(Context context, Intent intent)
	{
		// The user name and password travel as the intent's first and second object parameters,
		// which WLRDetailAsyncTask reads back in that order; when no one is logged in, both are
		// "", and that task reports missing login info.
		ODIntent wlrIntent = new ODIntent("wlrDetail", getUserName(context), getPassword(context));
		
		wlrIntent.setSuccessIntent(new ODIntent(intent));
		
		return wlrIntent;
	}
	
	public static ODIntent getWLRDetailIntent(String userName, String password, Intent intent)
	{
		ODIntent wlrIntent = new ODIntent("wlrDetail", userName, password);
		
		wlrIntent.setSuccessIntent(new ODIntent(intent));
		
		return wlrIntent;
	}
}
