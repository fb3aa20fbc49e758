package com.draronix.mobile.ui.home;

import android.content.Context;
import android.location.Location;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.exceptions.ODApplicationException;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseAsyncTask;
import com.draronix.mobile.ui.util.LocationHelper;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.StateHelper;

/**
 * Asynchronously finds zip code from location data.
 *
 */
public class DetermineZipLocationAsyncTask extends BaseAsyncTask {

	/**
	 * Value of the postal code.
	 */
	private String postalCode = "";
	
	/**
	 * Value of the location information.
	 */
	private Location location = null;
	
	/**
	 * Constructor which takes the activity context but no intent.
	 * @param activityContext
	 */
	public DetermineZipLocationAsyncTask(Context activityContext) {
		super(activityContext);
	}
	
	/**
	 * Constructor to be used when intent has been passed to the calling activity.
	 * @param activityContext
	 * @param activityIntent
	 */
	public DetermineZipLocationAsyncTask(Context activityContext, ODIntent activityIntent) {
		super(activityContext, activityIntent);
	}

	@Override
	public String getStatusMessage() {
		return getStringResource(R.string.async_determining_location);
	}

	@Override
	protected BaseJSON doInBackground(Object... objects) {
		// do the logic for determining the location and postal code
		try {
			// On failure location stays null, and getZip below receives that null.
			this.location = LocationHelper.getLastKnownLocationOrLookup(this.getContext());
		}
		catch (ODApplicationException odae) {
			// do nothing as the default values are passed in
		}
		
		// set the postal code
		postalCode = LocationHelper.getZip(this.getContext(), this.location, "");

		// store the postal code when one was found
		if (postalCode.trim().length() > 0) {
			StateHelper.getInstance().setPostalCode(this.getContext(), postalCode);
		}
		
		BaseJSON jsonInfo = new BaseJSON();
		// Always reports success; a failed lookup shows up only as an empty postalCode.
		jsonInfo.setSuccess(true);

		return jsonInfo;
	}

	@Override
	protected void onPostExecute(BaseJSON jsonInfo) {
		// call the postalLoginActivity for final update of the UI
		PostalLoginActivity postalLoginActivity = (PostalLoginActivity) this.getContext();
		// The UI is repopulated before super.onPostExecute runs, which gets the same result
		// object.
		postalLoginActivity.repopulate(location, postalCode);
		
		super.onPostExecute(jsonInfo);
	}
}
