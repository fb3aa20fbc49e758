package com.draronix.mobile.ui.wlr;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.factory.ServiceFactory;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.wlr.transfer.WLRMemberRewardsJSON;
import com.draronix.mobile.ui.checkout.SubmitOrderAsyncTask;
import com.draronix.mobile.ui.util.StateHelper;

public class WLRCheckoutListener implements View.OnClickListener {
	private EditText memberNumberText;
	private EditText pinText;

	/**
	 * Checks that the member can use their WLR number to complete the purchase.
	 * @param memberNumberText
	 * @param pinText
	 */
	public WLRCheckoutListener(EditText memberNumberText, EditText pinText) {
		this.memberNumberText = memberNumberText;
		this.pinText = pinText;
	}

	@Override
	public void onClick(final View v) {
		final String number = memberNumberText.getText().toString();
		final String pin = pinText.getText().toString();

		// The look-up is a network call, so it runs off the UI thread; its answer is handled back
		// on it.
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				try {
					return ServiceFactory.getInstance().getWLRService().getWLRDetail(v.getContext(), number, pin);
				}
				catch (ODSystemException ex) {
					return ex;
				}
			}

			@Override
			protected void onPostExecute(Object result) {
				if (result instanceof ODSystemException) {
					ODSystemException ex = (ODSystemException) result;
					Log.e(DebugHelper.getClassMethod(), String.valueOf(ex.getMessage()));
					Toast.makeText(v.getContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
					return;
				}
				WLRMemberRewardsJSON jsonInfo = (WLRMemberRewardsJSON) result;
				// An empty error array means the member was authenticated. The member number is
				// then kept transiently for order submission, and only the first error is shown
				// otherwise.
				if (jsonInfo.getErrorMessages().length == 0) {
					// User was authenticated, so place the order
					StateHelper.getInstance().saveTransient(v.getContext(), StateHelper.WLR_NUMBER, jsonInfo.getMemberInfo().getMemberNumber());
					(new SubmitOrderAsyncTask(v.getContext())).execute();
				}
				else {
					Toast.makeText(v.getContext(), jsonInfo.getErrorMessages()[0], Toast.LENGTH_SHORT).show();
				}
			}
		}.execute();
	}

}
