/*
 * Activity for one browse level with a search box above the list. onCreate inflates the browse
 * layout, connects the search handlers, and builds the list from the payload through
 * BrowseHierarchyHelper. The payload must be a HierarchyDisplayInfo, or the cast fails.
 */
package com.draronix.mobile.ui.catalog;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

public class BrowseHierarchySearchActivity extends BaseActivity {

	// onCreate
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before searchListener and generateHierarchy look up their views.
		setContentView(R.layout.browse_hierarchy);
		searchListener();
		HierarchyDisplayInfo hierarchyDisplayInfo = (HierarchyDisplayInfo)getPayLoad();
		//This build hierarchy.
		BrowseHierarchyHelper.getInstance().generateHierarchy(hierarchyDisplayInfo, this);
	}
	
	// sub methods
		
	/* 
	* Attaches the search listeners to the search text field and its button; typed keys ask for
	* predictive suggestions.
	*/
	private void searchListener() {
		final AutoCompleteTextView searchText = (AutoCompleteTextView) findViewById(R.id.browsehierarchy_search);
		// One listener instance handles both the keyboard search action and the button.
		final SearchOnEditorActionListener searchListener = new SearchOnEditorActionListener(this);
		searchText.setOnEditorActionListener(searchListener);
		Button searchButton = (Button) findViewById(R.id.browsehierarchy_search_button);
		searchButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A button click is treated like the keyboard's search action, with no KeyEvent.
				searchListener.onEditorAction(searchText, EditorInfo.IME_ACTION_SEARCH, null);
			}
		});
		// The key listener also receives the search button and the activity, as its constructor
		// takes them.
		searchText.setOnKeyListener(new SearchPredictiveListener(searchText, searchButton, this));
	}
	
	// Observers 
	
	@Override
	public void onRestart() {
		super.onRestart();
	}

}
