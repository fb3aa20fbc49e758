package com.draronix.mobile.ui.wlr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.more.MoreDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Worklife Rewards: signing out from the member's rewards page. */
public class RewardsSignOutTest extends ServerTestBase {

	@Test
	public void signingOutReturnsToTheMorePageWhoseRewardsButtonThenAsksToSignInAgain() throws Exception {
		Application app = app();
		StubServer.launchApp();
		RewardsJobsTest.signIn("jane", "secret1");
		WLRDetailActivity detail = open(WLRDetailActivity.class, next());
		assertTrue(WLRHelper.isLoggedIn(app));

		detail.findViewById(R.id.wlr_detail_logout).performClick();
		assertEquals("You are logged out of rewards.", ShadowToast.getTextOfLatestToast());
		assertFalse(WLRHelper.isLoggedIn(app));
		Intent morePage = shadowOf(app).getNextStartedActivity();
		assertEquals("moreDetail", morePage.getAction());
		assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, morePage.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);

		MoreDetailActivity more = open(MoreDetailActivity.class, morePage);
		more.findViewById(R.id.more_wlr_button).performClick();
		assertEquals("wlrLogin", next().getAction());
	}
}
