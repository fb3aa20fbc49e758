package com.draronix.mobile.ui.consumable;

import android.content.res.Resources;
import android.util.Log;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.ui.R;

/**.
 * 
 * Generic consumable exception handler class to handle various type of exceptions
 * 
 */
public class ExceptionHandler {

	/**
	 * Handle generic exception
	 * 
	 * @param e
	 *            - exception
	 * @param exceptionClassMethod
	 *            - exception class and method tags
	 * @param baseJSON
	 *            - basejson to set success status, error code and message
	 * @param systemError
	 *            - system error message string
	 */
	public static void handleException(Exception e, String exceptionClassMethod, BaseJSON baseJSON, String systemError) {
		// Marks baseJSON as failed with code "2". Its messages are the system error text followed
		// by the exception message.
		Log.e(exceptionClassMethod, String.valueOf(e.getMessage()));
		// Any exception from the setters is only logged, so this method does not throw. A null
		// baseJSON, for example, ends up here.
		try {
			baseJSON.setErrorCode("2");
			baseJSON.setSuccess(false);
			baseJSON.setErrorMessages(new String[] { systemError, e.getMessage() });

		} catch (Exception e1) {
			Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
		}
	}

	/**
	 * Handle network exception
	 * 
	 * @param e
	 *            - network exception
	 * @param exceptionClassMethod
	 *            - exception class and method tags
	 * @param baseJSON
	 *            - baseJSON to set error code, success status and message
	 * @param resources
	 *            - resources
	 */
	public static void handleNetworkException(Exception e, String exceptionClassMethod, BaseJSON baseJSON,
			Resources resources) {
		// This is the network variant. It uses code "NO_NETWORK" and a single localized message
		// instead of the exception text.
		Log.e(exceptionClassMethod, String.valueOf(e.getMessage()));
		try {
			baseJSON.setErrorCode("NO_NETWORK");
			baseJSON.setSuccess(false);
			baseJSON.setErrorMessages(new String[] { resources.getString(R.string.network_error) });
		} catch (Exception e2) {
			Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
		}
	}

}
