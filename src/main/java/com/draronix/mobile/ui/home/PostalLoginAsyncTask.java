/*
 * Runs a login by location and postal code off the UI thread, taking its inputs from the intent's
 * object params and turning either the service result or its exceptions into a LoginJSON for the
 * base class. A login that succeeds with a non-blank postal code saves that code through
 * StateHelper. After the base class has handled the result, a changed cart is invalidated, the
 * cart screen is opened and the cart message is shown as a toast.
 */
package com.draronix.mobile.ui.home;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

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

/**
 * 
 *Background task performing the postal code login
 *<br> I/O Requirements: Network
 * 
 *
 */
public class PostalLoginAsyncTask extends BaseAsyncTask {

	public PostalLoginAsyncTask(Context context) {
		super(context, new ODIntent("homePage"));
	}

	public PostalLoginAsyncTask(Context context, ODIntent intent) {
		super(context, intent);
	}

	@Override
	public String getStatusMessage() {
		return getStringResource(R.string.async_status_postal_logging_in);
	}

	@Override
	protected BaseJSON doInBackground(Object... params) {
		LoginJSON jsonInfo = null;

		try {
			String postalCode = "";
			Location currentLocationParam = null;
			
			// Params are read only when at least two exist: index 0 is a Location and index 1 the
			// postal code. Otherwise the service gets a null location and an empty code.
			if (getIntent().getObjectParams().length > 1) {
				currentLocationParam = (Location) getIntent().getObjectParams()[0];
				postalCode = (String) getIntent().getObjectParams()[1];
			}
			
			jsonInfo = LoginService.getInstance().postalLogin(getContext(), currentLocationParam, postalCode);
			// Success is set here from the error list alone: an empty list means success.
			jsonInfo.setSuccess(jsonInfo.getErrorMessages().length == 0);

			// A blank code, whether empty or only spaces, is not saved, so a location-only login
			// leaves the stored code as it was.
			if (jsonInfo.isSuccess() && postalCode.trim().length() > 0) {
				StateHelper.getInstance().setPostalCode(getContext(), postalCode);
			}
		} catch (ODNetworkException e) {
			// A network failure becomes an ordinary failed result with code "NO_NETWORK", so
			// onPostExecute still receives an object.
			jsonInfo = new LoginJSON();
			jsonInfo.setErrorCode("NO_NETWORK");
			jsonInfo.setSuccess(false);
			jsonInfo.setErrorMessages(new String[] { getContext().getString(R.string.network_error) });

		} catch (ODSystemException e) {
			jsonInfo = new LoginJSON();
			jsonInfo.setErrorCode("2");
			jsonInfo.setSuccess(false);
			// The generic system message comes first, followed by the exception's own text.
			jsonInfo.setErrorMessages(new String[] { getSystemError(), e.getMessage()});
		} 
		return jsonInfo;
	}

	@Override
	protected void onPostExecute(BaseJSON baseJSON) { 
		super.onPostExecute(baseJSON);

		// The cast holds because doInBackground only returns LoginJSON instances.
		if (baseJSON.isSuccess() && ((LoginJSON)baseJSON).isCartChanged()) { 
			((ODApplication)getContext().getApplicationContext()).invalidateCart(); 
			getContext().startActivity(new Intent("cartDisplay"));			
			PopupUtil.toast(getContext(), ((LoginJSON)baseJSON).getCartChangedMsg());
		}
	}
}
