package com.draronix.mobile.ui.consumable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.catalog.SkuListInfo;
import com.draronix.mobile.ui.util.ODIntent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ink and toner finder, from its landing page. */
@RunWith(RobolectricTestRunner.class)
public class InkTonerJobsTest {

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	@Test
	public void cartridgeNumberSearchesTheCatalog() throws Exception {
		Application app = openSession();
		InkTonerLandingActivity landing = Robolectric.buildActivity(InkTonerLandingActivity.class,
				new Intent("inkTonerFinderLanding")).setup().get();
		((EditText) landing.findViewById(R.id.inktoner_enter_cartridge)).setText("61");
		landing.findViewById(R.id.inktoner_find_button).performClick();
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent search = shadowOf(app).getNextStartedActivity();
		assertEquals("skuList", search.getAction());
		assertTrue(((String) ((ODIntent) search).getObjectParams()[0]).contains("Ntt=61"));
		assertEquals(2, ((SkuListInfo) ((ODIntent) search).getPayLoad()).getSearchJSON().getTotalRecords());
	}

	@Test
	public void findByBrandListsPopularBrandsAndFiltersAllBrandsByTyping() throws Exception {
		Application app = openSession();
		InkTonerLandingActivity landing = Robolectric.buildActivity(InkTonerLandingActivity.class,
				new Intent("inkTonerFinderLanding")).setup().get();
		landing.findViewById(R.id.inktoner_by_brand_button).performClick();
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent brands = shadowOf(app).getNextStartedActivity();
		assertEquals("inkTonerFinderBrandList", brands.getAction());

		InkTonerBrandListActivity list = Robolectric.buildActivity(InkTonerBrandListActivity.class, brands)
				.setup().get();
		ListView rows = list.findViewById(R.id.inktoner_brand_listView);
		assertEquals(3, rows.getAdapter().getCount()); // Inkwell, Printara and the all-brands row
		((EditText) list.findViewById(R.id.inktoner_brand_search)).setText("col");
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("Colorjet", ((InkTonerBrandListAdaptor) rows.getAdapter()).getItem(0).getDescription());
	}

	@Test
	public void brandThenDeviceTypeThenModelShowsItsCartridges() throws Exception {
		Application app = openSession();
		InkTonerLandingActivity landing = Robolectric.buildActivity(InkTonerLandingActivity.class,
				new Intent("inkTonerFinderLanding")).setup().get();
		landing.findViewById(R.id.inktoner_by_brand_button).performClick();
		ListView brands = next(app, "inkTonerFinderBrandList", InkTonerBrandListActivity.class,
				R.id.inktoner_brand_listView);
		shadowOf(brands).performItemClick(0); // Inkwell
		ListView types = next(app, "inkTonerDeviceList", InkTonerDeviceListActivity.class,
				R.id.inktoner_device_listView);
		assertEquals(1, types.getAdapter().getCount()); // Inkwell makes inkjet printers only
		shadowOf(types).performItemClick(0);
		ListView models = next(app, "inkTonerModelList", InkTonerModelListActivity.class,
				R.id.inktoner_model_listView);
		assertEquals(2, models.getAdapter().getCount());
		models.getChildAt(0).performClick(); // Inkwell DeskJet 1000
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent cartridges = shadowOf(app).getNextStartedActivity();
		assertEquals("skuList", cartridges.getAction());
		SkuListInfo found = (SkuListInfo) ((ODIntent) cartridges).getPayLoad();
		assertEquals(2, found.getSearchJSON().getTotalRecords()); // its black and tri-color cartridges
	}

	@Test
	public void savingAFoundModelAddsItToTheSavedPrinters() throws Exception {
		Application app = openSession();
		InkTonerLandingActivity landing = Robolectric.buildActivity(InkTonerLandingActivity.class,
				new Intent("inkTonerFinderLanding")).setup().get();
		landing.findViewById(R.id.inktoner_by_brand_button).performClick();
		shadowOf(next(app, "inkTonerFinderBrandList", InkTonerBrandListActivity.class,
				R.id.inktoner_brand_listView)).performItemClick(1); // Printara
		shadowOf(next(app, "inkTonerDeviceList", InkTonerDeviceListActivity.class,
				R.id.inktoner_device_listView)).performItemClick(0);
		ListView models = next(app, "inkTonerModelList", InkTonerModelListActivity.class, R.id.inktoner_model_listView);
		models.getChildAt(0).findViewById(R.id.inktoner_printer_add).performClick();
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent manage = shadowOf(app).getNextStartedActivity();
		assertEquals("inkTonerManagePrinter", manage.getAction());

		InkTonerSavedPrinterDetailActivity detail = Robolectric.buildActivity(
				InkTonerSavedPrinterDetailActivity.class, manage).setup().get();
		((EditText) detail.findViewById(R.id.inktoner_savedprinter_detail_name)).setText("Office printer");
		detail.findViewById(R.id.inktoner_savedprinter_save_button).performClick();
		next(app, "inkTonerModelList", InkTonerModelListActivity.class, R.id.inktoner_model_listView);

		landing.findViewById(R.id.inktoner_save_printer_button).performClick();
		ListView saved = next(app, "inkTonerSavedPrinter", InkTonerSavedPrinterActivity.class, R.id.saveprinterlist);
		assertEquals(1, saved.getAdapter().getCount());
		InkTonerSavedPrinterInfo printer = (InkTonerSavedPrinterInfo) saved.getAdapter().getItem(0);
		assertEquals("Office printer", printer.getUserPrinterName());
		assertEquals("Printara", printer.getBrandDescription());
	}

	/** Waits for the screen the app starts next, opens it and returns its list. */
	private static ListView next(Application app, String action, Class<? extends android.app.Activity> screen,
			int listId) throws Exception {
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(action, intent.getAction());
		return Robolectric.buildActivity(screen, intent).setup().get().findViewById(listId);
	}

	/** Starts the app as LaunchTest does, and forgets the home page it opens. */
	private static Application openSession() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		StubServer.launchApp();
		return app;
	}
}
