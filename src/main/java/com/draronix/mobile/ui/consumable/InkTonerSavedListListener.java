/*
 * Handles a tap on a saved-printer row. It fetches the row's entry from the adapter and wraps it
 * in a modify record with the row position and an empty link. It then starts inkTonerManagePrinter
 * with the GET action from the adapter's activity.
 */
package com.draronix.mobile.ui.consumable;

import android.view.View;
import android.widget.AdapterView;

import com.draronix.mobile.service.util.ActionType;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

public class InkTonerSavedListListener implements AdapterView.OnItemClickListener {
	private InkTonerSavedPrinterListAdaptor inkTonerSavedPrinterListAdaptor = null;

	public InkTonerSavedListListener(InkTonerSavedPrinterListAdaptor inkTonerSavedPrinterListAdaptor) {
		this.inkTonerSavedPrinterListAdaptor = inkTonerSavedPrinterListAdaptor;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		InkTonerSavedPrinterInfo inkTonerSavedPrinterInfo = inkTonerSavedPrinterListAdaptor.getItem(position);

		// The position travels with the record because InkTonerSavedPrinterList updates and
		// deletes entries by matching this index.
		InkTonerSavedPrinterModifyInfo inkTonerSavedPrinterModifyInfo = new InkTonerSavedPrinterModifyInfo(
				inkTonerSavedPrinterInfo, false, position, "");
		ODIntent forwardIntent = new ODIntent("inkTonerManagePrinter", ActionType.GET.getStrId(),
				inkTonerSavedPrinterModifyInfo);
		Executor.startActivity(inkTonerSavedPrinterListAdaptor.getBaseActivity(), forwardIntent);
	}

}
