package com.draronix.mobile.ui.catalog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.draronix.mobile.service.catalog.transfer.SearchJSON;
import com.draronix.mobile.service.catalog.transfer.SearchSortJSON;
import com.draronix.mobile.ui.home.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The product list's paging query: which search it repeats and from which record. */
@RunWith(RobolectricTestRunner.class)
public class SearchHelperTest {

	@Test
	public void pagingRepeatsTheActiveSortFromThePagesFirstRecord() {
		Application app = RuntimeEnvironment.getApplication();
		int size = PreferencesHelper.getNumberOfProductsToDisplay(app);
		SearchJSON search = new SearchJSON();
		search.setSort(new ArrayList<SearchSortJSON>(Arrays.asList(
				new SearchSortJSON("Best Match", "Ntt=chair", false),
				new SearchSortJSON("Name", "Ntt=chair&Ns=name", true))));
		String query = SearchHelper.getQueryStringPagination(app, search, 2);
		assertTrue(query, query.contains("Ns=name"));
		assertTrue(query, query.contains("No=" + (2 * size)));
		assertTrue(query, query.contains("recordsPerPageNumber=" + size));
	}

	@Test
	public void pagingWithoutSortOptionsSearchesTheTermAgain() {
		Application app = RuntimeEnvironment.getApplication();
		SearchJSON search = new SearchJSON();
		search.setSearchTerm("chair");
		String query = SearchHelper.getQueryStringPagination(app, search, 1);
		assertTrue(query, query.contains("Ntt=chair"));
		assertFalse(query, query.contains("Ns="));
	}
}
