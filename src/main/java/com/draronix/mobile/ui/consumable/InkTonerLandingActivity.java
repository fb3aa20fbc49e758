/*
 * Entry screen for ink and toner. It has three buttons: one to browse by brand, one to open saved
 * printers, and one to search for a cartridge using the text typed on this screen.
 */
package com.draronix.mobile.ui.consumable;

import android.os.Bundle;
import android.widget.Button;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

public class InkTonerLandingActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.inktoner_landing);
		Button inkTonerFindByBrand = (Button) findViewById(R.id.inktoner_by_brand_button);
		inkTonerFindByBrand.setOnClickListener(new InkTonerLandingBrandFindListener(this));
		Button inkTonerSavedPrinter = (Button) findViewById(R.id.inktoner_save_printer_button);
		inkTonerSavedPrinter.setOnClickListener(new InkTonerLandingSavedListener(this));
		Button inkTonerFind = (Button) findViewById(R.id.inktoner_find_button);
		inkTonerFind.setOnClickListener(new InkTonerLandingCartridgeFindListener(this));
	}
}
