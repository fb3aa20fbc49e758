/*
 * Click listener that keeps a search term, a description and an activity from construction, and on
 * each click passes them to BrowseHierarchyHelper.startBrowseHierarchy.
 */
package com.draronix.mobile.ui.home;

import android.view.View;

import com.draronix.mobile.ui.catalog.BrowseHierarchyHelper;
import com.draronix.mobile.ui.util.BaseActivity;

/**
 * Starts browsing the hierarchy for the given search term when clicked.
 *
 */
public class BrowseHierarchyHomeListener implements View.OnClickListener {

	private String searchTerm;
	private String description;
	private BaseActivity baseActivity;
	
	public BrowseHierarchyHomeListener(String searchTerm, String description, BaseActivity baseActivity) {
		this.searchTerm = searchTerm;
		this.description = description;
		this.baseActivity = baseActivity;
	}

	@Override
	public void onClick(View v) {
		// The values are fixed at construction, so every click starts the same browse.
		BrowseHierarchyHelper.startBrowseHierarchy(baseActivity, searchTerm, description);
	}
}
