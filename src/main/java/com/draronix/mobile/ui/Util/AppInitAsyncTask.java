/*
 * Runs the app's start-up call on a background thread and returns a LoginJSON. It reads an
 * optional location and postal code from the intent's object parameters and calls
 * LoginService.appInit up to three times. A successful result is stored through StateHelper.
 * Whatever the outcome, it then fills the credit card options cache through TranslationHelper. If
 * every attempt fails, the result carries error code "2" and two messages: the system error and
 * the exception text.
 */
package com.draronix.mobile.ui.util;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.draronix.mobile.service.account.LoginService;
import com.draronix.mobile.service.account.transfer.LoginJSON;
import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.ui.checkout.TranslationHelper;

public class AppInitAsyncTask extends BaseAsyncTask {

	public AppInitAsyncTask(Context context) {
		super(context);
	}

	public AppInitAsyncTask(Context context, ODIntent intent) {
		super(context, intent);
	}

	@Override
	public String getStatusMessage() {
		return "";
	}

	@Override
	protected BaseJSON doInBackground(Object... params) {
		Location location = null;
		String postalCode = "";
		// Both values are read only when there are at least two parameters. Otherwise appInit gets
		// a null location and an empty postal code.
		if (getIntent().getObjectParams().length > 1) {
			location = (Location) getIntent().getObjectParams()[0];
			postalCode = (String) getIntent().getObjectParams()[1];
		}
        LoginJSON jsonInfo = new LoginJSON();
        int attempt = 0;

        // attempt goes 0, 1, 2, so there are at most three calls. Only the third failure logs that
        // no retry follows.
        do {
            try {
                jsonInfo = LoginService.getInstance().appInit(getContext(),
                        location, postalCode);
                jsonInfo.setSuccess(true);
                StateHelper.getInstance().setLoginJSON(getContext(), jsonInfo);
                break;
            } catch (ODSystemException e) {
                Log.e(DebugHelper.getClassMethod(), "AppInit failed."
                        + (attempt < 2 ? " Trying again." : "Can't try no more."));

                // Each failure replaces the result, so only the last exception's message survives.
                // Success stays true here, but the two error messages make
                // BaseActivityHelper.validateAsyncData treat the result as invalid.
                jsonInfo = new LoginJSON();
                jsonInfo.setErrorCode("2");
                jsonInfo.setSuccess(true);
                jsonInfo.setErrorMessages(new String[] { getSystemError(),
                        e.getMessage() });
                attempt++;
            }
        } while (attempt < 3); // Tries 3 times to login.
        
        // The cache call runs after both success and failure, and its exceptions are only logged,
        // so it never changes the returned result.
        try
        {
        	TranslationHelper.getCreditCardOptionsCached(getContext());
        } 
        catch (Exception ex)
        {
        	//Ignore all failures and just log them.
        	Log.e("getCreditCardOptionsCached failed in appInit", String.valueOf(ex.getMessage()), ex);
        }


        return jsonInfo;
	}
}
