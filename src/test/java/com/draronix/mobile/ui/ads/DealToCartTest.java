package com.draronix.mobile.ui.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.service.ads.DealListAdaptor;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.catalog.SkuDetailActivity;
import com.draronix.mobile.ui.cart.CartDisplayActivity;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** A deal's product, picked on the deals screen, goes into the cart. */
@RunWith(RobolectricTestRunner.class)
public class DealToCartTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	@Test
	public void tappingADealOpensItsProductWhichAddsToTheCart() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// a fresh install with a zip code: no session left from an earlier test
		IOHelper.getInstance().deleteCookies(app);
		Activity splash = StubServer.launchApp();
		Executor.startActivity(splash, new ODIntent("doPostalLogin", null, "33431"));
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		shadowOf(app).clearNextStartedActivities();

		Robolectric.buildActivity(MoreDetailActivity.class, new Intent("moreDetail")).setup().get()
				.onOptionsItemSelected(new RoboMenuItem(R.id.menu_deals));
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		DealsActivity deals = Robolectric.buildActivity(DealsActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		ListView rows = deals.findViewById(R.id.deallist);
		String sku = ((DealListAdaptor) rows.getAdapter()).getItem(2).getSku();
		shadowOf(rows).performItemClick(2); // row 0 is the ad header
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent product = shadowOf(app).getNextStartedActivity();
		assertEquals("skuDetail", product.getAction());

		SkuDetailActivity page = Robolectric.buildActivity(SkuDetailActivity.class, product).setup().get();
		assertEquals(sku, ((TextView) page.findViewById(R.id.skuDetail_sku)).getText().toString());
		page.findViewById(R.id.skuDetail_addToCart_button).performClick();
		StubServer.idleUntil(() -> "Added to your cart".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Added to your cart", ShadowToast.getTextOfLatestToast());

		CartDisplayActivity cart = Robolectric.buildActivity(CartDisplayActivity.class,
				new ODIntent("cartDisplay")).setup().get();
		StubServer.idleUntil(() -> cart.getTitle().toString().contains("item"));
		assertEquals("Shopping Cart: 1 item(s)", cart.getTitle().toString());
	}
}
