package com.draronix.mobile.ui.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.service.ads.DealListAdaptor;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.catalog.SkuDetailActivity;
import com.draronix.mobile.ui.cart.CartDisplayActivity;
import com.draronix.mobile.ui.more.MoreSteps;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** A deal's product, picked on the deals screen, goes into the cart. */
public class DealToCartTest extends ServerTestBase {

	@Test
	public void tappingADealOpensItsProductWhichAddsToTheCart() throws Exception {
		// a fresh install with a zip code: no session left from an earlier test
		Activity splash = freshStart();
		Executor.startActivity(splash, new ODIntent("doPostalLogin", null, "33431"));
		next();
		shadowOf(app()).clearNextStartedActivities();

		DealsActivity deals = open(DealsActivity.class, dealsFromTheMenu());
		ListView rows = deals.findViewById(R.id.deallist);
		String sku = ((DealListAdaptor) rows.getAdapter()).getItem(2).getSku();
		shadowOf(rows).performItemClick(2); // row 0 is the ad header
		Intent product = next();
		assertEquals("skuDetail", product.getAction());

		SkuDetailActivity page = open(SkuDetailActivity.class, product);
		assertEquals(sku, ((TextView) page.findViewById(R.id.skuDetail_sku)).getText().toString());
		page.findViewById(R.id.skuDetail_addToCart_button).performClick();
		StubServer.idleUntil(() -> "Added to your cart".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Added to your cart", ShadowToast.getTextOfLatestToast());

		CartDisplayActivity cart = open(CartDisplayActivity.class, new ODIntent("cartDisplay"));
		StubServer.idleUntil(() -> cart.getTitle().toString().contains("item"));
		assertEquals("Shopping Cart: 1 item(s)", cart.getTitle().toString());
	}

	/** Picks Deals in the More page's menu and returns the screen the app starts for it. */
	static Intent dealsFromTheMenu() throws Exception {
		MoreSteps.moreScreen().onOptionsItemSelected(new RoboMenuItem(R.id.menu_deals));
		return next();
	}
}
