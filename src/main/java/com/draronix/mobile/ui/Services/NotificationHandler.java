package com.draronix.mobile.ui.Services;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.dieam.reactnativepushnotification.modules.RNPushNotificationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service that RichRelevance.startBackgroundService starts with a push payload from JavaScript
 * under the "pushData" extra. The payload is a JSON object with the keys NotificationReceiver
 * reads from a push broadcast ("alert", "title", "intent", "adUrl"); it is posted as a local
 * notification through the push notification helper, and the service then stops.
 */
public class NotificationHandler extends Service {

	private static final String TAG = "NotificationHandler";

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String pushData = intent == null ? null : intent.getStringExtra("pushData");
		if (pushData != null) {
			try {
				JSONObject json = new JSONObject(pushData);
				Bundle bundle = new Bundle();
				bundle.putString("id", String.valueOf(startId));
				bundle.putString("message", json.optString("alert", null));
				bundle.putString("title", json.optString("title", null));
				bundle.putString("intent", json.optString("intent", null));
				bundle.putString("adUrl", json.optString("adUrl", null));
				bundle.putDouble("fireDate", System.currentTimeMillis());
				new RNPushNotificationHelper((Application) getApplicationContext()).sendNotificationScheduled(bundle);
			} catch (JSONException e) {
				Log.e(TAG, "pushData is not a JSON object: " + e.getMessage());
			}
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
