package com.draronix.mobile.ui.catalog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.service.catalog.transfer.RebateDetailMobile;
import com.draronix.mobile.service.catalog.transfer.RebateListMobile;
import com.draronix.mobile.service.catalog.transfer.RebateType;
import com.draronix.mobile.service.catalog.transfer.SkuPageAvailabilityJSON;
import com.draronix.mobile.service.catalog.transfer.SkuPageCatalogBulletsJSON;
import com.draronix.mobile.service.catalog.transfer.SkuPageCatalogJSON;
import com.draronix.mobile.service.catalog.transfer.SkuPageJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.ODIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The product page's price, availability, add-to-cart and menu rows for each kind of product. */
@RunWith(RobolectricTestRunner.class)
public class SkuDetailDisplayTest {

	private static SkuPageJSON product(SkuPageAvailabilityJSON availability) {
		SkuPageJSON page = new SkuPageJSON();
		page.setSku("555001");
		page.setPrice("$89.99");
		page.setUom("EA");
		page.setCatalog(new SkuPageCatalogJSON("Draronix Paper Shredder", "Draronix Paper Shredder", "", "",
				new ArrayList<SkuPageCatalogBulletsJSON>()));
		page.setAvailability(availability);
		return page;
	}

	/** delivery, deliveryOnly, pickup, walkIn, walkInOnly */
	private static SkuPageAvailabilityJSON availability(boolean delivery, boolean deliveryOnly, boolean pickup,
			boolean walkIn, boolean walkInOnly) {
		return new SkuPageAvailabilityJSON(delivery, deliveryOnly, delivery, pickup, pickup, walkIn, walkInOnly, false);
	}

	private static SkuDetailActivity show(SkuPageJSON page) {
		ODIntent intent = new ODIntent("skuDetail");
		intent.setPayLoad(page);
		SkuDetailActivity activity = Robolectric.buildActivity(SkuDetailActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String text(SkuDetailActivity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	private static int visibility(SkuDetailActivity page, int id) {
		return page.findViewById(id).getVisibility();
	}

	@Test
	public void aDeliveryOnlyProductAtItsOwnPriceShowsNeitherPickupNorStores() {
		SkuDetailActivity page = show(product(availability(true, true, false, false, false)));
		assertEquals("$89.99", text(page, R.id.skuDetail_price));
		assertEquals(View.GONE, visibility(page, R.id.skuDetail_mappedPriceMessage));
		assertEquals("Delivery only", text(page, R.id.skuDetail_online));
		assertEquals(View.GONE, visibility(page, R.id.skuDetail_pickup));
		assertEquals(View.GONE, visibility(page, R.id.skuDetail_stores));
		assertEquals(View.VISIBLE, visibility(page, R.id.skuDetail_addToCart_button));
	}

	@Test
	public void walkInOnlyAndCustomizableProductsCannotBeAddedToTheCart() {
		SkuDetailActivity store = show(product(availability(false, false, false, true, true)));
		assertEquals(View.GONE, visibility(store, R.id.skuDetail_online));
		assertEquals("Sold in stores only", text(store, R.id.skuDetail_stores));
		assertEquals(View.GONE, visibility(store, R.id.skuDetail_addToCart_button));
		assertEquals(View.GONE, visibility(store, R.id.skuDetail_qty));
		assertEquals("Sold in stores only.", text(store, R.id.skuDetail_no_add_to_cart_message));

		SkuPageJSON custom = product(availability(true, false, true, true, false));
		custom.setCustomizable(true);
		SkuDetailActivity customPage = show(custom);
		assertEquals("Also sold in stores", text(customPage, R.id.skuDetail_stores));
		assertEquals(View.GONE, visibility(customPage, R.id.skuDetail_addToCart_button));
		assertEquals("This product is customised in stores only.",
				text(customPage, R.id.skuDetail_no_add_to_cart_message));
	}

	@Test
	public void withoutARatingTheMailInRebateRowTakesTheReviewsPlace() {
		SkuPageJSON page = product(availability(true, false, true, true, false));
		page.setRebateList(new RebateListMobile(Arrays.asList(
				new RebateDetailMobile(RebateType.INSTANT_SAVINGS, "$5.00", ""),
				new RebateDetailMobile(RebateType.MAIL_IN_SAVINGS, "$20.00", "http://localhost:8443/rebates/555001.pdf"))));
		SkuDetailActivity screen = show(page);
		ListView menu = screen.findViewById(R.id.skudetail_list);
		SkuDetailAdaptor rows = (SkuDetailAdaptor) menu.getAdapter();
		// header, Description, Specifications, the mail-in rebate; no Reviews, no instant rebate row
		assertEquals(4, rows.getCount());
		assertEquals("Mail-in rebate$20.00", rows.getItem(3));
		menu.performItemClick(rows.getView(3, null, menu), 3, 3);
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://localhost:8443/rebates/555001.pdf", opened.getDataString());
	}
}
