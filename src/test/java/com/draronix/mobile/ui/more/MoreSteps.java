package com.draronix.mobile.ui.more;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.home.LoginActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

/**
 * The steps the server-backed tests take on and from the More page: opening it, signing in or out
 * from it, and filling in the login page it leads to. Not a test: the tests call these.
 */
public abstract class MoreSteps extends ServerTestBase {

	private MoreSteps() {
	}

	/** The More page, as its menu entry opens it. */
	public static MoreDetailActivity moreScreen() {
		return open(MoreDetailActivity.class, new Intent("moreDetail"));
	}

	/** Signs in with the account from the given screen, through the login page's intent; home is next. */
	public static void signIn(MoreDetailActivity more, String user, String password) throws Exception {
		ODIntent signIn = new ODIntent("loginPage", user, password);
		signIn.setSuccessIntent(new ODIntent("homePage"));
		Executor.startActivity(more, signIn);
		assertEquals("homePage", next().getAction());
	}

	/**
	 * Starts the app, signs out from the More page (the app's session outlives a single test), taps
	 * its order history button and returns the screen that asks for next.
	 */
	public static Intent orderHistorySignedOut() throws Exception {
		StubServer.launchApp();
		MoreDetailActivity more = moreScreen();
		// Sign out first, as the More page's logout does: the app's session outlives a single test.
		Executor.startActivity(more, new ODIntent("logout"));
		assertEquals("moreDetail", next().getAction());
		more.findViewById(R.id.more_orderhistory_button).performClick();
		return next();
	}

	/** Fills in the login page the intent opens and taps its login button. */
	public static LoginActivity logIn(Intent loginPage, String user, String password) {
		LoginActivity login = open(LoginActivity.class, loginPage);
		((EditText) login.findViewById(R.id.login_id)).setText(user);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		login.findViewById(R.id.login_button).performClick();
		return login;
	}
}
