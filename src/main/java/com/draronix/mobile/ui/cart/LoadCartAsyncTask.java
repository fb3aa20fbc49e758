/*
 * Fetches the current cart from the cart service in the background and hands it to
 * CartDisplayActivity.repopulate. A response counts as successful only when its error-message
 * array is empty. An ODNetworkException yields a failed CartJSON with error code NO_NETWORK and
 * the localized network-error text. An ODSystemException yields code "2" with the generic system
 * error plus the exception message, which is also logged.
 */
package com.draronix.mobile.ui.cart;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.cart.transfer.CartJSON;
import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.factory.ServiceFactory;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

public class LoadCartAsyncTask extends BaseAsyncTask {

	public LoadCartAsyncTask(Context context) {
		super(context);
	}

	public LoadCartAsyncTask(Context context, ODIntent intent) {
		super(context, intent);
	}

	@Override
	public String getStatusMessage() {
		return getStringResource(R.string.async_status_loading_cart);
	}

	@Override
	protected BaseJSON doInBackground(Object... params) {
		CartJSON jsonInfo = new CartJSON();
		try {
			jsonInfo = ServiceFactory.getInstance().getCartService()
					.displayCart(getContext());
			// Zero error messages is the only test for success; any success value the service set
			// is replaced.
			jsonInfo.setSuccess(0 == jsonInfo.getErrorMessages().length);
		} catch (ODNetworkException e) {
			jsonInfo = new CartJSON();
			jsonInfo.setErrorCode("NO_NETWORK");
			jsonInfo.setSuccess(false);
			jsonInfo.setErrorMessages(new String[] { getContext().getString(
					R.string.network_error) });
		} catch (ODSystemException ex) {

			jsonInfo = new CartJSON();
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
		// The task must have been created with a CartDisplayActivity as its context, or this cast
		// throws.
		CartJSON jsonInfo = (CartJSON) baseJSON;
		((CartDisplayActivity) getContext()).repopulate(jsonInfo);

		super.onPostExecute(baseJSON);
	}
}
