/*
 * Key listener for the search field. Enter triggers the search button, and any other key-down
 * event starts a SearchAutoCompleteProcessor to load suggestions once the field holds at least
 * three characters. Every qualifying key press creates a new task, and the processor drops the
 * tasks that have been superseded.
 */
package com.draronix.mobile.ui.catalog;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

public class SearchPredictiveListener implements View.OnKeyListener {

	private AutoCompleteTextView actv;
	private Button buttonSearch;
	private BrowseHierarchySearchActivity browseHierarchySearchActivity;

	public SearchPredictiveListener(AutoCompleteTextView actv,
			Button buttonSearch,
			BrowseHierarchySearchActivity browseHierarchySearchActivity) {
		super();
		this.actv = actv;
		this.buttonSearch = buttonSearch;
		this.browseHierarchySearchActivity = browseHierarchySearchActivity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean processed = false;
		// Enter is checked before the event's action; every Enter event is consumed, but only
		// key-down clicks the search button.
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				buttonSearch.performClick();
			}
			processed = true;
		} else {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				String searchTerm = actv.getText().toString();
				// Terms shorter than three characters start no lookup; for example, "ab" does
				// nothing and "abc" starts one.
				if (searchTerm.length() >= 3) {
					new SearchAutoCompleteProcessor(browseHierarchySearchActivity,
							actv).execute(searchTerm);
				}
			}
		}
		// Non-Enter keys return false, so the view goes on to handle them itself.
		return processed;
	}

}
