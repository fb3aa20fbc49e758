/*
 * Removes one invalid cart entry in the background and refreshes the invalid-cart screen with the
 * result. doInBackground reads the entry id from the task's intent and calls
 * CartService.removeInvalidCartEntry. A network failure or any other exception is turned into a
 * failed InvalidCartJSON with error messages. onPostExecute passes whichever result it has to
 * CartDisplayInvalidActivity.repopulate.
 */
package com.draronix.mobile.ui.cart;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.cart.CartService;
import com.draronix.mobile.service.cart.transfer.InvalidCartJSON;
import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

public class DeleteInvalidCartEntryAsyncTask extends BaseAsyncTask {

	public DeleteInvalidCartEntryAsyncTask(Context context) {
		super(context);
	}

	public DeleteInvalidCartEntryAsyncTask(Context context, ODIntent intent) {
		super(context, intent);
	}

	@Override
	public String getStatusMessage() {
		return getStringResource(R.string.async_status_updating_cart);
	}

	@Override
	protected BaseJSON doInBackground(Object... params) {
		InvalidCartJSON jsonInfo = new InvalidCartJSON();
		try {
			// The first object parameter must be an Integer entry id.
			// DeleteButtonInvalidClickListener only sends one when the converted id is above -1. A
			// missing or non-Integer value throws here and ends in the generic catch.
			int cartEntryId = (Integer) getIntent().getObjectParams()[0];
			jsonInfo = CartService.getInstance().removeInvalidCartEntry(
					getContext(), cartEntryId);

			// Success depends only on the service returning zero error messages; any success value
			// the service set is replaced.
			jsonInfo.setSuccess(0 == jsonInfo.getErrorMessages().length);

		} catch (ODNetworkException e) {
			jsonInfo = new InvalidCartJSON();
			jsonInfo.setErrorCode("NO_NETWORK");
			jsonInfo.setSuccess(false);
			jsonInfo.setErrorMessages(new String[] { getContext().getString(
					R.string.network_error) });
		} catch (Exception ex) {
			jsonInfo = new InvalidCartJSON();
			jsonInfo.setErrorCode("2");
			jsonInfo.setSuccess(false);
			jsonInfo.setErrorMessages(new String[] { getSystemError(),
					ex.getMessage() });
			Log.e("UpdateCartAsyncTask failed", String.valueOf(ex.getMessage()));
		}
		return jsonInfo;
	}

	@Override
	protected void onPostExecute(BaseJSON baseJSON) {
		// The task must have been created with a CartDisplayInvalidActivity as its context, or
		// this cast throws.
		InvalidCartJSON jsonInfo = (InvalidCartJSON) baseJSON;
		((CartDisplayInvalidActivity) getContext()).repopulate(jsonInfo);

		super.onPostExecute(baseJSON);
	}
}
