/*
 * Static helpers that show a Toast or an AlertDialog in the given Context. The dialog helpers
 * build the dialog, show it and return it.
 */
package com.draronix.mobile.ui.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class PopupUtil {

    private PopupUtil() {

    }

    
	/**
	 * Sets the duration to Toast.LENGTH_LONG.
	 */
	public static void toast(Context context, String text) {
		toast(context, text, Toast.LENGTH_LONG);
	}

	public static void toast(Context obj, String message, int duration) {

		CharSequence text = message;
		Toast toast = Toast.makeText(obj, text, duration);
		toast.show();
	}


	public static AlertDialog showAlertDialogOK(Context obj, String title, String message ) {

		AlertDialog.Builder builder = new AlertDialog.Builder(obj);

		builder.setTitle(title);

		builder.setMessage(message)
		.setCancelable(true)
		.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
			// Empty handler, so the button only dismisses the dialog.
			public void onClick(DialogInterface dialog, int id) {

			}

		});
		AlertDialog alert = builder.create();

		// The dialog is shown before it is returned, so callers get a visible dialog they can
		// dismiss later.
		alert.show();
		return alert;

	}

	/**
	 * The Yes and No buttons run the given listeners. Because the dialog is cancelable, the back
	 * key closes it without running either one.
	 */
	public static AlertDialog showAlertDialog(Context obj, String title, String message, DialogInterface.OnClickListener lsnYes, DialogInterface.OnClickListener lsnNo) {
		AlertDialog.Builder builder = new AlertDialog.Builder(obj);

		builder.setTitle(title);

		builder.setMessage(message)
		.setCancelable(true)
		.setPositiveButton("Yes",
				lsnYes)
				.setNegativeButton("No",
						lsnNo);

		AlertDialog alert = builder.create();

		alert.show();
		return alert;

	}

}
