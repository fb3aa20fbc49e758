/*
 * Sends a quantity change for one cart line to CartService.updateCart in the background. It then
 * redisplays the cart with the returned CartJSON through CartDisplayActivity.repopulate. Any
 * exception, including a missing or mistyped intent parameter, becomes a failed result with code
 * "2", the generic system error and the exception message.
 */
package com.draronix.mobile.ui.cart;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.cart.CartService;
import com.draronix.mobile.service.cart.transfer.CartJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

public class UpdateCartAsyncTask extends BaseAsyncTask {

	public UpdateCartAsyncTask(Context context) {
		super(context);
	}

	public UpdateCartAsyncTask(Context context, ODIntent intent) {
		super(context, intent);
	}

	@Override
	public String getStatusMessage() {
		return getStringResource(R.string.async_status_saving_cart);
	}

	@Override
	protected BaseJSON doInBackground(Object... params) {
		CartJSON jsonInfo = new CartJSON();
		try {
			// The intent must carry four object parameters in this order: line index, new
			// quantity, cart size, and whether validation errors exist. For example, deleting row
			// 3 of a 5-item cart with no validation errors, DeleteButtonClickListener sends 3, 0,
			// 5, false.
			int cartIndex = (Integer) getIntent().getObjectParams()[0];
			int newQuantity = (Integer) getIntent().getObjectParams()[1];
			int cartSize = (Integer) getIntent().getObjectParams()[2];
			boolean hasValidationErrors = (Boolean) getIntent()
					.getObjectParams()[3];

			jsonInfo = CartService.getInstance().updateCart(getContext(),
					cartIndex, newQuantity, cartSize, hasValidationErrors);
			jsonInfo.setSuccess(0 == jsonInfo.getErrorMessages().length);
		} catch (Exception ex) {
			jsonInfo = new CartJSON();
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
		CartJSON jsonInfo = (CartJSON) baseJSON;
		((CartDisplayActivity) getContext()).repopulate(jsonInfo);

		super.onPostExecute(baseJSON);
	}

}
