package com.draronix.mobile.ui.consumable;

import android.content.Context;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

/**
 * This class is the InkTonerSavedPrinter asynchronize task, which is a real thread run task
 * 
 */
public class InkTonerSavedPrinterAsyncTask extends BaseAsyncTask {
	private String statusMessage = "";

	/**
	 * Loads the saved printer list in the background. The delegate gets the base task's system
	 * error holder.
	 */
	public InkTonerSavedPrinterAsyncTask(Context context, ODIntent odIntent) {
		super(context, odIntent);
		this.statusMessage = getStringResource(R.string.inktoner_savedprinters_asyn_status);
	}

	public InkTonerSavedPrinterAsyncTask(Context context) {
		// Defaults to the inkTonerSavedPrinter intent.
		this(context, new ODIntent("inkTonerSavedPrinter"));
	}

	@Override
	protected void onPreExecute() {
		// Remove displayed loading status message
		statusMessage = "";
		super.onPreExecute();
	}

	/**
	 * The doInBackground is a synchronous call. Do not create another Threads to invoke database or WebService Client. 
	 */
	@Override
	protected InkTonerSavedPrinterList doInBackground(Object... params) {
		// do the delegator to get the InkToner saved printer subset list
		return InkTonerDelegate.getSavedPrinters(getContext(), getSystemError());
	}

	@Override
	public String getStatusMessage() {
		return statusMessage;
	}
}
