package com.draronix.mobile.ui.consumable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;

import org.junit.Before;

/**
 * Base of the ink and toner finder tests: each starts the app and opens the finder's landing page;
 * the steps they take from there to the brand, model and saved printer screens are here.
 */
abstract class InkTonerSteps extends ServerTestBase {

	InkTonerLandingActivity landing;

	@Before
	public void openLanding() throws Exception {
		StubServer.launchApp();
		landing = open(InkTonerLandingActivity.class, new Intent("inkTonerFinderLanding"));
	}

	/** Brand Inkwell, its only device type, then its model list. */
	ListView inkwellModels() throws Exception {
		landing.findViewById(R.id.inktoner_by_brand_button).performClick();
		shadowOf(nextList("inkTonerFinderBrandList", InkTonerBrandListActivity.class, R.id.inktoner_brand_listView))
				.performItemClick(0);
		shadowOf(nextList("inkTonerDeviceList", InkTonerDeviceListActivity.class, R.id.inktoner_device_listView))
				.performItemClick(0);
		return nextList("inkTonerModelList", InkTonerModelListActivity.class, R.id.inktoner_model_listView);
	}

	/** The saved printers, opened from the landing page. */
	ListView savedPrinters() throws Exception {
		landing.findViewById(R.id.inktoner_save_printer_button).performClick();
		return nextList("inkTonerSavedPrinter", InkTonerSavedPrinterActivity.class, R.id.saveprinterlist);
	}

	/** Opens the saved printer screen the app starts next (after a model's add button or a saved row). */
	static InkTonerSavedPrinterDetailActivity nextPrinterDetail() throws Exception {
		return open(InkTonerSavedPrinterDetailActivity.class, next());
	}

	/** Opens the manage printer screen the app starts next, which must be that screen. */
	static InkTonerSavedPrinterDetailActivity managePrinter() throws Exception {
		Intent manage = next();
		assertEquals("inkTonerManagePrinter", manage.getAction());
		return open(InkTonerSavedPrinterDetailActivity.class, manage);
	}

	/** Waits for the screen the app starts next, opens it and returns its list. */
	static ListView nextList(String action, Class<? extends Activity> screen, int listId) throws Exception {
		Intent intent = next();
		assertEquals(action, intent.getAction());
		return open(screen, intent).findViewById(listId);
	}
}
