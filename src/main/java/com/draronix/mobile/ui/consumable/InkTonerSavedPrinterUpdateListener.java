package com.draronix.mobile.ui.consumable;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

/**
 * Handles switching mode for toggling saved printer details.
 *
 */
public class InkTonerSavedPrinterUpdateListener implements View.OnClickListener {
	
	/**
	 * Taken from the modify info once at construction; after that only onClick changes it.
	 */
	private boolean editMode = false;
	private BaseActivity baseActivity;
	
	public InkTonerSavedPrinterUpdateListener(BaseActivity baseActivity, InkTonerSavedPrinterModifyInfo inkTonerSavedPrinterModifyInfo) {
		this.baseActivity = baseActivity;
		editMode = inkTonerSavedPrinterModifyInfo.isEditMode();
		
		// hide the Edit/Done and Shop buttons if our use case is add or update.
		// change mode is for view & edit only.
		if (inkTonerSavedPrinterModifyInfo.isEditMode()) {
			Button button = (Button) baseActivity.findViewById(R.id.inktoner_savedprinter_edit_button);
			button.setVisibility(View.GONE);

			button = (Button) baseActivity.findViewById(R.id.inktoner_savedprinter_shop);
			button.setVisibility(View.GONE);
		}
		
		// Applied once here so the first layout matches the starting mode before any click.
		setMode(baseActivity);
	}
	
	/**
	 * Set the value of the mode based on editMode.
	 */
	public void setMode(Context context) {
		Button button = (Button) baseActivity.findViewById(R.id.inktoner_savedprinter_edit_button);
		Button buttonSave = (Button) baseActivity.findViewById(R.id.inktoner_savedprinter_save_button);
		
		EditText editText = (EditText) baseActivity.findViewById(R.id.inktoner_savedprinter_detail_name);
		TextView nameTextView = (TextView) baseActivity.findViewById(R.id.inktoner_savedprinter_detail_name_display);

		EditText notesEditText = (EditText) baseActivity.findViewById(R.id.inktoner_savedprinter_detail_notes);
		TextView notesTextView = (TextView) baseActivity.findViewById(R.id.inktoner_savedprinter_detail_notes_display);

		
		// Each branch sets the same six views, so every call leaves the screen fully in one mode
		// whatever came before.
		if (editMode) {
			// set the button to "Done" mode.
			button.setText(context.getResources().getString(R.string.inktoner_savedprinters_done));
			buttonSave.setVisibility(View.VISIBLE);

			editText.setVisibility(View.VISIBLE);
			nameTextView.setVisibility(View.GONE);
			
			notesEditText.setVisibility(View.VISIBLE);
			notesTextView.setVisibility(View.GONE);
		}
		else {
			// set the button to "Edit" mode for entering into edit mode.
			button.setText(context.getResources().getString(R.string.inktoner_savedprinters_edit));
			buttonSave.setVisibility(View.GONE);
			
			editText.setVisibility(View.GONE);
			nameTextView.setVisibility(View.VISIBLE);
			
			notesEditText.setVisibility(View.GONE);
			notesTextView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Flips between view and edit mode. The edit button is hidden in add or update use, so
		// this only runs when viewing.
		editMode = !editMode;
		setMode(v.getContext());
	}


}
