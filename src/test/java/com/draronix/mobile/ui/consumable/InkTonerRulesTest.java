package com.draronix.mobile.ui.consumable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules behind the saved printers: which model a filtered row adds, and the screens' modes. */
@RunWith(RobolectricTestRunner.class)
public class InkTonerRulesTest {

	private Application app;
	private InkTonerLandingActivity landing;

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@Before
	public void openLanding() throws Exception {
		app = RuntimeEnvironment.getApplication();
		StubServer.launchApp();
		landing = Robolectric.buildActivity(InkTonerLandingActivity.class, new Intent("inkTonerFinderLanding"))
				.setup().get();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	@Test
	public void aRowOfTheFilteredListAddsItsOwnModelInEditMode() throws Exception {
		ListView models = inkwellModels();
		((EditText) ((Activity) models.getContext()).findViewById(R.id.inktoner_model_search)).setText("office");
		shadowOf(models).populateItems();
		models.getChildAt(0).findViewById(R.id.inktoner_printer_add).performClick();
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		InkTonerSavedPrinterDetailActivity detail = Robolectric.buildActivity(InkTonerSavedPrinterDetailActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		// no name yet: brand and model are offered as the name; only the fields and Save are shown
		assertEquals("Inkwell Inkwell OfficeJet 4630",
				((EditText) detail.findViewById(R.id.inktoner_savedprinter_detail_name)).getText().toString());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.inktoner_savedprinter_save_button).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.inktoner_savedprinter_edit_button).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.inktoner_savedprinter_shop).getVisibility());

		detail.findViewById(R.id.inktoner_savedprinter_save_button).performClick();
		next("inkTonerModelList", InkTonerModelListActivity.class, R.id.inktoner_model_listView);
		InkTonerSavedPrinterInfo saved = (InkTonerSavedPrinterInfo) savedPrinters().getAdapter().getItem(0);
		assertEquals("Inkwell Inkwell OfficeJet 4630", saved.getUserPrinterName());
		assertEquals("5012", saved.getModelId());
	}

	@Test
	public void editAndDoneSwitchTheSavedPrinterScreensBetweenTheirModes() throws Exception {
		ListView models = inkwellModels();
		models.getChildAt(0).findViewById(R.id.inktoner_printer_add).performClick();
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Robolectric.buildActivity(InkTonerSavedPrinterDetailActivity.class, shadowOf(app).getNextStartedActivity())
				.setup().get().findViewById(R.id.inktoner_savedprinter_save_button).performClick();
		next("inkTonerModelList", InkTonerModelListActivity.class, R.id.inktoner_model_listView);

		ListView list = savedPrinters();
		Button listEdit = ((Activity) list.getContext()).findViewById(R.id.inktoner_savedprinter_edit);
		listEdit.performClick();
		shadowOf(list).populateItems();
		assertEquals("Done", listEdit.getText().toString());
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.inktoner_savedprinter_delete).getVisibility());
		listEdit.performClick();
		shadowOf(list).populateItems();
		assertEquals("Edit", listEdit.getText().toString());
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.inktoner_savedprinter_delete).getVisibility());
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.inktoner_savedprinter_arrow).getVisibility());

		shadowOf(list).performItemClick(0);
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		InkTonerSavedPrinterDetailActivity detail = Robolectric.buildActivity(InkTonerSavedPrinterDetailActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		Button detailEdit = detail.findViewById(R.id.inktoner_savedprinter_edit_button);
		detailEdit.performClick();
		assertEquals("Done", detailEdit.getText().toString());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.inktoner_savedprinter_detail_notes).getVisibility());
		detailEdit.performClick();
		assertEquals("Edit", detailEdit.getText().toString());
		assertEquals(View.GONE, detail.findViewById(R.id.inktoner_savedprinter_save_button).getVisibility());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.inktoner_savedprinter_detail_name_display).getVisibility());
	}

	/** Brand Inkwell, its only device type, then its model list. */
	private ListView inkwellModels() throws Exception {
		landing.findViewById(R.id.inktoner_by_brand_button).performClick();
		shadowOf(next("inkTonerFinderBrandList", InkTonerBrandListActivity.class, R.id.inktoner_brand_listView))
				.performItemClick(0);
		shadowOf(next("inkTonerDeviceList", InkTonerDeviceListActivity.class, R.id.inktoner_device_listView))
				.performItemClick(0);
		return next("inkTonerModelList", InkTonerModelListActivity.class, R.id.inktoner_model_listView);
	}

	private ListView savedPrinters() throws Exception {
		landing.findViewById(R.id.inktoner_save_printer_button).performClick();
		return next("inkTonerSavedPrinter", InkTonerSavedPrinterActivity.class, R.id.saveprinterlist);
	}

	/** Waits for the screen the app starts next, opens it and returns its list. */
	private ListView next(String action, Class<? extends Activity> screen, int listId) throws Exception {
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(action, intent.getAction());
		return Robolectric.buildActivity(screen, intent).setup().get().findViewById(listId);
	}
}
