/*
 * Background task that logs the user out. doInBackground asks LoginService to log out.
 * onPostExecute then invalidates the cart, deletes cookies, stores an empty LoginJSON as the local
 * login state and shows a logged-out toast, before the base class's own post-execute step. Both
 * constructors pass the base class a "moreDetail" ODIntent.
 */
package com.draronix.mobile.ui.more;

import android.content.Context;

import com.draronix.mobile.service.account.LoginService;
import com.draronix.mobile.service.account.transfer.LoginJSON;
import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODApplication;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.PopupUtil;
import com.draronix.mobile.ui.util.StateHelper;

public class LogoutAsyncTask extends BaseAsyncTask
{
	public LogoutAsyncTask(Context context)
	{
		super(context, new ODIntent("moreDetail"));
	}
	public LogoutAsyncTask(Context context, ODIntent odIntent)
	{
		super(context, new ODIntent("moreDetail"));
	}


	@Override
	public String getStatusMessage()
	{
		return getStringResource(R.string.async_status_logging_out);
	}

	@Override
	protected BaseJSON doInBackground(Object... params)
	{
		LoginJSON jsonInfo = new LoginJSON();

		try
		{
			// Any exception is caught here, and jsonInfo then stays the empty LoginJSON created
			// above.
			jsonInfo = LoginService.getInstance().logout(getContext());
		}
		catch (Exception e) {}

		// Success is set to true whatever the service did, so the local cleanup in onPostExecute
		// runs even when the server call failed.
		jsonInfo.setSuccess(true);
		return jsonInfo;
	}

	@Override
	protected void onPostExecute(BaseJSON baseJSON)
	{
        ((ODApplication) getContext().getApplicationContext()).invalidateCart();

        //Delete all cookies from device
		IOHelper.getInstance().deleteCookies(getContext());
		//Set local loginJSON to empty
		StateHelper.getInstance().setLoginJSON(getContext(), new LoginJSON());

		PopupUtil.toast(getContext(), getContext().getString(R.string.login_logged_out));

		// The local state is already cleared when the base class handles the result.
		super.onPostExecute(baseJSON);
	}


}
