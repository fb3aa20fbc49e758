package com.draronix.mobile.ui.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.more.MoreDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Deals, opened from the menu of any screen. */
@RunWith(RobolectricTestRunner.class)
public class DealsJobsTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	@Test
	public void dealsMenuShowsTheFirstTabsProducts() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		StubServer.launchApp();
		MoreDetailActivity more = Robolectric.buildActivity(MoreDetailActivity.class,
				new Intent("moreDetail")).setup().get();
		more.onOptionsItemSelected(new RoboMenuItem(R.id.menu_deals));
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent deals = shadowOf(app).getNextStartedActivity();
		assertEquals("deals", deals.getAction());

		DealsActivity page = Robolectric.buildActivity(DealsActivity.class, deals).setup().get();
		ListView rows = page.findViewById(R.id.deallist);
		assertEquals(5, rows.getAdapter().getCount()); // the ad header, three office-supplies deals, the legal text
		TextView legal = rows.getAdapter().getView(4, null, rows).findViewById(R.id.deals_legal);
		assertEquals("Prices valid while supplies last.", legal.getText().toString());
	}
}
