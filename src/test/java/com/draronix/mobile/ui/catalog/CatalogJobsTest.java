package com.draronix.mobile.ui.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.home.HomePageActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Browse, search, product list, product page, reviews and add to cart, from the home page. */
public class CatalogJobsTest extends ServerTestBase {

	/** The screens of the catalog; the others the app starts meanwhile (ads) are dropped. */
	private static final String[] CATALOG = {"browseHierarchy", "skuList", "skuDetail", "productReviews",
			"cartDisplay", "loginPage", "homePage"};

	@Before
	public void newSession() {
		IOHelper.getInstance().deleteCookies(app());
	}

	/**
	 * Searches the term from the screen's box and waits for the screen it leads to, one of those
	 * given; the catalog tests share it.
	 */
	static Intent search(Activity from, String term, String... screens) throws Exception {
		CatalogSteps.submitSearch(from, term);
		return next(screens);
	}

	@Test
	public void officeSuppliesButtonBrowsesDownToAProductList() throws Exception {
		home().findViewById(R.id.homepage_officesupplies_button).performClick();
		Intent intent = next(CATALOG);
		for (int level = 0; "browseHierarchy".equals(intent.getAction()) && level < 4; level++) {
			BrowseHierarchySearchActivity browse = open(BrowseHierarchySearchActivity.class, intent);
			ListView rows = browse.findViewById(R.id.browsehierarchy_list);
			assertTrue(rows.getAdapter().getCount() > 0);
			rows.performItemClick(rows.getChildAt(0), 0, 0);
			intent = next(CATALOG);
		}
		assertEquals("skuList", intent.getAction());
		SkuListActivity list = open(SkuListActivity.class, intent);
		assertTrue(((ListView) list.findViewById(R.id.skulist)).getAdapter().getCount() > 0);
	}

	@Test
	public void searchFromTheHomeBoxListsTheMatchingProducts() throws Exception {
		Intent intent = search(home(), "chair", CATALOG);
		assertEquals("skuList", intent.getAction());
		SkuListActivity list = open(SkuListActivity.class, intent);
		ListView rows = list.findViewById(R.id.skulist);
		assertEquals(2, ((SkuListInfo) list.getPayLoad()).getSearchJSON().getSkus().size());
		String first = ((TextView) rows.getChildAt(0).findViewById(R.id.skulist_description)).getText().toString();
		assertTrue(first, first.contains("Chair"));
	}

	@Test
	public void sortingByPriceReloadsTheListInThatOrder() throws Exception {
		SkuListActivity list = open(SkuListActivity.class, search(home(), "chair", CATALOG));
		SkuListAdaptor rows = (SkuListAdaptor) ((ListView) list.findViewById(R.id.skulist)).getAdapter();
		assertEquals("210101", rows.getSkuList().get(0).getSku());
		Spinner sort = list.findViewById(R.id.skulist_spinner);
		assertEquals("Price: High to Low", sort.getItemAtPosition(2));
		sort.setSelection(2);
		StubServer.idleUntil(() -> "212101".equals(rows.getSkuList().get(0).getSku()));
		assertEquals("212101", rows.getSkuList().get(0).getSku());
		assertEquals(2, rows.getSkuListInfo().getSortPositionSelected());
	}

	@Test
	public void anUnknownTermSaysNothingMatches() throws Exception {
		CatalogSteps.submitSearch(home(), "zebra");
		StubServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("No products match your search.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	@Test
	public void aSingleMatchOpensTheProductPageWhichAddsToTheCart() throws Exception {
		HomePageActivity home = home();
		ODIntent signIn = new ODIntent("loginPage", "jane", "secret1");
		signIn.setSuccessIntent(new ODIntent("homePage"));
		Executor.startActivity(home, signIn);
		assertEquals("homePage", next(CATALOG).getAction());
		Intent intent = search(home, "laptop", CATALOG);
		assertEquals("skuDetail", intent.getAction());
		SkuDetailActivity page = open(SkuDetailActivity.class, intent);
		assertEquals("311101", ((TextView) page.findViewById(R.id.skuDetail_sku)).getText().toString());
		page.findViewById(R.id.skuDetail_addToCart_button).performClick();
		StubServer.idleUntil(() -> "Added to your cart".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Added to your cart", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void addingToTheCartWithoutAZipCodeAsksForIt() throws Exception {
		SkuDetailActivity page = open(SkuDetailActivity.class, search(home(), "312101", CATALOG));
		page.findViewById(R.id.skuDetail_addToCart_button).performClick();
		Intent login = next(CATALOG);
		assertEquals("loginPage", login.getAction());
		assertEquals("7", login.getStringExtra("trigger-code"));
		assertEquals("addToCart", login.getStringExtra("origin"));
	}

	@Test
	public void theRatingOpensTheProductsReviews() throws Exception {
		Intent intent = search(home(), "100101", CATALOG);
		SkuDetailActivity page = open(SkuDetailActivity.class, intent);
		page.findViewById(R.id.skuDetail_product_reviews_rating_image).performClick();
		Intent reviews = next(CATALOG);
		assertEquals("productReviews", reviews.getAction());
		ProductReviewsActivity screen = open(ProductReviewsActivity.class, reviews);
		assertEquals(2, ((ListView) screen.findViewById(R.id.product_reviews_listview)).getAdapter().getCount());
	}

	@Test
	public void aProductWithoutReviewsSaysSoAndStaysOnItsPage() throws Exception {
		SkuDetailActivity page = open(SkuDetailActivity.class, search(home(), "100103", CATALOG));
		page.findViewById(R.id.skuDetail_product_reviews_rating_image).performClick();
		StubServer.idleUntil(() -> "This product has no reviews yet.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("This product has no reviews yet.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app()).getNextStartedActivity());
	}
}
