/*
 * Click listener that searches for stores near the device. It asks LocationHelper for a zip code
 * and starts the store list with it, or shows a toast with an error string when no zip is found.
 */
package com.draronix.mobile.ui.storelocator;

import android.view.View;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.LocationHelper;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.PopupUtil;

public class StoreLocatorSearchCurrentLocationListener implements
		android.view.View.OnClickListener {
	private BaseActivity baseActivity;

	public StoreLocatorSearchCurrentLocationListener(BaseActivity baseActivity) {
		this.baseActivity = baseActivity;
	}

	@Override
	public void onClick(View v) {
		String searchString = LocationHelper.getZip(baseActivity, "");
		// The empty string is the default passed to getZip, so a match means no zip was found.
		// Unlike the text search listeners, this one sets no failure intent.
		if (searchString.equals("")) {
			PopupUtil.toast(baseActivity,
					baseActivity.getResources().getString(R.string.storeLocator_search_current_location_error));
		} else {
			ODIntent forwardIntent = new ODIntent("storeLocatorList",
					searchString);
			Executor.startActivity(baseActivity, forwardIntent);
		}
	}

}
