package com.draronix.mobile.ui.ads;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;

import org.junit.Test;

/** Deals, opened from the menu of any screen. */
public class DealsJobsTest extends ServerTestBase {

	@Test
	public void dealsMenuShowsTheFirstTabsProducts() throws Exception {
		StubServer.launchApp();
		Intent deals = DealToCartTest.dealsFromTheMenu();
		assertEquals("deals", deals.getAction());

		DealsActivity page = open(DealsActivity.class, deals);
		ListView rows = page.findViewById(R.id.deallist);
		assertEquals(5, rows.getAdapter().getCount()); // the ad header, three office-supplies deals, the legal text
		TextView legal = rows.getAdapter().getView(4, null, rows).findViewById(R.id.deals_legal);
		assertEquals("Prices valid while supplies last.", legal.getText().toString());
	}
}
