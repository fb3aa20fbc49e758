package com.draronix.mobile.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.draronix.mobile.service.account.transfer.LoginJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.util.StateHelper;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign in and out from the home page's login strip. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	@Before
	public void loggedOut() {
		StateHelper.getInstance().setLoginJSON(RuntimeEnvironment.getApplication(), new LoginJSON());
	}

	/** Waits for a screen with the given action, dropping the others the app starts meanwhile. */
	private static Intent next(String action) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		StubServer.idleUntil(() -> {
			while (shadowOf(app).peekNextStartedActivity() != null
					&& !action.equals(shadowOf(app).peekNextStartedActivity().getAction())) {
				shadowOf(app).getNextStartedActivity();
			}
			return shadowOf(app).peekNextStartedActivity() != null
					|| !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
					&& ShadowAlertDialog.getLatestAlertDialog() != null;
		});
		return shadowOf(app).getNextStartedActivity();
	}

	/** Opens the login screen from the home page's strip and submits the form. */
	private static Intent signIn(String password) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		home.findViewById(R.id.button_logout).performClick();
		Intent loginPage = next("loginPage");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginPage).setup().get();
		((EditText) login.findViewById(R.id.login_id)).setText("jane");
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		login.findViewById(R.id.login_button).performClick();
		return next("homePage");
	}

	@Test
	public void signInWithTheRightPasswordOpensTheHomePageLoggedIn() throws Exception {
		Intent next = signIn("secret1");
		assertEquals("homePage", next.getAction());
		assertEquals("You are logged in.", ShadowToast.getTextOfLatestToast());
		assertTrue(StateHelper.getInstance().getLoginJSON().isSuccess());
		assertFalse(StateHelper.getInstance().getLoginJSON().getAccountNbr().isEmpty());
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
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
		assertEquals("", StateHelper.getInstance().getLoginJSON(RuntimeEnvironment.getApplication()).getAccountNbr());
	}

	@Test
	public void logoutFromTheHomePageClearsTheLogin() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent next = signIn("secret1");
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
		Button strip = home.findViewById(R.id.button_logout);
		assertEquals(home.getString(R.string.logout_sub_heading), strip.getText().toString());
		strip.performClick();
		assertEquals("moreDetail", next("moreDetail").getAction());
		assertEquals(home.getString(R.string.login_logged_out), ShadowToast.getTextOfLatestToast());
		assertEquals("", StateHelper.getInstance().getLoginJSON(app).getAccountNbr());
	}
}
