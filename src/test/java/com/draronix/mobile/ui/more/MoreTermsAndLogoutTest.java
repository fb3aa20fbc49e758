package com.draronix.mobile.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.home.LogoutActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.StateHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The More page's terms entry, and logging out from its account button. */
@RunWith(RobolectricTestRunner.class)
public class MoreTermsAndLogoutTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	private static MoreDetailActivity openMore() {
		return Robolectric.buildActivity(MoreDetailActivity.class, new Intent("moreDetail")).setup().get();
	}

	@Test
	public void termsButtonOpensTheTermsScreen() {
		Application app = RuntimeEnvironment.getApplication();
		openMore().findViewById(R.id.more_tac_button).performClick();
		Intent terms = shadowOf(app).getNextStartedActivity();
		assertEquals(TermsActivity.class.getName(), app.getPackageManager().resolveActivity(terms, 0).activityInfo.name);
		TermsActivity screen = Robolectric.buildActivity(TermsActivity.class, terms).setup().get();
		assertTrue(((TextView) screen.findViewById(R.id.terms_text)).getText().length() > 0);
	}

	@Test
	public void signedInTheAccountButtonLogsOutThroughTheLogoutScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		StubServer.launchApp();
		ODIntent signIn = new ODIntent("loginPage", "jane", "secret1");
		signIn.setSuccessIntent(new ODIntent("homePage"));
		Executor.startActivity(openMore(), signIn);
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals("homePage", shadowOf(app).getNextStartedActivity().getAction());

		MoreDetailActivity more = openMore();
		assertEquals("My account # 7700123",
				((TextView) more.findViewById(R.id.more_account_title)).getText().toString());
		Button account = more.findViewById(R.id.more_login_button);
		assertEquals("Log out Jane", account.getText().toString());
		account.performClick();
		Intent logoutPage = shadowOf(app).getNextStartedActivity();
		assertEquals("logout", logoutPage.getAction());

		LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class, logoutPage).setup().get();
		logout.findViewById(R.id.button_logout).performClick();
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals("moreDetail", shadowOf(app).getNextStartedActivity().getAction());
		assertEquals("You are logged out.", ShadowToast.getTextOfLatestToast());
		assertEquals("", StateHelper.getInstance().getLoginJSON(app).getAccountNbr());
		assertEquals("Log in", ((Button) openMore().findViewById(R.id.more_login_button)).getText().toString());
	}
}
