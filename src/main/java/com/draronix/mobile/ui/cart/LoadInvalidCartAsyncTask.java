/*
 * Calls the cart service's getInvalidCartEntries and marks the result successful only when it has
 * no error messages. A network failure becomes a failed InvalidCartJSON with code NO_NETWORK and
 * the localized network-error text. An ODSystemException becomes code "2" with the generic system
 * error and the exception message, which is also logged. onPostExecute hands whichever result it
 * has to CartDisplayInvalidActivity.repopulate before calling the base implementation.
 */
package com.draronix.mobile.ui.cart;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.cart.transfer.InvalidCartJSON;
import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.factory.ServiceFactory;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

/**
 * AsyncTask for loading the invalid cart entries.
 */
public class LoadInvalidCartAsyncTask extends BaseAsyncTask {

	public LoadInvalidCartAsyncTask(Context context) {
		super(context);
	}

	public LoadInvalidCartAsyncTask(Context context, ODIntent intent) {
		super(context, intent);
	}

	@Override
	public String getStatusMessage() {
		// Uses the same loading-cart status text as LoadCartAsyncTask and EmptyCartAsyncTask.
		return getStringResource(R.string.async_status_loading_cart);
	}

	@Override
	protected BaseJSON doInBackground(Object... params) {
		InvalidCartJSON jsonInfo = new InvalidCartJSON();
		try {
			jsonInfo = ServiceFactory.getInstance().getCartService()
					.getInvalidCartEntries(getContext());
			jsonInfo.setSuccess(0 == jsonInfo.getErrorMessages().length);
		} catch (ODNetworkException e) {
			jsonInfo = new InvalidCartJSON();
			jsonInfo.setErrorCode("NO_NETWORK");
			jsonInfo.setSuccess(false);
			jsonInfo.setErrorMessages(new String[] {getContext().getString(
					R.string.network_error) });
		} catch (ODSystemException ex) {

			jsonInfo = new InvalidCartJSON();
			jsonInfo.setErrorCode("2");
			jsonInfo.setSuccess(false);
			jsonInfo.setErrorMessages(new String[] { getSystemError(),
					ex.getMessage() });
			Log.e(DebugHelper.getClassMethod(), String.valueOf(ex.getMessage()));
		}
		return jsonInfo;
	}

	@Override
	protected void onPostExecute(BaseJSON baseJSON) {
		// The context must be a CartDisplayInvalidActivity, the same screen that
		// DeleteInvalidCartEntryAsyncTask refreshes.
		InvalidCartJSON jsonInfo = (InvalidCartJSON) baseJSON;
		((CartDisplayInvalidActivity) getContext()).repopulate(jsonInfo);

		super.onPostExecute(baseJSON);
	}
}
