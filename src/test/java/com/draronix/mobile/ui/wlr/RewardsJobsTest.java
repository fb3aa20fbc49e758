package com.draronix.mobile.ui.wlr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Worklife Rewards: signing in on the rewards page shows the member's rewards. */
public class RewardsJobsTest extends ServerTestBase {

	@Test
	public void signingInShowsTheMembersRewards() throws Exception {
		StubServer.launchApp();
		signIn("jane", "secret1");
		Intent rewards = next();
		assertEquals("wlrDetail", rewards.getAction());

		WLRDetailActivity detail = open(WLRDetailActivity.class, rewards);
		assertTrue(((TextView) detail.findViewById(R.id.wlrDetail_member)).getText().toString()
				.contains("3300445566"));
		assertTrue(((TextView) detail.findViewById(R.id.wlrDetail_reward)).getText().toString()
				.contains("87.25"));
	}

	@Test
	public void aWrongPasswordStaysOnTheSignInPageWithTheServersMessage() throws Exception {
		StubServer.launchApp();
		signIn("jane", "wrong");
		StubServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("The login name or password you entered is incorrect.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	/** Opens the rewards sign-in page, fills in the member's name and password and taps its button. */
	static WLRLoginActivity signIn(String user, String password) {
		WLRLoginActivity login = open(WLRLoginActivity.class, new Intent("wlrLogin"));
		((EditText) login.findViewById(R.id.wlr_user_name)).setText(user);
		((EditText) login.findViewById(R.id.wlr_password)).setText(password);
		login.findViewById(R.id.wlr_login_button).performClick();
		return login;
	}
}
