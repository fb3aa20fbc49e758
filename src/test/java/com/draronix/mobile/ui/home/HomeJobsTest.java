package com.draronix.mobile.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.draronix.mobile.service.account.transfer.LoginJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.util.StateHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign in and out from the home page's login strip. */
public class HomeJobsTest extends ServerTestBase {

	@Before
	public void loggedOut() {
		StateHelper.getInstance().setLoginJSON(app(), new LoginJSON());
	}

	/**
	 * Waits for a screen with the given action, dropping the others the app starts meanwhile, or for
	 * an alert (not a progress dialog); null when the alert comes first.
	 */
	private static Intent nextOrAlert(String action) throws Exception {
		StubServer.idleUntil(() -> {
			while (shadowOf(app()).peekNextStartedActivity() != null
					&& !action.equals(shadowOf(app()).peekNextStartedActivity().getAction())) {
				shadowOf(app()).getNextStartedActivity();
			}
			return shadowOf(app()).peekNextStartedActivity() != null
					|| !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
					&& ShadowAlertDialog.getLatestAlertDialog() != null;
		});
		return shadowOf(app()).getNextStartedActivity();
	}

	/** Opens the login screen from the home page's strip and submits the form. */
	private static Intent signIn(String password) throws Exception {
		home().findViewById(R.id.button_logout).performClick();
		LoginActivity login = open(LoginActivity.class, nextOrAlert("loginPage"));
		((EditText) login.findViewById(R.id.login_id)).setText("jane");
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		login.findViewById(R.id.login_button).performClick();
		return nextOrAlert("homePage");
	}

	@Test
	public void signInWithTheRightPasswordOpensTheHomePageLoggedIn() throws Exception {
		Intent next = signIn("secret1");
		assertEquals("homePage", next.getAction());
		assertEquals("You are logged in.", ShadowToast.getTextOfLatestToast());
		assertTrue(StateHelper.getInstance().getLoginJSON().isSuccess());
		assertFalse(StateHelper.getInstance().getLoginJSON().getAccountNbr().isEmpty());
		HomePageActivity home = open(HomePageActivity.class, next);
		String greeting = ((TextView) home.findViewById(R.id.login_display_name)).getText().toString();
		assertTrue(greeting, greeting.endsWith(StateHelper.getInstance().getLoginJSON().getUserName()));
	}

	@Test
	public void signInWithAWrongPasswordSaysSoAndStaysLoggedOut() throws Exception {
		assertNull(signIn("wrong"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("The login name or password is wrong.",
				shadowOf(dialog).getMessage().toString());
		assertEquals("", StateHelper.getInstance().getLoginJSON(app()).getAccountNbr());
	}

	@Test
	public void logoutFromTheHomePageClearsTheLogin() throws Exception {
		Intent next = signIn("secret1");
		HomePageActivity home = open(HomePageActivity.class, next);
		Button strip = home.findViewById(R.id.button_logout);
		assertEquals(home.getString(R.string.logout_sub_heading), strip.getText().toString());
		strip.performClick();
		assertEquals("moreDetail", nextOrAlert("moreDetail").getAction());
		assertEquals(home.getString(R.string.login_logged_out), ShadowToast.getTextOfLatestToast());
		assertEquals("", StateHelper.getInstance().getLoginJSON(app()).getAccountNbr());
	}
}
