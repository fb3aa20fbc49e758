package com.draronix.mobile.ui.wlr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Worklife Rewards: signing in on the rewards page shows the member's rewards. */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobsTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	@Test
	public void signingInShowsTheMembersRewards() throws Exception {
		Application app = openSession();
		signIn("jane", "secret1");
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent rewards = shadowOf(app).getNextStartedActivity();
		assertEquals("wlrDetail", rewards.getAction());

		WLRDetailActivity detail = Robolectric.buildActivity(WLRDetailActivity.class, rewards).setup().get();
		assertTrue(((TextView) detail.findViewById(R.id.wlrDetail_member)).getText().toString()
				.contains("3300445566"));
		assertTrue(((TextView) detail.findViewById(R.id.wlrDetail_reward)).getText().toString()
				.contains("87.25"));
	}

	@Test
	public void aWrongPasswordStaysOnTheSignInPageWithTheServersMessage() throws Exception {
		Application app = openSession();
		signIn("jane", "wrong");
		StubServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("The login name or password you entered is incorrect.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	private static WLRLoginActivity signIn(String user, String password) {
		WLRLoginActivity login = Robolectric.buildActivity(WLRLoginActivity.class, new Intent("wlrLogin"))
				.setup().get();
		((EditText) login.findViewById(R.id.wlr_user_name)).setText(user);
		((EditText) login.findViewById(R.id.wlr_password)).setText(password);
		login.findViewById(R.id.wlr_login_button).performClick();
		return login;
	}

	/** Starts the app as LaunchTest does, and forgets the home page it opens. */
	private static Application openSession() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		StubServer.launchApp();
		return app;
	}
}
