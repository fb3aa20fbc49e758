package com.draronix.mobile.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.speech.RecognizerIntent;

import com.draronix.mobile.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** What the home page does with unclear voice and barcode answers, and without those apps. */
@RunWith(RobolectricTestRunner.class)
public class SearchHandlerTest {

	private static final Intent SCAN = new Intent("com.google.zxing.client.android.SCAN")
			.setPackage("com.google.zxing.client.android");

	/** Gives the device an app that handles the intent (a recogniser, a scanner); catalog tests use it too. */
	public static void install(Intent handled) {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "other.app";
		app.activityInfo.name = "other.app.Main";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(handled, app);
	}

	/** Taps the button and answers the app it starts with the given result. */
	private static void answer(HomePageActivity home, int button, int result, Intent data) {
		home.findViewById(button).performClick();
		Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		shadowOf(home).receiveResult(asked, result, data);
	}

	private static HomePageActivity home() {
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		ShadowToast.reset();
		return home;
	}

	@Test
	public void unclearAnswersAskAgainAndStartNoSearch() {
		install(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
		install(SCAN);
		HomePageActivity home = home();
		String unclear = home.getString(R.string.unclear_search);

		answer(home, R.id.buttonVoiceSearch, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
				RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList("ok", "okay"))));
		assertEquals(unclear, ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		answer(home, R.id.buttonVoiceSearch, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>()));
		assertEquals(unclear, ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		answer(home, R.id.buttonBarcodeSearch, Activity.RESULT_OK,
				new Intent().putExtra("SCAN_RESULT", "").putExtra("SCAN_RESULT_FORMAT", "EAN_13"));
		assertEquals(unclear, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void aCancelledRecognitionSearchesNothing() {
		install(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
		HomePageActivity home = home();
		answer(home, R.id.buttonVoiceSearch, Activity.RESULT_CANCELED, null);
		assertNull(ShadowToast.getLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void withoutTheRecogniserOrScannerTheUserIsOfferedToInstallIt() {
		HomePageActivity home = home();
		home.findViewById(R.id.buttonVoiceSearch).performClick();
		AlertDialog voice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.install_voice_search), shadowOf(voice).getMessage().toString());
		home.findViewById(R.id.buttonBarcodeSearch).performClick();
		AlertDialog scanner = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.install_barcode_reader), shadowOf(scanner).getMessage().toString());
		scanner.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.google.zxing.client.android", market.getDataString());
	}
}
