package com.draronix.mobile.ui.NativeModules.RichRelevance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

import com.draronix.mobile.ui.MainActivity;
import com.draronix.mobile.ui.NativeModules.ModuleSteps;
import com.draronix.mobile.ui.NativeModules.ModuleSteps.RecordingPromise;
import com.draronix.mobile.ui.Services.NotificationHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.stream.Collectors;

/** RichRelevance as JavaScript calls it, on a ReactApplicationContext of the app. */
@RunWith(RobolectricTestRunner.class)
public class RichRelevanceTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final RichRelevance module = new RichRelevance(ModuleSteps.context());

	@Test
	public void startBackgroundServicePostsThePushAsANotification() {
		module.startBackgroundService("{\"alert\":\"Paper 20% off\",\"title\":\"Draronix\"}");
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(NotificationHandler.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(NotificationHandler.class, started).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals("Paper 20% off", shadowOf(manager).getAllNotifications().get(0)
				.extras.getCharSequence("android.text").toString());
	}

	@Test
	public void openPermissionScreenOpensTheAppsSettings() {
		Robolectric.buildActivity(MainActivity.class).setup();
		module.openPermissionScreen();
		Intent settings = shadowOf(app).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		assertEquals("package:" + app.getPackageName(), settings.getDataString());
	}

	@Test
	public void printNsLogPrintsTheTag() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			module.printNsLog("cart loaded");
		} finally {
			System.setOut(out);
		}
		assertEquals("Custom logging : cart loaded", printed.toString().trim());
	}

	@Test
	public void showLongConsoleLogsInChunksOfAThousand() {
		char[] message = new char[2500];
		Arrays.fill(message, 'x');
		module.showLongConsole("cart", new String(message));
		assertEquals(Arrays.asList(1000, 1000, 500), ShadowLog.getLogsForTag("############### cart").stream()
				.map(log -> log.msg.length()).collect(Collectors.toList()));
	}

	@Test
	public void getFileNameAnswersTheNewestPdfInDownloads() throws Exception {
		File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		downloads.mkdirs();
		file(downloads, "older.pdf", 1000);
		File newest = file(downloads, "Invoice.PDF", 2000);
		file(downloads, "notes.txt", 3000);
		RecordingPromise answer = new RecordingPromise();
		module.getFileName(answer);
		assertEquals(newest.getAbsolutePath(), answer.resolved);
	}

	@Test
	public void getFileNameRefusesDownloadsWithoutAPdf() throws Exception {
		File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		downloads.mkdirs();
		file(downloads, "a", 1000);
		file(downloads, "notes.txt", 2000);
		RecordingPromise answer = new RecordingPromise();
		module.getFileName(answer);
		assertEquals("No PDF file found", answer.rejected);
	}

	private static File file(File dir, String name, long modified) throws Exception {
		File file = new File(dir, name);
		assertTrue(file.createNewFile());
		assertTrue(file.setLastModified(modified));
		return file;
	}
}
