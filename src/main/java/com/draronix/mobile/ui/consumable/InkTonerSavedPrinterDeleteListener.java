/*
 * Deletes one saved printer. onClick wraps the row's entry and position in a modify record,
 * registers itself as the callback and starts inkTonerManagePrinter with DELETE. asynCallback then
 * removes the same position from the adapter only when the returned result reports success.
 */
package com.draronix.mobile.ui.consumable;

import android.view.View;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.util.ActionType;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.ODIntentCallback;

public class InkTonerSavedPrinterDeleteListener implements View.OnClickListener, ODIntentCallback {
	private InkTonerSavedPrinterListAdaptor inkTonerSavedPrinterListAdaptor = null;
	/**
	 * Captured when the adapter draws the row in edit mode, so it is the row index at that time.
	 */
	private int position = 0;

	public InkTonerSavedPrinterDeleteListener(InkTonerSavedPrinterListAdaptor inkTonerSavedPrinterListAdaptor,
			int position) {
		this.inkTonerSavedPrinterListAdaptor = inkTonerSavedPrinterListAdaptor;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		InkTonerSavedPrinterInfo inkTonerSavedPrinterInfo = inkTonerSavedPrinterListAdaptor.getItem(position);

		// Prepare for delete
		InkTonerSavedPrinterModifyInfo inkTonerSavedPrinterModifyInfo = new InkTonerSavedPrinterModifyInfo(
				inkTonerSavedPrinterInfo, true, position, "");

		// start the activity and perform the delete
		ODIntent forwardIntent = new ODIntent("inkTonerManagePrinter", ActionType.DELETE.getStrId(),
				inkTonerSavedPrinterModifyInfo);

		// The callback must be set before the activity starts, or asynCallback is never reached.
		forwardIntent.setOdIntentCallback(this);
		Executor.startActivity(inkTonerSavedPrinterListAdaptor.getBaseActivity(), forwardIntent);
	}

	@Override
	public void asynCallback(BaseJSON baseJSON) {
		// update the view if no error
		if (baseJSON.isSuccess()) {
			// deleteItem removes the entry from the backing list and refreshes the rows. That
			// redraw binds new delete listeners with the shifted positions.
			inkTonerSavedPrinterListAdaptor.deleteItem(position);
		}
	}

}
