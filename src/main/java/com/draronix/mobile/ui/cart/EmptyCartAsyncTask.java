/*
 * Empties the cart in the background and redisplays the emptied cart. doInBackground builds a
 * query with emptyCartConfirmed=true through UrlGen and passes its string form to the cart
 * service's emptyCart. The response is marked successful only when it carries no error messages. A
 * network failure or an ODSystemException is replaced by a fresh failed CartJSON. onPostExecute
 * hands the result to CartDisplayActivity.repopulate, so the task must be started with that
 * activity as its context.
 */
package com.draronix.mobile.ui.cart;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.cart.transfer.CartJSON;
import com.draronix.mobile.service.cart.transfer.CartSummaryMobile;
import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.factory.ServiceFactory;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.UrlGen;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

public class EmptyCartAsyncTask extends BaseAsyncTask {

	public EmptyCartAsyncTask(Context context) {
		super(context);
	}

	public EmptyCartAsyncTask(Context context, ODIntent intent) {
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
			// Built from an empty base with one parameter; only its string form reaches emptyCart.
			UrlGen urlg = new UrlGen("");
			urlg.addParam("emptyCartConfirmed", "true");
			jsonInfo = ServiceFactory.getInstance().getCartService()
					.emptyCart(getContext(), urlg.toString());
			// Ensure a cart summary is present even if the response has none
			if (jsonInfo.getCartSummaryInfo() == null) {
				jsonInfo.setCartSummaryInfo(new CartSummaryMobile());
			}
			jsonInfo.setSuccess(0 == jsonInfo.getErrorMessages().length);
		} catch (ODNetworkException e) {
			jsonInfo = new CartJSON();
			jsonInfo.setErrorCode("NO_NETWORK");
			jsonInfo.setSuccess(false);
			jsonInfo.setErrorMessages(new String[] { getContext().getString(
					R.string.network_error) });
		} catch (ODSystemException ex) {

			// Only ODNetworkException and ODSystemException are caught here; other exceptions
			// leave doInBackground.
			jsonInfo = new CartJSON();
			jsonInfo.setErrorCode("2");
			jsonInfo.setSuccess(false);
			jsonInfo.setErrorMessages(new String[] { getSystemError(),
					ex.getMessage() });
			// String.valueOf turns a null exception message into the text "null" for the log.
			Log.e(DebugHelper.getClassMethod(), String.valueOf(ex.getMessage()));
		}
		return jsonInfo;
	}

	@Override
	protected void onPostExecute(BaseJSON baseJSON) {
		CartJSON jsonInfo = (CartJSON) baseJSON;
		((CartDisplayActivity) getContext()).repopulate(jsonInfo);

		super.onPostExecute(baseJSON);
	}
}
