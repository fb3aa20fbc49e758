package com.draronix.mobile.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.draronix.mobile.service.account.transfer.LoginJSON;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.home.HomePageActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.StateHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Base of the tests that run the app against the stand-in shop server: the server is started once,
 * each test's leftover background tasks finish before the next, and the steps that many tests take
 * to reach their screen are here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	protected static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * A fresh install: no session cookie and no login left from an earlier test. The app is started
	 * from its launcher; returns the splash screen.
	 */
	protected static Activity freshStart() throws Exception {
		IOHelper.getInstance().deleteCookies(app());
		StateHelper.getInstance().setLoginJSON(app(), new LoginJSON());
		return StubServer.launchApp();
	}

	/**
	 * Waits for the next screen the app starts whose action is one of those given (any, when none is
	 * given), dropping the others it starts meanwhile (ads, images); null when none comes.
	 */
	public static Intent next(String... actions) throws Exception {
		List<String> wanted = Arrays.asList(actions);
		StubServer.idleUntil(() -> {
			while (shadowOf(app()).peekNextStartedActivity() != null && !wanted.isEmpty()
					&& !wanted.contains(shadowOf(app()).peekNextStartedActivity().getAction())) {
				shadowOf(app()).getNextStartedActivity();
			}
			return shadowOf(app()).peekNextStartedActivity() != null;
		});
		return shadowOf(app()).getNextStartedActivity();
	}

	/** Builds the screen for the intent, as the app's start of it would, and runs its first work. */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The home page, with the screens its own requests (ads) start dropped. */
	protected static HomePageActivity home() {
		HomePageActivity home = open(HomePageActivity.class, new Intent("homePage"));
		shadowOf(app()).clearNextStartedActivities();
		return home;
	}

	/**
	 * From a fresh start, gives the visitor a zip code (postal login) and puts the product into the
	 * cart through the app's own intents; the started screens and the toast are then cleared.
	 */
	protected static Activity fillCart(String zip, String sku, int quantity) throws Exception {
		Activity splash = freshStart();
		Executor.startActivity(splash, new ODIntent("doPostalLogin", null, zip));
		StubServer.idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
		Executor.startActivity(splash, new ODIntent("addToCart", sku, Integer.valueOf(quantity)));
		StubServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
		shadowOf(app()).clearNextStartedActivities();
		ShadowToast.reset();
		return splash;
	}
}
