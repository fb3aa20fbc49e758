package com.draronix.mobile.ui.consumable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.catalog.SkuListInfo;
import com.draronix.mobile.ui.util.ODIntent;

import org.junit.Test;

/** The ink and toner finder, from its landing page. */
public class InkTonerJobsTest extends InkTonerSteps {

	@Test
	public void cartridgeNumberSearchesTheCatalog() throws Exception {
		((EditText) landing.findViewById(R.id.inktoner_enter_cartridge)).setText("61");
		landing.findViewById(R.id.inktoner_find_button).performClick();
		Intent search = next();
		assertEquals("skuList", search.getAction());
		assertTrue(((String) ((ODIntent) search).getObjectParams()[0]).contains("Ntt=61"));
		assertEquals(2, ((SkuListInfo) ((ODIntent) search).getPayLoad()).getSearchJSON().getTotalRecords());
	}

	@Test
	public void findByBrandListsPopularBrandsAndFiltersAllBrandsByTyping() throws Exception {
		landing.findViewById(R.id.inktoner_by_brand_button).performClick();
		Intent brands = next();
		assertEquals("inkTonerFinderBrandList", brands.getAction());

		InkTonerBrandListActivity list = open(InkTonerBrandListActivity.class, brands);
		ListView rows = list.findViewById(R.id.inktoner_brand_listView);
		assertEquals(3, rows.getAdapter().getCount()); // Inkwell, Printara and the all-brands row
		((EditText) list.findViewById(R.id.inktoner_brand_search)).setText("col");
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("Colorjet", ((InkTonerBrandListAdaptor) rows.getAdapter()).getItem(0).getDescription());
	}

	@Test
	public void brandThenDeviceTypeThenModelShowsItsCartridges() throws Exception {
		landing.findViewById(R.id.inktoner_by_brand_button).performClick();
		ListView brands = nextList("inkTonerFinderBrandList", InkTonerBrandListActivity.class,
				R.id.inktoner_brand_listView);
		shadowOf(brands).performItemClick(0); // Inkwell
		ListView types = nextList("inkTonerDeviceList", InkTonerDeviceListActivity.class,
				R.id.inktoner_device_listView);
		assertEquals(1, types.getAdapter().getCount()); // Inkwell makes inkjet printers only
		shadowOf(types).performItemClick(0);
		ListView models = nextList("inkTonerModelList", InkTonerModelListActivity.class,
				R.id.inktoner_model_listView);
		assertEquals(2, models.getAdapter().getCount());
		models.getChildAt(0).performClick(); // Inkwell DeskJet 1000
		Intent cartridges = next();
		assertEquals("skuList", cartridges.getAction());
		SkuListInfo found = (SkuListInfo) ((ODIntent) cartridges).getPayLoad();
		assertEquals(2, found.getSearchJSON().getTotalRecords()); // its black and tri-color cartridges
	}

	@Test
	public void savingAFoundModelAddsItToTheSavedPrinters() throws Exception {
		landing.findViewById(R.id.inktoner_by_brand_button).performClick();
		shadowOf(nextList("inkTonerFinderBrandList", InkTonerBrandListActivity.class,
				R.id.inktoner_brand_listView)).performItemClick(1); // Printara
		shadowOf(nextList("inkTonerDeviceList", InkTonerDeviceListActivity.class,
				R.id.inktoner_device_listView)).performItemClick(0);
		ListView models = nextList("inkTonerModelList", InkTonerModelListActivity.class, R.id.inktoner_model_listView);
		models.getChildAt(0).findViewById(R.id.inktoner_printer_add).performClick();
		InkTonerSavedPrinterDetailActivity detail = managePrinter();
		((EditText) detail.findViewById(R.id.inktoner_savedprinter_detail_name)).setText("Office printer");
		detail.findViewById(R.id.inktoner_savedprinter_save_button).performClick();
		nextList("inkTonerModelList", InkTonerModelListActivity.class, R.id.inktoner_model_listView);

		ListView saved = savedPrinters();
		assertEquals(1, saved.getAdapter().getCount());
		InkTonerSavedPrinterInfo printer = (InkTonerSavedPrinterInfo) saved.getAdapter().getItem(0);
		assertEquals("Office printer", printer.getUserPrinterName());
		assertEquals("Printara", printer.getBrandDescription());
	}
}
