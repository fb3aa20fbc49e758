package com.draronix.mobile.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.home.LoginActivity;
import com.draronix.mobile.ui.more.MoreDetailActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Order history, reached from the More page by a shopper who signs in on the way. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryJobsTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	@Test
	public void signingInFromOrderHistoryListsTheOrdersAndOpensOne() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		StubServer.launchApp();
		MoreDetailActivity more = Robolectric.buildActivity(MoreDetailActivity.class,
				new Intent("moreDetail")).setup().get();
		// Sign out first, as the More page's logout does: the app's session outlives a single test.
		Executor.startActivity(more, new ODIntent("logout"));
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals("moreDetail", shadowOf(app).getNextStartedActivity().getAction());
		more.findViewById(R.id.more_orderhistory_button).performClick();
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent loginPage = shadowOf(app).getNextStartedActivity();

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginPage).setup().get();
		((EditText) login.findViewById(R.id.login_id)).setText("jane");
		((EditText) login.findViewById(R.id.login_password)).setText("secret1");
		login.findViewById(R.id.login_button).performClick();
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent orders = shadowOf(app).getNextStartedActivity();
		assertEquals("orderHistoryList", orders.getAction());

		OrderHistoryListDisplayActivity list = Robolectric.buildActivity(
				OrderHistoryListDisplayActivity.class, orders).setup().get();
		ListView rows = list.findViewById(R.id.orderhistorylist_list);
		assertEquals(2, rows.getAdapter().getCount());
		String number = ((OrderHistoryListAdaptor) rows.getAdapter()).getItem(0).getOrderNumber();
		shadowOf(rows).performItemClick(0);
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent detailIntent = shadowOf(app).getNextStartedActivity();
		assertEquals("orderHistoryDetail", detailIntent.getAction());

		OrderHistoryDetailDisplayActivity detail = Robolectric.buildActivity(
				OrderHistoryDetailDisplayActivity.class, detailIntent).setup().get();
		assertTrue(((TextView) detail.findViewById(R.id.orderhistorydetail_ordernumber)).getText().toString()
				.contains(number));
		assertTrue(((TextView) detail.findViewById(R.id.orderhistorydetail_billing_line)).getText().toString()
				.startsWith("VI " + app.getString(R.string.orderhistorydetail_endingin) + " 1111"));
	}
}
