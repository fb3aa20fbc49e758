package com.draronix.mobile.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.draronix.mobile.service.account.transfer.LoginJSON;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.service.util.ODCookie;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.more.MoreDetailActivity;
import com.draronix.mobile.ui.more.MoreSteps;
import com.draronix.mobile.ui.wlr.WLRLoginActivity;

import org.apache.http.impl.cookie.BasicClientCookie;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/** How BaseAsyncTask routes the server's error codes. */
public class BaseAsyncTaskRulesTest extends ServerTestBase {

	/** A logged-out visitor whose next call opens a new session with the server. */
	@Before
	public void newVisitor() {
		IOHelper.getInstance().deleteCookies(app());
		StateHelper.getInstance().setLoginJSON(app(), new LoginJSON());
	}

	/** Waits until no task's progress dialog is up. */
	private static void tasksDone() throws Exception {
		StubServer.idleUntil(() -> {
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog instanceof ProgressDialog && dialog.isShowing()) {
					return false;
				}
			}
			return true;
		});
	}

	@Test
	public void sessionTheServerForgotStartsTheAppAgainAndRetriesTheCall() throws Exception {
		Application app = app();
		// the app holds a saved session cookie that the server no longer knows
		BasicClientCookie old = new BasicClientCookie("JSESSIONID", "forgotten");
		old.setDomain("localhost");
		old.setPath("/");
		old.setExpiryDate(new Date(System.currentTimeMillis() + 3600000L));
		StateHelper.getInstance().save(app, "cookie:JSESSIONID", new ObjectMapper().writeValueAsString(new ODCookie(old)));

		MoreSteps.moreScreen().findViewById(R.id.more_orderhistory_button).performClick();
		Intent login = next("loginPage");
		assertTrue(ShadowToast.showedToast("Your session has expired. Please acquire another session."));
		assertTrue(StateHelper.getInstance().getLoginJSON().isSuccess());
		assertFalse(StateHelper.getInstance().getLoginJSON().getCartId().isEmpty());
		// the retried call reached the new session, which is not logged in
		assertEquals("orderHistoryList", login.getStringExtra("origin"));
		assertEquals("6", login.getStringExtra("trigger-code"));
	}

	@Test
	public void callNeedingALoginOpensTheLoginPageThenResumesTheCall() throws Exception {
		StubServer.launchApp();
		MoreSteps.moreScreen().findViewById(R.id.more_orderhistory_button).performClick();
		Intent loginPage = next("loginPage");
		assertEquals("Please log in to continue.", ShadowToast.getTextOfLatestToast());
		assertEquals("6", loginPage.getStringExtra("trigger-code"));

		MoreSteps.logIn(loginPage, "jane", "secret1");
		Intent orders = next("orderHistoryList");
		assertTrue(((ODIntent) orders).getPayLoad().isSuccess());
	}

	@Test
	public void rewardsWithoutMemberDetailsOpenTheRewardsLogin() throws Exception {
		WLRLoginActivity wlr = open(WLRLoginActivity.class, new Intent("wlrLogin"));
		wlr.findViewById(R.id.wlr_login_button).performClick();
		assertEquals("wlrLogin", next("wlrLogin").getAction());
		assertEquals(wlr.getString(R.string.wlr_login_info_missing), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noNetworkOnlySaysSoAndSkipsTheFailureScreen() throws Exception {
		Application app = app();
		MoreDetailActivity more = MoreSteps.moreScreen();
		shadowOf(app).clearNextStartedActivities();
		ODIntent add = new ODIntent("addToCart", "100101", Integer.valueOf(1));
		add.setFailureIntent(new ODIntent("cartDisplay"));
		StubServer.stop();
		try {
			Executor.startActivity(more, add);
			tasksDone();
		} finally {
			StubServer.start();
			IOHelper.getInstance().deleteCookies(app);
		}
		assertEquals(more.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
