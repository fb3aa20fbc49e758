package com.draronix.mobile.ui.wlr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.more.MoreDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Worklife Rewards: signing out from the member's rewards page. */
@RunWith(RobolectricTestRunner.class)
public class RewardsSignOutTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	@Test
	public void signingOutReturnsToTheMorePageWhoseRewardsButtonThenAsksToSignInAgain() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		StubServer.launchApp();
		WLRLoginActivity login = Robolectric.buildActivity(WLRLoginActivity.class, new Intent("wlrLogin"))
				.setup().get();
		((EditText) login.findViewById(R.id.wlr_user_name)).setText("jane");
		((EditText) login.findViewById(R.id.wlr_password)).setText("secret1");
		login.findViewById(R.id.wlr_login_button).performClick();
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		WLRDetailActivity detail = Robolectric.buildActivity(WLRDetailActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		assertTrue(WLRHelper.isLoggedIn(app));

		detail.findViewById(R.id.wlr_detail_logout).performClick();
		assertEquals("You are logged out of rewards.", ShadowToast.getTextOfLatestToast());
		assertFalse(WLRHelper.isLoggedIn(app));
		Intent morePage = shadowOf(app).getNextStartedActivity();
		assertEquals("moreDetail", morePage.getAction());
		assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, morePage.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);

		MoreDetailActivity more = Robolectric.buildActivity(MoreDetailActivity.class, morePage).setup().get();
		more.findViewById(R.id.more_wlr_button).performClick();
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals("wlrLogin", shadowOf(app).getNextStartedActivity().getAction());
	}
}
