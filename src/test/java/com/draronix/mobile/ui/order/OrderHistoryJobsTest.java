package com.draronix.mobile.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.more.MoreSteps;

import org.junit.Test;

/** Order history, reached from the More page by a shopper who signs in on the way. */
public class OrderHistoryJobsTest extends ServerTestBase {

	@Test
	public void signingInFromOrderHistoryListsTheOrdersAndOpensOne() throws Exception {
		MoreSteps.logIn(MoreSteps.orderHistorySignedOut(), "jane", "secret1");
		Intent orders = next();
		assertEquals("orderHistoryList", orders.getAction());

		OrderHistoryListDisplayActivity list = open(OrderHistoryListDisplayActivity.class, orders);
		ListView rows = list.findViewById(R.id.orderhistorylist_list);
		assertEquals(2, rows.getAdapter().getCount());
		String number = ((OrderHistoryListAdaptor) rows.getAdapter()).getItem(0).getOrderNumber();
		shadowOf(rows).performItemClick(0);
		Intent detailIntent = next();
		assertEquals("orderHistoryDetail", detailIntent.getAction());

		OrderHistoryDetailDisplayActivity detail = open(OrderHistoryDetailDisplayActivity.class, detailIntent);
		assertTrue(((TextView) detail.findViewById(R.id.orderhistorydetail_ordernumber)).getText().toString()
				.contains(number));
		assertTrue(((TextView) detail.findViewById(R.id.orderhistorydetail_billing_line)).getText().toString()
				.startsWith("VI " + app().getString(R.string.orderhistorydetail_endingin) + " 1111"));
		// its two lines between the header and the charges, which add up to the order's total
		ListView items = detail.findViewById(R.id.orderhistorydetail_items);
		assertEquals(4, items.getAdapter().getCount());
		View line = items.getAdapter().getView(1, null, items);
		assertEquals("2", ((TextView) line.findViewById(R.id.orderhistorydetail_quantity)).getText().toString());
		View charges = items.getAdapter().getView(3, null, items);
		assertEquals("$56.68", ((TextView) charges.findViewById(R.id.orderhistorydetail_total_footer)).getText().toString());
	}
}
