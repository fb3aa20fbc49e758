/*
 * Runs when a device row's add control is clicked. It builds a new saved-printer entry from the
 * adapter's brand and type info and the model item at the bound position. It wraps the entry in a
 * modify record and opens inkTonerManagePrinter with the EDIT action.
 */
package com.draronix.mobile.ui.consumable;

import android.view.View;

import com.draronix.mobile.service.consumable.transfer.NavigableItemMobile;
import com.draronix.mobile.service.util.ActionType;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

public class InkTonerSavedPrinterAddListener implements View.OnClickListener {
	private InkTonerDeviceListAdaptor inkTonerDeviceListAdaptor = null;
	/**
	 * The row index in the device adapter, fixed when the listener is created and read with
	 * getItem on each click.
	 */
	private int position = 0;

	public InkTonerSavedPrinterAddListener(InkTonerDeviceListAdaptor inkTonerDeviceListAdaptor, int position) {
		this.inkTonerDeviceListAdaptor = inkTonerDeviceListAdaptor;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Look up the brand info
		InkTonerModelInfo inkTonerModelInfo = inkTonerDeviceListAdaptor.getInkTonerModelInfo();
		// Get the navigable item and fill in the new saved printer entry
		NavigableItemMobile navigableItemMobile = (NavigableItemMobile) inkTonerDeviceListAdaptor.getItem(position);

		// Name and notes start empty. The detail screen then shows the brand description and model
		// name as the name, because setupDisplay falls back to them when the user name is empty.
		String userPrinterName = "";
		String userNotes = "";
		
		// The brand and type come from the adapter-wide model info, while the model id and
		// description come from the clicked item.
		InkTonerSavedPrinterInfo inkTonerSavedPrinterInfo = new InkTonerSavedPrinterInfo(userPrinterName, userNotes,
				inkTonerModelInfo.getBrandId(), inkTonerModelInfo.getBrandDescription(), navigableItemMobile.getId(),
				navigableItemMobile.getDescription(), inkTonerModelInfo.getTypeId());

		InkTonerSavedPrinterModifyInfo inkTonerSavedPrinterModifyInfo = new InkTonerSavedPrinterModifyInfo(
				inkTonerSavedPrinterInfo, true, 999, "");

		// switch to the manage printer page
		ODIntent forwardIntent = new ODIntent("inkTonerManagePrinter", ActionType.EDIT.getStrId(),
				inkTonerSavedPrinterModifyInfo);
		Executor.startActivity(inkTonerDeviceListAdaptor.getBaseActivity(), forwardIntent);
	}

}
