/*
 * Background task that fetches the cached credit card options as a TranslationJSON and returns it
 * as the task's result, with an empty status message.
 */
package com.draronix.mobile.ui.util;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.shared.transfer.TranslationJSON;
import com.draronix.mobile.ui.checkout.TranslationHelper;

public class TranslationAsyncTask extends BaseAsyncTask {
	
	public TranslationAsyncTask(Context context) {
		super(context);
	}
	
	public TranslationAsyncTask(Context context, ODIntent intent) {
		super(context, intent);
	}
	
	@Override
	public String getStatusMessage() {
		return "";
	}

	@Override
	protected BaseJSON doInBackground(Object... params) {
		TranslationJSON jsonInfo = new TranslationJSON();
		try {
			// Success is set only after the fetch returns; on any exception the fresh
			// TranslationJSON created above is returned without success being set here.
			jsonInfo = TranslationHelper.getCreditCardOptionsCached(getContext());
			jsonInfo.setSuccess(true);
		} catch (Exception ex) {
			Log.e("getCreditCardOptionsCached failed", String.valueOf(ex.getMessage()));
		}
		
		return jsonInfo;
	}

}
