package com.draronix.mobile.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.draronix.mobile.service.util.CacheType;
import com.draronix.mobile.service.util.ODCache;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.util.StateHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The app's start: the splash screen opens a session with the server, then the home page. */
public class LaunchTest extends ServerTestBase {

	@Test
	public void splashStartsTheSessionAndOpensTheHomePage() throws Exception {
		Robolectric.buildActivity(SplashScreenActivity.class).setup();
		StubServer.idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null
				&& StateHelper.getInstance().getLoginJSON().isSuccess());
		assertTrue(StateHelper.getInstance().getLoginJSON().isSuccess());
		assertTrue(ODCache.getInstance().get(CacheType.CREDIT_CARD_OPTIONS,
				CacheType.CREDIT_CARD_OPTIONS.getStrId()).isValid());
		Intent home = shadowOf(app()).getNextStartedActivity();
		assertEquals("homePage", home.getAction());
	}

	@Test
	public void leavingTheSplashScreenDuringItsWaitOpensNoHomePage() throws Exception {
		Robolectric.buildActivity(SplashScreenActivity.class).setup().pause().stop().destroy();
		Thread.sleep(2500);
		StubServer.settle();
		assertNull(shadowOf(app()).peekNextStartedActivity());
	}
}
