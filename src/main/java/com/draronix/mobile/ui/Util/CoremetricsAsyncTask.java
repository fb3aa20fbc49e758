/*
 * Background task that sends one tracking tag through the Coremetrics service and shows no
 * progress dialog, because its status message is empty. The one-argument constructor uses the
 * "coremetrics" action, which Executor maps back to this class.
 */
package com.draronix.mobile.ui.util;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.factory.ServiceFactory;

public class CoremetricsAsyncTask extends BaseAsyncTask {

	public CoremetricsAsyncTask(Context context) {
		super(context,new ODIntent("coremetrics"));
	}

	public CoremetricsAsyncTask(Context context, ODIntent intent) {
		super(context,intent);
	}

	@Override
	public String getStatusMessage() {
		return "";
	}

	@Override
	protected BaseJSON doInBackground(Object... params) {
		// The tag URL is the first object parameter of the intent.
		String url = (String) getIntent().getObjectParams()[0];
		try{
			ServiceFactory.getInstance().getCoremetricsService().throwTag(getContext(),url);			
		}catch(Exception ex){
			Log.e("CMTag throw failed failed",String.valueOf(ex.getMessage()),ex);
		}
		// The result reports success even when sending the tag failed, since that failure is only
		// logged.
		BaseJSON jsonInfo = new BaseJSON();
		jsonInfo.setSuccess(true);
		return jsonInfo;
	}
	
}
