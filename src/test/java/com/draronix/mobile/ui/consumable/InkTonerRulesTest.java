package com.draronix.mobile.ui.consumable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.draronix.mobile.service.consumable.transfer.InkTypeModelInfoMobile;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules behind the saved printers: which model a filtered row adds, and the screens' modes. */
public class InkTonerRulesTest extends InkTonerSteps {

	@Test
	public void aModelLookupThatFailsCarriesTheSystemErrorAndIsNotCached() throws Exception {
		InkTypeModelInfoMobile answer;
		StubServer.stop();
		try {
			answer = InkTonerDelegate.getInkModels(app(), "system error", "9999", "0");
		} finally {
			StubServer.start();
		}
		assertFalse(answer.isSuccess());
		assertEquals("2", answer.getErrorCode());
		assertEquals("system error", answer.getErrorMessages()[0]);
		assertNotSame(answer, InkTonerDelegate.getInkModelsCached("9999", "0"));
	}

	@Test
	public void aDeviceLookupGivenNoBrandShowsTheServersRequestForOne() throws Exception {
		ShadowToast.reset();
		new InkTonerDeviceAsyncTask(landing).execute();
		StubServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Please choose a printer brand.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRowOfTheFilteredListAddsItsOwnModelInEditMode() throws Exception {
		ListView models = inkwellModels();
		((EditText) ((Activity) models.getContext()).findViewById(R.id.inktoner_model_search)).setText("office");
		shadowOf(models).populateItems();
		models.getChildAt(0).findViewById(R.id.inktoner_printer_add).performClick();
		InkTonerSavedPrinterDetailActivity detail = nextPrinterDetail();
		// no name yet: brand and model are offered as the name; only the fields and Save are shown
		assertEquals("Inkwell Inkwell OfficeJet 4630",
				((EditText) detail.findViewById(R.id.inktoner_savedprinter_detail_name)).getText().toString());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.inktoner_savedprinter_save_button).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.inktoner_savedprinter_edit_button).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.inktoner_savedprinter_shop).getVisibility());

		detail.findViewById(R.id.inktoner_savedprinter_save_button).performClick();
		nextList("inkTonerModelList", InkTonerModelListActivity.class, R.id.inktoner_model_listView);
		InkTonerSavedPrinterInfo saved = (InkTonerSavedPrinterInfo) savedPrinters().getAdapter().getItem(0);
		assertEquals("Inkwell Inkwell OfficeJet 4630", saved.getUserPrinterName());
		assertEquals("5012", saved.getModelId());
	}

	@Test
	public void editAndDoneSwitchTheSavedPrinterScreensBetweenTheirModes() throws Exception {
		ListView models = inkwellModels();
		models.getChildAt(0).findViewById(R.id.inktoner_printer_add).performClick();
		nextPrinterDetail().findViewById(R.id.inktoner_savedprinter_save_button).performClick();
		nextList("inkTonerModelList", InkTonerModelListActivity.class, R.id.inktoner_model_listView);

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
		InkTonerSavedPrinterDetailActivity detail = nextPrinterDetail();
		Button detailEdit = detail.findViewById(R.id.inktoner_savedprinter_edit_button);
		detailEdit.performClick();
		assertEquals("Done", detailEdit.getText().toString());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.inktoner_savedprinter_detail_notes).getVisibility());
		detailEdit.performClick();
		assertEquals("Edit", detailEdit.getText().toString());
		assertEquals(View.GONE, detail.findViewById(R.id.inktoner_savedprinter_save_button).getVisibility());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.inktoner_savedprinter_detail_name_display).getVisibility());
	}
}
