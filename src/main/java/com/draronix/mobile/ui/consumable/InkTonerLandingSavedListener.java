/*
 * Opens the saved printers screen when its landing button is tapped.
 */
package com.draronix.mobile.ui.consumable;

import android.view.View;

import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

public class InkTonerLandingSavedListener implements View.OnClickListener {

	private BaseActivity baseActivity;

	public InkTonerLandingSavedListener(BaseActivity baseActivity) {
		this.baseActivity = baseActivity;
	}

	@Override
	public void onClick(View v) {
	      ODIntent forwardIntent = new ODIntent("inkTonerSavedPrinter");
	      Executor.startActivity(baseActivity, forwardIntent);
	}
}
