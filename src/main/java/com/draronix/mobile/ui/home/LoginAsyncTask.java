/*
 * Performs the login request in the background and turns its outcome into a LoginJSON. Credentials
 * come from the intent's object params, user first and then password. A successful login with a
 * non-blank user name stores that name and the login state in StateHelper, which the home and
 * login screens read. Network and system failures are caught and returned as failed LoginJSON
 * objects with error codes instead of being thrown.
 */
package com.draronix.mobile.ui.home;

import android.content.Context;
import android.content.Intent;

import com.draronix.mobile.service.account.LoginService;
import com.draronix.mobile.service.account.transfer.LoginJSON;
import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODApplication;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.PopupUtil;
import com.draronix.mobile.ui.util.StateHelper;

public class LoginAsyncTask extends BaseAsyncTask {

	public LoginAsyncTask(Context context) {
		super(context);
	}

	public LoginAsyncTask(Context context, ODIntent intent) {
		super(context, intent);
	}

	@Override
	public String getStatusMessage() {
		return getStringResource(R.string.async_status_logging_in);
	}

	@Override
	protected BaseJSON doInBackground(Object... params) {

		LoginJSON info = null;

		try {
			String usr = "";
			String pwd = "";

			// With fewer than two params, both credentials stay empty and are still sent to the
			// service.
			if (getIntent().getObjectParams().length > 1) {
				usr = (String) getIntent().getObjectParams()[0];
				pwd = (String) getIntent().getObjectParams()[1];
			}

			info = LoginService.getInstance().login(getContext(), usr, pwd);

			if (info.isSuccess() && usr.trim().length() > 0) {
				StateHelper.getInstance().save(getContext(), "loginName", usr);
				StateHelper.getInstance().setLoginJSON(getContext(), info);
			}

		}

		catch (ODNetworkException exp) {
			info = new LoginJSON();
			info.setErrorCode("NO_NETWORK");
			info.setSuccess(false);
			info.setErrorMessages(new String[] { getContext().getString(
					R.string.network_error) });
		} catch (ODSystemException exp) {
			info = new LoginJSON();
			info.setErrorCode("2");
			info.setSuccess(false);
			info.setErrorMessages(new String[] { getSystemError(),
					exp.getMessage() });
		}
		return info;
	}
	
	@Override
	protected void onPostExecute (BaseJSON info) {
		super.onPostExecute(info);
		
		// After a successful login that changed the cart, the cached cart is invalidated, the cart
		// screen is opened and the service's cart message is shown as a toast.
		if (info.isSuccess() && ((LoginJSON) info).isCartChanged()) {
			((ODApplication) getContext().getApplicationContext()).invalidateCart();
			getContext()
					.startActivity(new Intent("cartDisplay"));
			
			PopupUtil.toast(getContext(),
					((LoginJSON)info).getCartChangedMsg());
		}
	}
	

}
