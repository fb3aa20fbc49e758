/*
 * Runs a product search when the keyboard's editor action fires on the search field. It reads the
 * text of the browsehierarchy_search view from the given activity, builds a start query through
 * SearchHelper, and opens the skuList screen when that query is not blank.
 */
package com.draronix.mobile.ui.catalog;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

public class SearchOnEditorActionListener implements TextView.OnEditorActionListener {

	private Activity activity;

	public SearchOnEditorActionListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		AutoCompleteTextView searchTerm = (AutoCompleteTextView) activity
				.findViewById(R.id.browsehierarchy_search);
		String queryString = SearchHelper.getQueryStringStart(activity, searchTerm.getText().toString());
		if (!queryString.trim().equals("")) {
			ODIntent forwardIntent = new ODIntent("skuList", queryString);
			Executor.startActivity(activity, forwardIntent);
		}
		// Returns true for every action ID and event, so the action is always reported as handled.
		return true;

	}
}
