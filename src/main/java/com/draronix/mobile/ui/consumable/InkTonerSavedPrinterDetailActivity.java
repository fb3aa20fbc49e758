/*
 * Detail screen for one saved printer. The payload modify record fills the display and is passed
 * to both the save listener and the edit-button update listener, so all three share one record
 * object. The shop button gets a listener only when the record's link is not empty; otherwise
 * tapping it does nothing.
 */
package com.draronix.mobile.ui.consumable;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

public class InkTonerSavedPrinterDetailActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inktoner_savedprinter_details);

		InkTonerSavedPrinterModifyInfo inkTonerSavedPrinterModifyInfo = (InkTonerSavedPrinterModifyInfo) getPayLoad();
		setupDisplay(inkTonerSavedPrinterModifyInfo);

		// Wire up the Save button
		Button saveButton = (Button) findViewById(R.id.inktoner_savedprinter_save_button);
		saveButton.setOnClickListener(new InkTonerSavedPrinterSaveListener(this, inkTonerSavedPrinterModifyInfo));

		// Wire up the Edit button
		Button editButton = (Button) findViewById(R.id.inktoner_savedprinter_edit_button);
		editButton.setOnClickListener((new InkTonerSavedPrinterUpdateListener(this, inkTonerSavedPrinterModifyInfo)));

		// Wire up the Shop button
		Button shopButton = (Button) findViewById(R.id.inktoner_savedprinter_shop);
		// The link must not be null here, since equals is called on it.
		if (!inkTonerSavedPrinterModifyInfo.getLink().equals("")) {
			shopButton.setOnClickListener(new InkTonerModelListListener(this, inkTonerSavedPrinterModifyInfo.getLink()));
		}
	}

	/**
	 * The heading always shows the brand description and model name joined by a space, so "BrandA"
	 * and "M1" give "BrandA M1". The name shows the user's printer name if set and otherwise that
	 * same heading.
	 */
	private void setupDisplay(InkTonerSavedPrinterModifyInfo inkTonerSavedPrinterModifyInfo) {
		// Build the descriptive string
		String description = inkTonerSavedPrinterModifyInfo.getBrandDescription() + " "
				+ inkTonerSavedPrinterModifyInfo.getModelName();

		TextView descriptionTextView = (TextView) findViewById(R.id.inktoner_savedprinter_detail_description);
		descriptionTextView.setText(description);

		// An empty user name keeps the brand-model string as the shown name.
		if (!inkTonerSavedPrinterModifyInfo.getUserPrinterName().equals("")) {
			description = inkTonerSavedPrinterModifyInfo.getUserPrinterName();
		}

		// Name and notes are each written to both an EditText and a display TextView with the same
		// text.
		EditText name = (EditText) findViewById(R.id.inktoner_savedprinter_detail_name);
		name.setText(description);
		TextView nameText = (TextView) findViewById(R.id.inktoner_savedprinter_detail_name_display);
		nameText.setText(description);

		EditText notes = (EditText) findViewById(R.id.inktoner_savedprinter_detail_notes);
		notes.setText(inkTonerSavedPrinterModifyInfo.getUserNotes());
		TextView notesText = (TextView) findViewById(R.id.inktoner_savedprinter_detail_notes_display);
		notesText.setText(inkTonerSavedPrinterModifyInfo.getUserNotes());

	}
}
