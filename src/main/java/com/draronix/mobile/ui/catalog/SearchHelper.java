/*
 * Builds the query strings that drive product search: a new search from a typed term, a sort or
 * refinement link, and a further page of existing results. Each query gets the user's
 * products-per-page preference as recordsPerPageNumber. performSearch turns a start query into an
 * ODIntent for the skuList screen and launches it.
 */
package com.draronix.mobile.ui.catalog;

import android.content.Context;

import com.draronix.mobile.service.catalog.transfer.SearchJSON;
import com.draronix.mobile.service.catalog.transfer.SearchSortJSON;
import com.draronix.mobile.service.util.UrlGen;
import com.draronix.mobile.ui.home.PreferencesHelper;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

public class SearchHelper {

	/**
	 * Puts the term under Ntt, together with the per-page count read from preferences.
	 */
	public static String getQueryStringStart(Context context, String searchTerm) {
		int recordsPerPage = PreferencesHelper
				.getNumberOfProductsToDisplay(context);
		UrlGen urlg = new UrlGen("");
		urlg.addParam("Ntt", searchTerm);
		urlg.addParam("recordsPerPageNumber", "" + recordsPerPage);

		return urlg.toString();
	}

	public static String getQueryStringSortOrRefinement(Context context,
			String linkUrl, String enteredSearchTerm) {
		int recordsPerPage = PreferencesHelper
				.getNumberOfProductsToDisplay(context);

		UrlGen urlg = new UrlGen("");
		// The link's parameters are copied as they stand before recordsPerPageNumber is added.
		urlg.addParams(linkUrl);
		urlg.addParam("recordsPerPageNumber", "" + recordsPerPage);
		return urlg.toString();
	}

	public static String getQueryStringPagination(Context context,
			SearchJSON searchJSON, int page) {
		int recordsPerPage = PreferencesHelper
				.getNumberOfProductsToDisplay(context);
		// When sort options exist, a sort option's direction link supplies the parameters; when
		// there are none, the search term is sent as Ntt.
		boolean searchSortAvailable = searchJSON.getSort().size() > 0;

		UrlGen urlg = new UrlGen("");
		String linkUrl;
		
		if (searchSortAvailable) {
			linkUrl = searchJSON.getSort().get(0).getDirection();
			
			//Verify which sort option is currently active, if none assume the first sort option as active
			for (SearchSortJSON s_j : searchJSON.getSort() ) {
				// If several options are active, the last one in the list wins, because the loop
				// keeps overwriting linkUrl.
				if (s_j.isActive()) 
				   linkUrl = s_j.getDirection();				
			}			
			
			urlg.addParams(linkUrl);
		} else {
			linkUrl = searchJSON.getSearchTerm();
			urlg.addParam("Ntt", linkUrl);
		}

		urlg.addParam("recordsPerPageNumber", "" + recordsPerPage);
		// No is the record offset of the requested page; for example, 20 per page and page 3 give
		// 60.
		urlg.addParam("No", "" + recordsPerPage * page);
		return urlg.toString();
	}
	
	public static void performSearch(BaseActivity baseActivity, String searchTerm) {
		String queryString = SearchHelper.getQueryStringStart(baseActivity, searchTerm);
		// Navigation is skipped when the built query string is blank.
		if (!queryString.trim().equals("")) {
			ODIntent forwardIntent = new ODIntent("skuList", queryString);
			Executor.startActivity(baseActivity, forwardIntent);
		}
	}
}
