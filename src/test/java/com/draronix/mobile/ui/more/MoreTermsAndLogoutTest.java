package com.draronix.mobile.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.home.LogoutActivity;
import com.draronix.mobile.ui.util.StateHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The More page's terms entry, and logging out from its account button. */
public class MoreTermsAndLogoutTest extends ServerTestBase {

	@Test
	public void termsButtonOpensTheTermsScreen() {
		Application app = app();
		MoreSteps.moreScreen().findViewById(R.id.more_tac_button).performClick();
		Intent terms = shadowOf(app).getNextStartedActivity();
		assertEquals(TermsActivity.class.getName(), app.getPackageManager().resolveActivity(terms, 0).activityInfo.name);
		TermsActivity screen = open(TermsActivity.class, terms);
		assertTrue(((TextView) screen.findViewById(R.id.terms_text)).getText().length() > 0);
	}

	@Test
	public void signedInTheAccountButtonLogsOutThroughTheLogoutScreen() throws Exception {
		Application app = app();
		StubServer.launchApp();
		MoreSteps.signIn(MoreSteps.moreScreen(), "jane", "secret1");

		MoreDetailActivity more = MoreSteps.moreScreen();
		assertEquals("My account # 7700123",
				((TextView) more.findViewById(R.id.more_account_title)).getText().toString());
		Button account = more.findViewById(R.id.more_login_button);
		assertEquals("Log out Jane", account.getText().toString());
		account.performClick();
		Intent logoutPage = shadowOf(app).getNextStartedActivity();
		assertEquals("logout", logoutPage.getAction());

		LogoutActivity logout = open(LogoutActivity.class, logoutPage);
		logout.findViewById(R.id.button_logout).performClick();
		assertEquals("moreDetail", next().getAction());
		assertEquals("You are logged out.", ShadowToast.getTextOfLatestToast());
		assertEquals("", StateHelper.getInstance().getLoginJSON(app).getAccountNbr());
		assertEquals("Log in", ((Button) MoreSteps.moreScreen().findViewById(R.id.more_login_button)).getText().toString());
	}
}
