package com.draronix.mobile.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.Surface;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplay;

/** Order history for a shopper with no orders, and on a tablet held in landscape. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryCasesTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	/** Signs in with the given account and asks the More page for the order history. */
	private static Intent ordersOf(String user, String password) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		StubServer.launchApp();
		MoreDetailActivity more = Robolectric.buildActivity(MoreDetailActivity.class,
				new Intent("moreDetail")).setup().get();
		ODIntent signIn = new ODIntent("loginPage", user, password);
		signIn.setSuccessIntent(new ODIntent("homePage"));
		Executor.startActivity(more, signIn);
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals("homePage", shadowOf(app).getNextStartedActivity().getAction());
		more.findViewById(R.id.more_orderhistory_button).performClick();
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent orders = shadowOf(app).getNextStartedActivity();
		assertEquals("orderHistoryList", orders.getAction());
		return orders;
	}

	@Test
	public void anAccountWithoutOrdersSeesAnEmptyListAndTheNoOrdersMessage() throws Exception {
		OrderHistoryListDisplayActivity list = Robolectric.buildActivity(
				OrderHistoryListDisplayActivity.class, ordersOf("nora", "secret2")).setup().get();
		assertEquals(0, ((ListView) list.findViewById(R.id.orderhistorylist_list)).getAdapter().getCount());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(list.getString(R.string.orderhistorylist_noorders),
				shadowOf(dialog).getMessage().toString());
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
	public void aLandscapeTabletShowsTheFirstOrdersDetailBesideTheListAndSwapsItOnATap() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent orders = ordersOf("jane", "secret1");
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		OrderHistoryListDisplayActivity list = Robolectric.buildActivity(
				OrderHistoryListDisplayActivity.class, orders).setup().get();
		ListView rows = list.findViewById(R.id.orderhistorylist_list);
		ListView detail = list.findViewById(R.id.orderhistorydetail_items);
		StubServer.idleUntil(() -> detail.getAdapter() != null);
		assertEquals(((OrderHistoryListAdaptor) rows.getAdapter()).getItem(0).getOrderNumber(), shownOrder(detail));
		String second = ((OrderHistoryListAdaptor) rows.getAdapter()).getItem(1).getOrderNumber();
		shadowOf(rows).performItemClick(1);
		StubServer.idleUntil(() -> second.equals(shownOrder(detail)));
		assertEquals(second, shownOrder(detail));
		// the detail stays on this screen: no other screen is opened
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	private static String shownOrder(ListView detail) {
		return ((TextView) detail.getAdapter().getView(0, null, detail)
				.findViewById(R.id.orderhistorydetail_ordernumber)).getText().toString();
	}
}
