/*
 * Shows the saved printers. The activity payload is cast to an InkTonerSavedPrinterList and fed to
 * one adapter. The row-click listener and the edit button listener share that adapter, so opening
 * a printer, toggling edit mode and deleting all act on the same list and positions.
 */
package com.draronix.mobile.ui.consumable;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

public class InkTonerSavedPrinterActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inktoner_savedprinter);

		// get the saved printer list pay load
		InkTonerSavedPrinterList inkTonerSavedPrinterList = (InkTonerSavedPrinterList) getPayLoad();

		ListView savedPrinterListView = (ListView) findViewById(R.id.saveprinterlist);
		InkTonerSavedPrinterListAdaptor inkTonerSavedPrinterListAdaptor = new InkTonerSavedPrinterListAdaptor(this, R.layout.inktoner_saveprinter_row,
				inkTonerSavedPrinterList);
		
		savedPrinterListView.setOnItemClickListener(new InkTonerSavedListListener(inkTonerSavedPrinterListAdaptor));
		savedPrinterListView.setAdapter(inkTonerSavedPrinterListAdaptor);

		// Wire up the edit button
		Button editButton = (Button) findViewById(R.id.inktoner_savedprinter_edit);
		// The edit listener is given the button itself so that it can change the button's label on
		// each toggle.
		editButton.setOnClickListener(new InkTonerSavedPrinterEditListener(inkTonerSavedPrinterListAdaptor, editButton));

	}
}
