package com.draronix.mobile.ui.storelocator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.home.PreferencesHelper;

import org.junit.Test;

/** The rules favourite stores rest on: kept once each in the preferences, none left shows the no-stores message. */
public class StoreLocatorRulesTest extends ServerTestBase {

	@Test
	public void aStoreIsKeptOnceAndDeletingTheLastShowsNoSavedStores() throws Exception {
		Application app = app();
		StoreLocatorListActivity found = StoreLocatorJobsTest.search("33431");
		StoreLocatorJobsTest.saveFavourite(found, 0);
		Activity screen = StoreLocatorJobsTest.saveFavourite(found, 0);
		assertEquals("|1001|", PreferencesHelper.getSavedStores(app));
		ListView list = screen.findViewById(R.id.storefavorites_list_view);
		assertEquals(1, list.getAdapter().getCount());
		screen.findViewById(R.id.favorite_stores_edit).performClick();
		list.getAdapter().getView(0, null, list).findViewById(R.id.favorite_store_delete).performClick();
		Intent after = next();
		assertEquals("storeFavoritesList", after.getAction());
		Activity empty = StoreLocatorJobsTest.open(after);
		assertEquals(View.VISIBLE, empty.findViewById(R.id.no_saved_stores).getVisibility());
		assertEquals(View.GONE, empty.findViewById(R.id.favorite_stores_edit).getVisibility());
	}
}
