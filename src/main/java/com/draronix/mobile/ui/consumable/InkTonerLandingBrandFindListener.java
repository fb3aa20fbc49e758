/*
 * Opens the brand list screen when the browse-by-brand button is tapped.
 */
package com.draronix.mobile.ui.consumable;

import android.view.View;

import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

public class InkTonerLandingBrandFindListener implements View.OnClickListener {

	private InkTonerLandingActivity inkTonerLandingActivity;

	public InkTonerLandingBrandFindListener(InkTonerLandingActivity inkTonerLandingActivity) {
		this.inkTonerLandingActivity = inkTonerLandingActivity;
	}

	@Override
	public void onClick(View v) {

	    ODIntent forwardIntent = new ODIntent("inkTonerFinderBrandList", false);
	    Executor.startActivity(inkTonerLandingActivity, forwardIntent);
	}
}
