/*
 * Saves the edits on the saved-printer detail screen. On click, it copies the name and notes
 * fields into the shared InkTonerSavedPrinterModifyInfo, picks an action from that object's
 * edit-mode flag, and starts the inkTonerManagePrinter screen with the object attached.
 */
package com.draronix.mobile.ui.consumable;

import android.view.View;
import android.widget.EditText;

import com.draronix.mobile.service.util.ActionType;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

/**
 * Stores the entered printer name and notes and forwards them to the manage printer flow.
 *
 */
public class InkTonerSavedPrinterSaveListener implements View.OnClickListener {

	private InkTonerSavedPrinterModifyInfo inkTonerSavedPrinterModifyInfo;
	private BaseActivity baseActivity;
	
	public InkTonerSavedPrinterSaveListener(BaseActivity baseActivity, InkTonerSavedPrinterModifyInfo inkTonerSavedPrinterModifyInfo) {
		this.baseActivity = baseActivity;
		this.inkTonerSavedPrinterModifyInfo = inkTonerSavedPrinterModifyInfo;
	}
	
	@Override
	public void onClick(View v) {
		// The fields are looked up on every click, so the text read is what is on screen at that
		// moment; the activity must already show the detail layout.
		EditText userName = (EditText) baseActivity.findViewById(R.id.inktoner_savedprinter_detail_name);
		EditText userNotes = (EditText) baseActivity.findViewById(R.id.inktoner_savedprinter_detail_notes);
		
		inkTonerSavedPrinterModifyInfo.setUserPrinterName(userName.getText().toString());
		inkTonerSavedPrinterModifyInfo.setUserNotes(userNotes.getText().toString());

		ActionType type;
		// A true edit-mode flag sends ADD; otherwise UPDATE is sent.
		if (inkTonerSavedPrinterModifyInfo.isEditMode()) {
			type = ActionType.ADD;
		}
		else {
			type = ActionType.UPDATE;
		}
		
		// The same info object that was just filled in goes with the intent, so the manage-printer
		// screen receives the entered name and notes.
		ODIntent forwardIntent = new ODIntent("inkTonerManagePrinter", type.getStrId(), inkTonerSavedPrinterModifyInfo);
		Executor.startActivity(baseActivity, forwardIntent);
	}

}
