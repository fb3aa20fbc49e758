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
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.more.MoreDetailActivity;
import com.draronix.mobile.ui.more.MoreSteps;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplay;

/** Order history for a shopper with no orders, and on a tablet held in landscape. */
public class OrderHistoryCasesTest extends ServerTestBase {

	/** Signs in with the given account and asks the More page for the order history. */
	private static Intent ordersOf(String user, String password) throws Exception {
		StubServer.launchApp();
		MoreDetailActivity more = MoreSteps.moreScreen();
		MoreSteps.signIn(more, user, password);
		more.findViewById(R.id.more_orderhistory_button).performClick();
		Intent orders = next();
		assertEquals("orderHistoryList", orders.getAction());
		return orders;
	}

	@Test
	public void anAccountWithoutOrdersSeesAnEmptyListAndTheNoOrdersMessage() throws Exception {
		OrderHistoryListDisplayActivity list = open(OrderHistoryListDisplayActivity.class, ordersOf("nora", "secret2"));
		assertEquals(0, ((ListView) list.findViewById(R.id.orderhistorylist_list)).getAdapter().getCount());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(list.getString(R.string.orderhistorylist_noorders),
				shadowOf(dialog).getMessage().toString());
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
	public void aLandscapeTabletShowsTheFirstOrdersDetailBesideTheListAndSwapsItOnATap() throws Exception {
		Application app = app();
		Intent orders = ordersOf("jane", "secret1");
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		OrderHistoryListDisplayActivity list = open(OrderHistoryListDisplayActivity.class, orders);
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
