package com.draronix.mobile.service.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.RecognizerIntent;

import java.util.List;

/**
 * Asks the PackageManager what the device can do, so screens can hide or replace features the
 * device lacks.
 */
public class DeviceCapabilityHelper {

	private static final String BARCODE_SCAN_ACTION = "com.google.zxing.client.android.SCAN";
	private static final String BARCODE_SCAN_PACKAGE = "com.google.zxing.client.android";

	private DeviceCapabilityHelper() {

	}

	/**
	 * True when the device has telephony. Tablets without a radio give false.
	 */
	public static boolean canMakePhoneCall(Context context) {
		PackageManager packageManager = context.getPackageManager();
		return packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
	}

	/**
	 * True when some installed activity handles RecognizerIntent.ACTION_RECOGNIZE_SPEECH.
	 */
	public static boolean canRecognizeSpeach(Context context) {
		return canResolve(context, new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
	}

	/**
	 * True when the ZXing scanner app is installed to receive its SCAN intent. The package is
	 * set as it is by the caller that starts the scan.
	 */
	public static boolean canScanBarcode(Context context) {
		Intent intent = new Intent(BARCODE_SCAN_ACTION);
		intent.setPackage(BARCODE_SCAN_PACKAGE);
		return canResolve(context, intent);
	}

	private static boolean canResolve(Context context, Intent intent) {
		List<?> activities = context.getPackageManager().queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		return (activities != null && activities.size() > 0);
	}
}
