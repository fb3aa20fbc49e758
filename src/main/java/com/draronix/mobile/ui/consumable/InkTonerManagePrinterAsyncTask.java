/*
 * Background task that adds, updates, deletes or looks up a saved printer through
 * InkTonerDelegate.managePrinters. Parameter 0 of the intent is the action id string and parameter
 * 1 is the printer info. After success, an add returns to that brand and type's model list, an
 * update returns to the saved printers, and other actions follow the base intent.
 */
package com.draronix.mobile.ui.consumable;

import android.content.Context;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.util.ActionType;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.ODIntent;

public class InkTonerManagePrinterAsyncTask extends BaseAsyncTask {

	public InkTonerManagePrinterAsyncTask(Context context) {
		this(context, new ODIntent("inkTonerManagePrinter"));
	}

	public InkTonerManagePrinterAsyncTask(Context context, ODIntent intent) {
		super(context, intent);
	}

	@Override
	protected InkTonerSavedPrinterModifyInfo doInBackground(
			Object... paramArrayOfParams) {

		return InkTonerDelegate.managePrinters(
				getContext(),
				getSystemError(),
				getAction(),
				getInkTonerSavedPrinterAddInfo());
	}

	private ActionType getAction(){

		// Resolves the action id with ActionType.findByStrId. With no parameters it uses
		// UNDEFINED, which managePrinters passes through without a service call.
		return (getIntent().getObjectParams().length > 0) ? ActionType.findByStrId((String) getIntent().getObjectParams()[0]) : ActionType.UNDEFINED;
	}

	private InkTonerSavedPrinterModifyInfo getInkTonerSavedPrinterAddInfo(){

		// Returns the object carried in the intent, so the getSuccessIntent call sees the same
		// printer info that doInBackground changed.
		return (getIntent().getObjectParams().length > 1) ? (InkTonerSavedPrinterModifyInfo)getIntent().getObjectParams()[1] : new InkTonerSavedPrinterModifyInfo();
	}

	@Override
	public ODIntent getSuccessIntent(BaseJSON jsonInfo) {

		ODIntent forwardIntent;

		if (this.getAction().equals(ActionType.ADD)) {

            InkTonerSavedPrinterInfo printerInfo = getInkTonerSavedPrinterAddInfo();

			forwardIntent = new ODIntent("inkTonerModelList", printerInfo.getBrandId(),printerInfo.getBrandDescription(),printerInfo.getTypeId());

		} else if (this.getAction().equals(ActionType.UPDATE)) {

			forwardIntent = new ODIntent("inkTonerSavedPrinter");

		} else {

			forwardIntent = super.getSuccessIntent(jsonInfo);
		}

		return forwardIntent;
	}

    @Override
    public String getStatusMessage() {

		return this.getStringResource(R.string.inktoner_manageprinters_asyn_status);
	}
}
