/*
 * Bundles a search reply with its active refinement categories and the selected sort index, so
 * they travel together as one payload.
 */
package com.draronix.mobile.ui.catalog;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.catalog.transfer.SearchJSON;
import com.draronix.mobile.service.catalog.transfer.SearchRefinementsJSON;

public class SkuListInfo extends BaseJSON{
	
	private static final long serialVersionUID = 790862361206878930L;
	
	private SearchRefinementsJSON activeCategories;
	private SearchJSON searchJSON;
	private int sortPositionSelected = 0;
	
	public SkuListInfo(SearchRefinementsJSON activeCategories, SearchJSON searchJSON, int sortPositionSelected) {
		super();
		this.activeCategories = activeCategories;
		setSearchJSON(searchJSON);
		this.sortPositionSelected = sortPositionSelected;
	}
	
	/**
	 * Empty refinements, an empty search and sort index 0.
	 */
	public SkuListInfo() {
		this(new SearchRefinementsJSON(), new SearchJSON(), 0);
	}

	public SearchRefinementsJSON getActiveCategories() {
		return activeCategories;
	}

	public SearchJSON getSearchJSON() {
		return searchJSON;
	}

	/**
	 * Copies the search's error code, messages and success flag onto this object, so a caller that
	 * checks this wrapper sees the search's status. searchJSON must not be null, since it is read
	 * right away.
	 */
	public void setSearchJSON(SearchJSON searchJSON) {
		this.searchJSON = searchJSON;
		setErrorCode(searchJSON.getErrorCode());
		setErrorMessages(searchJSON.getErrorMessages());
		setSuccess(searchJSON.isSuccess());
	}
	public int getSortPositionSelected() {
		return sortPositionSelected;
	}
	
	public void setSortPositionSelected(int sortPositionSelected) {
		this.sortPositionSelected = sortPositionSelected;
	}
}
