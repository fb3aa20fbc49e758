package com.draronix.mobile.ui.consumable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.service.consumable.transfer.NavigableItemMobile;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.catalog.SkuListInfo;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.StateHelper;

import org.junit.Test;

/**
 * The ink and toner finder beyond its first paths: the model filter and the saved printers (kept
 * on the device by StateHelper).
 */
public class InkTonerMoreJobsTest extends InkTonerSteps {

	@Test
	public void typingFiltersTheModelList() throws Exception {
		ListView models = inkwellModels();
		assertEquals(2, models.getAdapter().getCount());
		EditText search = ((Activity) models.getContext()).findViewById(R.id.inktoner_model_search);
		search.setText("OFFICE");
		assertEquals(1, models.getAdapter().getCount());
		assertEquals("Inkwell OfficeJet 4630", ((NavigableItemMobile) models.getAdapter().getItem(0)).getDescription());
		search.setText("");
		assertEquals(2, models.getAdapter().getCount());
	}

	@Test
	public void openingASavedPrinterShowsItAndItsCartridges() throws Exception {
		savePrinter(0, "Office printer"); // Inkwell DeskJet 1000
		InkTonerSavedPrinterDetailActivity detail = openSavedPrinter(0);
		assertEquals("Inkwell Inkwell DeskJet 1000",
				text(detail, R.id.inktoner_savedprinter_detail_description));
		assertEquals("Office printer", text(detail, R.id.inktoner_savedprinter_detail_name_display));
		assertEquals(View.GONE, detail.findViewById(R.id.inktoner_savedprinter_save_button).getVisibility());

		detail.findViewById(R.id.inktoner_savedprinter_shop).performClick();
		Intent cartridges = next();
		assertEquals("skuList", cartridges.getAction());
		assertEquals(2, ((SkuListInfo) ((ODIntent) cartridges).getPayLoad()).getSearchJSON().getTotalRecords());
	}

	@Test
	public void editingASavedPrinterRenamesItInTheList() throws Exception {
		savePrinter(0, "Office printer");
		savePrinter(1, "Den printer"); // Inkwell OfficeJet 4630
		InkTonerSavedPrinterDetailActivity detail = openSavedPrinter(1);
		detail.findViewById(R.id.inktoner_savedprinter_edit_button).performClick();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.inktoner_savedprinter_save_button).getVisibility());
		((EditText) detail.findViewById(R.id.inktoner_savedprinter_detail_name)).setText("Home printer");
		((EditText) detail.findViewById(R.id.inktoner_savedprinter_detail_notes)).setText("upstairs");
		detail.findViewById(R.id.inktoner_savedprinter_save_button).performClick();

		ListView saved = nextList("inkTonerSavedPrinter", InkTonerSavedPrinterActivity.class, R.id.saveprinterlist);
		assertEquals(2, saved.getAdapter().getCount());
		assertEquals("Office printer", ((InkTonerSavedPrinterInfo) saved.getAdapter().getItem(0)).getUserPrinterName());
		InkTonerSavedPrinterInfo renamed = (InkTonerSavedPrinterInfo) saved.getAdapter().getItem(1);
		assertEquals("Home printer", renamed.getUserPrinterName());
		assertEquals("upstairs", renamed.getUserNotes());
		assertEquals("Inkwell OfficeJet 4630", renamed.getModelName());
	}

	@Test
	public void deletingASavedPrinterRemovesItsRowAndTheStoredPrinter() throws Exception {
		savePrinter(0, "Office printer");
		savePrinter(1, "Den printer");
		ListView saved = savedPrinters();
		((Activity) saved.getContext()).findViewById(R.id.inktoner_savedprinter_edit).performClick();
		shadowOf(saved).populateItems();
		View delete = saved.getChildAt(0).findViewById(R.id.inktoner_savedprinter_delete);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		StubServer.idleUntil(() -> saved.getAdapter().getCount() == 1);
		assertEquals("Den printer", ((InkTonerSavedPrinterInfo) saved.getAdapter().getItem(0)).getUserPrinterName());
		assertEquals(1, StateHelper.getInstance().getUserPrinters(app()).getInkTonerSavedPrinterModifyList().size());
		assertEquals(1, savedPrinters().getAdapter().getCount()); // opened again from the landing page
	}

	/** Saves an Inkwell model under a name, through the model list's add button. */
	private void savePrinter(int model, String name) throws Exception {
		ListView models = inkwellModels();
		shadowOf(models).populateItems();
		models.getChildAt(model).findViewById(R.id.inktoner_printer_add).performClick();
		InkTonerSavedPrinterDetailActivity detail = nextPrinterDetail();
		((EditText) detail.findViewById(R.id.inktoner_savedprinter_detail_name)).setText(name);
		detail.findViewById(R.id.inktoner_savedprinter_save_button).performClick();
		nextList("inkTonerModelList", InkTonerModelListActivity.class, R.id.inktoner_model_listView);
	}

	private InkTonerSavedPrinterDetailActivity openSavedPrinter(int position) throws Exception {
		shadowOf(savedPrinters()).performItemClick(position);
		return managePrinter();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
