package com.draronix.mobile.ui.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.home.HomePageActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Browse, search, product list, product page, reviews and add to cart, from the home page. */
@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	@Before
	public void newSession() {
		IOHelper.getInstance().deleteCookies(app());
	}

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Waits for the next screen of the catalog, dropping others the app starts meanwhile (ads). */
	private static Intent next() throws Exception {
		java.util.List<String> catalog = java.util.Arrays.asList("browseHierarchy", "skuList", "skuDetail",
				"productReviews", "cartDisplay", "loginPage", "homePage");
		StubServer.idleUntil(() -> {
			while (shadowOf(app()).peekNextStartedActivity() != null
					&& !catalog.contains(shadowOf(app()).peekNextStartedActivity().getAction())) {
				shadowOf(app()).getNextStartedActivity();
			}
			return shadowOf(app()).peekNextStartedActivity() != null;
		});
		return shadowOf(app()).getNextStartedActivity();
	}

	private static HomePageActivity home() {
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		while (shadowOf(app()).getNextStartedActivity() != null) {
			// the home page's own requests (ads) are not this test's concern
		}
		return home;
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static Intent search(Activity from, String term) throws Exception {
		AutoCompleteTextView box = from.findViewById(R.id.browsehierarchy_search);
		box.setText(term);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return next();
	}

	@Test
	public void officeSuppliesButtonBrowsesDownToAProductList() throws Exception {
		home().findViewById(R.id.homepage_officesupplies_button).performClick();
		Intent intent = next();
		for (int level = 0; "browseHierarchy".equals(intent.getAction()) && level < 4; level++) {
			BrowseHierarchySearchActivity browse = open(BrowseHierarchySearchActivity.class, intent);
			ListView rows = browse.findViewById(R.id.browsehierarchy_list);
			assertTrue(rows.getAdapter().getCount() > 0);
			rows.performItemClick(rows.getChildAt(0), 0, 0);
			intent = next();
		}
		assertEquals("skuList", intent.getAction());
		SkuListActivity list = open(SkuListActivity.class, intent);
		assertTrue(((ListView) list.findViewById(R.id.skulist)).getAdapter().getCount() > 0);
	}

	@Test
	public void searchFromTheHomeBoxListsTheMatchingProducts() throws Exception {
		Intent intent = search(home(), "chair");
		assertEquals("skuList", intent.getAction());
		SkuListActivity list = open(SkuListActivity.class, intent);
		ListView rows = list.findViewById(R.id.skulist);
		assertEquals(2, ((SkuListInfo) list.getPayLoad()).getSearchJSON().getSkus().size());
		String first = ((TextView) rows.getChildAt(0).findViewById(R.id.skulist_description)).getText().toString();
		assertTrue(first, first.contains("Chair"));
	}

	@Test
	public void sortingByPriceReloadsTheListInThatOrder() throws Exception {
		SkuListActivity list = open(SkuListActivity.class, search(home(), "chair"));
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
		AutoCompleteTextView box = home().findViewById(R.id.browsehierarchy_search);
		box.setText("zebra");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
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
		assertEquals("homePage", next().getAction());
		Intent intent = search(home, "laptop");
		assertEquals("skuDetail", intent.getAction());
		SkuDetailActivity page = open(SkuDetailActivity.class, intent);
		assertEquals("311101", ((TextView) page.findViewById(R.id.skuDetail_sku)).getText().toString());
		page.findViewById(R.id.skuDetail_addToCart_button).performClick();
		StubServer.idleUntil(() -> "Added to your cart".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Added to your cart", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void addingToTheCartWithoutAZipCodeAsksForIt() throws Exception {
		SkuDetailActivity page = open(SkuDetailActivity.class, search(home(), "312101"));
		page.findViewById(R.id.skuDetail_addToCart_button).performClick();
		Intent login = next();
		assertEquals("loginPage", login.getAction());
		assertEquals("7", login.getStringExtra("trigger-code"));
		assertEquals("addToCart", login.getStringExtra("origin"));
	}

	@Test
	public void theRatingOpensTheProductsReviews() throws Exception {
		Intent intent = search(home(), "100101");
		SkuDetailActivity page = open(SkuDetailActivity.class, intent);
		page.findViewById(R.id.skuDetail_product_reviews_rating_image).performClick();
		Intent reviews = next();
		assertEquals("productReviews", reviews.getAction());
		ProductReviewsActivity screen = open(ProductReviewsActivity.class, reviews);
		assertEquals(2, ((ListView) screen.findViewById(R.id.product_reviews_listview)).getAdapter().getCount());
	}

	@Test
	public void aProductWithoutReviewsSaysSoAndStaysOnItsPage() throws Exception {
		SkuDetailActivity page = open(SkuDetailActivity.class, search(home(), "100103"));
		page.findViewById(R.id.skuDetail_product_reviews_rating_image).performClick();
		StubServer.idleUntil(() -> "This product has no reviews yet.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("This product has no reviews yet.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app()).getNextStartedActivity());
	}
}
