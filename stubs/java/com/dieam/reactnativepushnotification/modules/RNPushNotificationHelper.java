// Stand-in for react-native-push-notification's RNPushNotificationHelper: posts the bundle's
// title and message as a local notification at once (the fire date is not waited for).
package com.dieam.reactnativepushnotification.modules;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

public class RNPushNotificationHelper {

	private static final String CHANNEL_ID = "rn-push-notification-channel";

	private final Application mContext;

	public RNPushNotificationHelper(Application context) {
		mContext = context;
	}

	public void sendNotificationScheduled(Bundle bundle) {
		NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		if (manager == null) {
			return;
		}
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(mContext, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(mContext);
		}
		int icon = mContext.getApplicationInfo().icon;
		builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
				.setContentTitle(bundle.getString("title"))
				.setContentText(bundle.getString("message"))
				.setAutoCancel(true);
		int id;
		try {
			id = Integer.parseInt(bundle.getString("id"));
		} catch (NumberFormatException e) {
			id = (int) System.currentTimeMillis();
		}
		manager.notify(id, builder.build());
	}
}
