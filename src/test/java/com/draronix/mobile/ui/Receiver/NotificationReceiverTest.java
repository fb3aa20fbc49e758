package com.draronix.mobile.ui.Receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.draronix.mobile.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** A push broadcast becomes a notification only while the React Native screen is not in front. */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void aPushWhileTheAppIsInTheBackgroundIsPostedAsANotification() {
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
		screen.pause().stop();
		broadcastPush();
		List<Notification> posted = notifications();
		assertEquals(1, posted.size());
		assertEquals("Draronix", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Ink 10% off", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void aPushWhileTheAppIsInFrontIsDropped() {
		Robolectric.buildActivity(MainActivity.class).setup();
		broadcastPush();
		assertTrue(notifications().isEmpty());
	}

	private void broadcastPush() {
		app.sendBroadcast(new Intent().setClass(app, NotificationReceiver.class)
				.putExtra("alert", "Ink 10% off").putExtra("title", "Draronix")
				.putExtra("intent", "deals").putExtra("adUrl", "http://localhost:8443/ad.png"));
		ShadowLooper.idleMainLooper();
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}
}
