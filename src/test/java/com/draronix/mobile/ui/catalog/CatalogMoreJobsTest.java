package com.draronix.mobile.ui.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.service.catalog.transfer.SearchSkuJSON;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.home.HomePageActivity;
import com.draronix.mobile.ui.home.PreferencesHelper;
import com.draronix.mobile.ui.home.SearchHandlerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Predictive, voice and barcode search, refinements, the product page's display and menu, an ad
 * leading to browse, and paging by scrolling, from the home page.
 */
public class CatalogMoreJobsTest extends ServerTestBase {

	/** The screens of the catalog; the others the app starts meanwhile (ads) are dropped. */
	private static final String[] CATALOG = {"browseHierarchy", "skuList", "skuDetail", "skuListRefinement",
			"skuDetailDescription", "skuDetailAttributes", "skuDetailImage", Intent.ACTION_VIEW};

	@Before
	public void newSession() {
		IOHelper.getInstance().deleteCookies(app());
	}

	private static String query(Intent started) {
		return (String) ((Object[]) started.getExtras().get("_object_params"))[0];
	}

	/** Scrolls the list to the row and returns it. */
	private static View row(ListView list, int position) {
		list.setSelection(position);
		CatalogSteps.layout();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private static List<String> brands(SkuListActivity list) {
		List<String> descriptions = new ArrayList<String>();
		for (SearchSkuJSON sku : ((SkuListInfo) list.getPayLoad()).getSearchJSON().getSkus()) {
			descriptions.add(sku.getDescription().split(" ")[0]);
		}
		return descriptions;
	}

	@Test
	public void typingInTheBrowseBoxShowsPredictiveSuggestions() throws Exception {
		home().findViewById(R.id.homepage_officesupplies_button).performClick();
		BrowseHierarchySearchActivity browse = open(BrowseHierarchySearchActivity.class, next(CATALOG));
		AutoCompleteTextView box = browse.findViewById(R.id.browsehierarchy_search);
		box.setText("pen");
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N));
		StubServer.idleUntil(() -> box.getAdapter() != null);
		ListAdapter suggestions = box.getAdapter();
		assertEquals("pens", suggestions.getItem(0));
		assertEquals("pencils", suggestions.getItem(1));
		assertTrue(box.isPopupShowing());
		box.setText("pens");
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals("skuList", next(CATALOG).getAction());
		// the release of the same key starts no second search
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		StubServer.settle();
		assertNull(shadowOf(app()).peekNextStartedActivity());
	}

	@Test
	public void aSpokenTermIsSearchedLikeATypedOne() throws Exception {
		SearchHandlerTest.install(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
		HomePageActivity home = home();
		home.findViewById(R.id.buttonVoiceSearch).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
		Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<String>(Arrays.asList("chair", "chairs")));
		shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, heard);
		assertEquals("chair", ((TextView) home.findViewById(R.id.browsehierarchy_search)).getText().toString());
		assertEquals("Searching… 'chair'", ShadowToast.getTextOfLatestToast());
		Intent list = next(CATALOG);
		assertEquals("skuList", list.getAction());
		assertEquals(2, ((SkuListInfo) open(SkuListActivity.class, list).getPayLoad()).getSearchJSON().getSkus().size());
	}

	@Test
	public void aScannedBarcodeOpensItsProduct() throws Exception {
		Intent scan = new Intent("com.google.zxing.client.android.SCAN").setPackage("com.google.zxing.client.android");
		SearchHandlerTest.install(scan);
		HomePageActivity home = home();
		home.findViewById(R.id.buttonBarcodeSearch).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
		assertEquals("com.google.zxing.client.android.SCAN", asked.intent.getAction());
		Intent scanned = new Intent().putExtra("SCAN_RESULT", "120101").putExtra("SCAN_RESULT_FORMAT", "UPC_A");
		shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, scanned);
		Intent page = next(CATALOG);
		assertEquals("skuDetail", page.getAction());
		SkuDetailActivity detail = open(SkuDetailActivity.class, page);
		assertEquals("120101", ((TextView) detail.findViewById(R.id.skuDetail_sku)).getText().toString());
	}

	@Test
	public void aBrandRefinementNarrowsTheListAndCanBeRemoved() throws Exception {
		SkuListActivity list = open(SkuListActivity.class, CatalogJobsTest.search(home(), "ballpoint", CATALOG));
		assertEquals(Arrays.asList("Draronix", "Pilotline", "Draronix"), brands(list));
		list.findViewById(R.id.skulist_refinement_button).performClick();
		SkuListRefinementActivity refine = open(SkuListRefinementActivity.class, next(CATALOG));
		ExpandableListView tree = refine.findViewById(R.id.sku_list_refinement_view);
		assertEquals("Brand", tree.getExpandableListAdapter().getGroup(1).toString());
		tree.expandGroup(1);
		CatalogSteps.layout();
		// rows: category group, Brand group, Draronix (2), Pilotline (1)
		View draronix = tree.getChildAt(2);
		assertEquals("Draronix (2)",
				((TextView) draronix.findViewById(R.id.skulist_refinement_description)).getText().toString());
		draronix.findViewById(R.id.skulist_refinement_checkbox).performClick();
		Intent refined = next(CATALOG);
		assertTrue(query(refined), query(refined).contains("N=9001"));
		list = open(SkuListActivity.class, refined);
		assertEquals(Arrays.asList("Draronix", "Draronix"), brands(list));

		list.findViewById(R.id.skulist_refinement_button).performClick();
		refine = open(SkuListRefinementActivity.class, next(CATALOG));
		tree = refine.findViewById(R.id.sku_list_refinement_view);
		CatalogSteps.layout();
		// the active refinements come first, already open
		assertEquals("Active refinements", tree.getExpandableListAdapter().getGroup(0).toString());
		CheckBox active = tree.getChildAt(1).findViewById(R.id.skulist_refinement_checkbox);
		assertTrue(active.isChecked());
		active.performClick();
		Intent unrefined = next(CATALOG);
		assertFalse(query(unrefined), query(unrefined).contains("N="));
		assertEquals(3, brands(open(SkuListActivity.class, unrefined)).size());
	}

	@Test
	public void theProductPageShowsPriceAvailabilityAndRebate() throws Exception {
		SkuDetailActivity page = open(SkuDetailActivity.class, CatalogJobsTest.search(home(), "120101", CATALOG));
		assertEquals("$49.99", ((TextView) page.findViewById(R.id.skuDetail_price)).getText().toString());
		assertEquals(View.VISIBLE, page.findViewById(R.id.skuDetail_mappedPriceMessage).getVisibility());
		assertEquals("/CT", ((TextView) page.findViewById(R.id.skuDetail_uom)).getText().toString());
		assertEquals(View.VISIBLE, page.findViewById(R.id.skuDetail_pickup).getVisibility());
		assertEquals("Also sold in stores", ((TextView) page.findViewById(R.id.skuDetail_stores)).getText().toString());
		ListView menu = page.findViewById(R.id.skudetail_list);
		assertEquals(5, menu.getAdapter().getCount());
		View rebateRow = row(menu, 4);
		assertEquals("Mail-in rebate$10.00",
				((TextView) rebateRow.findViewById(R.id.skudetail_menu_name)).getText().toString());
		menu.performItemClick(rebateRow, 4, 4);
		Intent rebate = next(CATALOG);
		assertEquals(Intent.ACTION_VIEW, rebate.getAction());
		assertEquals("http://localhost:8443/rebates/120101.pdf", rebate.getDataString());
	}

	@Test
	public void theProductMenuOpensDescriptionAttributesAndLargeImage() throws Exception {
		SkuDetailActivity page = open(SkuDetailActivity.class, CatalogJobsTest.search(home(), "100101", CATALOG));
		ListView menu = page.findViewById(R.id.skudetail_list);
		page.findViewById(R.id.skuDetail_mag_glass_image).performClick();
		Intent image = next(CATALOG);
		assertEquals("skuDetailImage", image.getAction());
		open(SkuDetailImageActivity.class, image);

		menu.performItemClick(row(menu, 1), 1, 1);
		Intent description = next(CATALOG);
		assertEquals("skuDetailDescription", description.getAction());
		ListView lines = open(SkuDetailDescriptionActivity.class, description)
				.findViewById(R.id.skudetail_description_listview);
		assertTrue(lines.getAdapter().getCount() > 1);

		menu.performItemClick(row(menu, 2), 2, 2);
		Intent attributes = next(CATALOG);
		assertEquals("skuDetailAttributes", attributes.getAction());
		ListView rows = open(SkuDetailAttributesActivity.class, attributes)
				.findViewById(R.id.skudetail_attributes_listview);
		// Color, Quantity, Brand and Item #
		assertEquals(4, rows.getAdapter().getCount());
		assertEquals("Blue", ((TextView) rows.getChildAt(0).findViewById(R.id.skudetail_attribute_value)).getText().toString());
	}

	@Test
	public void theHomeAdOpensItsCategoryToBrowse() throws Exception {
		HomePageActivity home = home();
		// the ads arrive, and once an image is in the placeholder goes
		StubServer.idleUntil(() -> home.getVf().getChildCount() == 2
				&& home.getVf().getChildAt(0) instanceof ImageView);
		home.getVf().performClick();
		Intent browse = next(CATALOG);
		assertEquals("browseHierarchy", browse.getAction());
		ListView rows = open(BrowseHierarchySearchActivity.class, browse).findViewById(R.id.browsehierarchy_list);
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("Chairs", ((TextView) rows.getChildAt(0).findViewById(R.id.browsehierarchy_description)).getText().toString());
	}

	@Test
	public void scrollingToTheListsEndLoadsTheNextPage() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(app()).edit()
				.putString(PreferencesHelper.NUMBER_OF_PRODUCTS_TO_DISPLAY, "2").commit();
		SkuListActivity list = open(SkuListActivity.class, CatalogJobsTest.search(home(), "ballpoint", CATALOG));
		ListView rows = list.findViewById(R.id.skulist);
		SkuListAdaptor adaptor = (SkuListAdaptor) rows.getAdapter();
		// two products and the row that asks for more
		assertEquals(3, adaptor.getCount());
		rows.setSelection(2);
		CatalogSteps.layout();
		StubServer.idleUntil(() -> adaptor.getSkuList().size() == 3);
		assertEquals(3, adaptor.getCount());
		assertEquals("100103", adaptor.getSkuList().get(2).getSku());
	}
}
