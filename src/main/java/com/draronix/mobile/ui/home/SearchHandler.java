package com.draronix.mobile.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.draronix.mobile.service.util.DeviceCapabilityHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.catalog.SearchHelper;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.PopupUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * This should be used with all search boxes. It has methods to initiate and retrieve voice and barcode searches.
 * Example:
 * SearchHandler sh = new SearchHandler(activity);
 * ImageView image = (ImageView) findViewById(R.id.voicesearch);
 * image.setOnClickListener(sh.voiceSearchListener);
 * second: when the results are return onActivityResult(final int requestCode, final int resultCode, final Intent intent)
 * is called -> sh.execute(requestCode, intent);
 * 
 * 
 */
public class SearchHandler {

	/**
	 * These codes tell the two results apart in execute, so they must differ from any other
	 * request code the host activity uses.
	 */
	private final static int VOICE_RECOGNITION_REQUEST_CODE = 1234;
	private final static int BARCODE_RECOGNITION_REQUEST_CODE = 1235;
	private Activity activity;
	
	/**
	 * see comments on top of class
	 * Call this constructor of the activity object the methods are called from
	 * @param activity
	 */
	public SearchHandler(Activity activity) {
		super();
		this.activity = activity;
	}
	
	/**
	 * Invoke error message with prompt to install missing software
	 * @param msg
	 * @param packageName
	 */
	public void promptInstall(final String msg, final String packageName)
	{
		// Both buttons share one listener; only the positive button opens the store page, and the
		// negative one just closes the dialog.
		AlertDialog.Builder ab = new AlertDialog.Builder(activity);

		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which){
				case DialogInterface.BUTTON_POSITIVE:
					Intent marketIntent = 
								new Intent(Intent.ACTION_VIEW, 
										   Uri.parse("market://details?id=" + packageName));
					try {
						activity.startActivity(marketIntent);

					} catch (Exception e) {
						PopupUtil.toast(activity,"Cannot launch Android Market.");
					}
					break;
				}
			}
		};
		
		ab.setMessage(msg).setPositiveButton(activity.getString(R.string.dialog_yes), dialogClickListener)
		.setNegativeButton(activity.getString(R.string.dialog_no), dialogClickListener).show();
		
	}

	/**
	 * Receive object or listener to initiate the call to Voice Search
	 */
	public View.OnClickListener voiceSearchListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			// Without speech recognition the user is offered the voice search package to install.
			if (DeviceCapabilityHelper.canRecognizeSpeach(v.getContext())) {
				Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice Search");

				// The result arrives in the host activity's onActivityResult, which must pass it
				// on to execute.
				activity.startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
			} else {
				promptInstall(activity.getString(R.string.install_voice_search), "com.google.android.voicesearch");
			}

		}
	};


	/**
	 * Call this to initiate Barcode Search
	 */
	public View.OnClickListener barcodeSearchListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			if (DeviceCapabilityHelper.canScanBarcode(v.getContext())) {
				Intent intent = new Intent("com.google.zxing.client.android.SCAN");
				// The package restriction means only the ZXing scanner app can receive the scan
				// intent.
				intent.setPackage("com.google.zxing.client.android");
				activity.startActivityForResult(intent, BARCODE_RECOGNITION_REQUEST_CODE);
			} else {
				promptInstall(activity.getString(R.string.install_barcode_reader), "com.google.zxing.client.android");
			}
		}
	};

	/**
	 * Call this from the method onActivityResult(final int requestCode, final int resultCode, final Intent data) of
	 * the same activity where you called SearchHandler(activity)
	 * @param requestCode -> just pass requestCode
	 * @param data -> just pass the Intent data
	 */
	public void execute(final int requestCode, final Intent data) {
		if (data == null) {
			return;
		}
		
		if (requestCode==VOICE_RECOGNITION_REQUEST_CODE) {
			
			// the strings the recognizer thought it could have heard
			final ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// Only the top recognizer guess is used, and only if it is longer than two characters.
			// An empty list or a shorter guess shows the unclear-search toast.
			if ((matches.size() > 0) && (matches.get(0).length() > 2)) {
				final String searchTerm = matches.get(0);
				String queryString = SearchHelper.getQueryStringStart(activity, searchTerm);
				// The host layout must contain R.id.browsehierarchy_search, because the spoken
				// term is echoed there.
				final AutoCompleteTextView searchText = (AutoCompleteTextView) activity.findViewById(R.id.browsehierarchy_search);
				searchText.setText(searchTerm);
				PopupUtil.toast(activity, activity.getString(R.string.search_looking_up) + " '" + searchTerm + "'");
				final ODIntent intent = new ODIntent("skuList", queryString);
				Executor.startActivity(activity, intent);

			} else {
				PopupUtil.toast(activity, activity.getString(R.string.unclear_search));
			}
		}

		// The request codes differ, so at most one of the two branches runs.
		if (requestCode==BARCODE_RECOGNITION_REQUEST_CODE) {
			
			String barcode = data.getStringExtra("SCAN_RESULT");
			String format = data.getStringExtra("SCAN_RESULT_FORMAT");
			
			// For QR codes, an draronix.com product link is cut down to the text between
			// "/a/products/" and the next "/". For example ".../a/products/315515/Name/" gives
			// "315515". Other formats, and QR text that does not match, are searched as scanned.
			if ("QR_CODE".equalsIgnoreCase(format)) {
				Pattern p = Pattern.compile("officedepot\\.com\\/a\\/products\\/(.*?)\\/");
				Matcher m = p.matcher(barcode);
				// This pattern always has one group, so the outcome of find decides.
				if (m.find() && m.groupCount() > 0) {
					barcode = m.group(1);
				}
			}
			
			if (barcode.length() > 0) {
				String queryString = SearchHelper.getQueryStringStart(activity, barcode);
				PopupUtil.toast(activity, activity.getString(R.string.search_looking_up) + " '" + barcode + "'");
				final ODIntent intent = new ODIntent("skuList", queryString);			
				Executor.startActivity(activity, intent);
			} else {
				PopupUtil.toast(activity, activity.getString(R.string.unclear_search));
			}
		}
	}

}
