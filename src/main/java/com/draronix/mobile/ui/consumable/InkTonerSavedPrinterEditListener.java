/*
 * Switches the saved-printer list between normal and edit mode. The new button label is chosen
 * from the mode before the switch: leaving edit mode shows the edit label, and entering it shows
 * the done label. The adapter then flips its flag and redraws its rows.
 */
package com.draronix.mobile.ui.consumable;

import android.view.View;
import android.widget.Button;

import com.draronix.mobile.ui.R;

public class InkTonerSavedPrinterEditListener implements View.OnClickListener {
	private InkTonerSavedPrinterListAdaptor inkTonerSavedPrinterListAdaptor = null;
	private Button editButton = null;

	public InkTonerSavedPrinterEditListener(InkTonerSavedPrinterListAdaptor inkTonerSavedPrinterListAdaptor,
			Button editButton) {
		this.inkTonerSavedPrinterListAdaptor = inkTonerSavedPrinterListAdaptor;
		this.editButton = editButton;
	}

	@Override
	public void onClick(View v) {
		if (inkTonerSavedPrinterListAdaptor.isEditMode()) {
			editButton.setText(v.getResources().getString(R.string.inktoner_savedprinters_edit));
		} else {
			editButton.setText(v.getResources().getString(R.string.inktoner_savedprinters_done));
		}

		// This must follow the label choice, which reads the old mode.
		inkTonerSavedPrinterListAdaptor.toggleMode();
	}

}
