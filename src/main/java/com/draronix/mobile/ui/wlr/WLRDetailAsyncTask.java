/*
 * Loads a member's rewards details for the "wlrDetail" flow. onPreExecute resolves credentials
 * from the intent's two object parameters or from the WLR session, and tries the cache first. Only
 * on a cache miss does doInBackground call the service, save the session state and derive success
 * from the error list. getSuccessIntent then sends the user to the login screen when the member
 * number is blank.
 */
package com.draronix.mobile.ui.wlr;

import android.content.Context;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.util.CacheType;
import com.draronix.mobile.service.wlr.transfer.WLRMemberRewardsJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

public class WLRDetailAsyncTask extends BaseAsyncTask 
{
	private LoginDetails loginDetails;
	private WLRMemberRewardsJSON jsonInfo = new WLRMemberRewardsJSON();
	private String statusMessage = "";
	/**
	 * Set in onPreExecute only when a login is attempted and the cache holds no successful result;
	 * while it stays false, doInBackground returns whatever jsonInfo onPreExecute left.
	 */
	private boolean backgroundProcessing = false;
	
	public WLRDetailAsyncTask(Context context) {
		super(context, new ODIntent("wlrDetail"));

	}
	
	public WLRDetailAsyncTask(Context context, ODIntent intent) {
		super(context, intent);
		statusMessage = getStringResource(R.string.wlr_detail_async_status);
	}
	
	@Override
	protected void onPreExecute() {
		loginDetails = getLoginDetails();
		
		if (loginDetails.attemptLogin) 
		{
			jsonInfo = WLRDelegate.getWLRDetailCached(CacheType.WLR_DETAIL, loginDetails.userName, loginDetails.password);
			// A cached success clears the status message and leaves backgroundProcessing false, so
			// no service call is made.
			if (jsonInfo.isSuccess()) {
				statusMessage = "";
			} else {
				backgroundProcessing = true;
			}
			
		}
		super.onPreExecute();
	}
	
	private LoginDetails getLoginDetails() 
	{
		LoginDetails details = new LoginDetails();
		if (getIntent().getObjectParams().length > 1) {
			String userName = (String)getIntent().getObjectParams()[0];
			String password = (String)getIntent().getObjectParams()[1];
			// An empty user name or password gives error code "20" with the missing-info message
			// and no login attempt, and doInBackground returns that error unchanged.
			if (userName.equals("") || password.equals("")) {
				jsonInfo = new WLRMemberRewardsJSON();
				jsonInfo.setErrorCode("20");
				jsonInfo.setErrorMessages(new String[] { getContext().getResources().getString(R.string.wlr_login_info_missing) });
				jsonInfo.setSuccess(false);
			} else {
				details.attemptLogin = true;
			}
		} else {
			if (WLRHelper.isLoggedIn(getContext())) {
				details.userName = WLRHelper.getUserName(getContext());
				details.password = WLRHelper.getPassword(getContext());
				details.attemptLogin = true;
			} else {
				// With neither intent credentials nor a WLR session, the result is marked
				// successful without any look-up.
				jsonInfo.setSuccess(true);
			}
		}
		return details;
	}

	@Override
	protected WLRMemberRewardsJSON doInBackground(Object... params) {
		if (backgroundProcessing) {			
			Context context = getContext();
			// Credentials come from the intent parameters, or from the current WLR session
			String userName = "";
			String password = "";
			if (getIntent().getObjectParams().length > 1) {
				userName = (String)getIntent().getObjectParams()[0];
				password = (String)getIntent().getObjectParams()[1];
			} else if (WLRHelper.isLoggedIn(context)) {
				userName = WLRHelper.getUserName(context);
				password = WLRHelper.getPassword(context);
			}
			
			jsonInfo = WLRDelegate.getWLRDetail(context, getSystemError(), CacheType.WLR_DETAIL, userName, password);
			WLRHelper.saveWLRState(getContext(), userName, password, jsonInfo);
			// Success depends only on the error list, so any message, including the validation
			// message WLRDelegate adds on a service failure, makes it false.
			jsonInfo.setSuccess(jsonInfo.getErrorMessages().length == 0);
			
			
		}
		return jsonInfo;
	}
	
	@Override
	public String getStatusMessage() {
		return statusMessage;
	}

	@Override
	public ODIntent getSuccessIntent(BaseJSON jsonInfo) {
		// When a WLR member is NOT logged in, the WLR member number is blank
		// and the user is sent to the WLR login page instead
		ODIntent intent;
		if (((WLRMemberRewardsJSON)jsonInfo).getMemberInfo().getMemberNumber().equals("")) {
			intent = new ODIntent("wlrLogin");
			intent.setProcessingFinished(true);
		} else {
			intent = super.getSuccessIntent(jsonInfo);			
		}
		
		return intent;
	}
	
	private class LoginDetails {
		public String userName = "";
		public String password = "";
		public boolean attemptLogin = false;
	}
}
