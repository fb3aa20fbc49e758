package com.draronix.mobile.ui.catalog;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

/**
 * Shows one hierarchy level from a HierarchyDisplayInfo payload, with a search box.
 */
public class BrowseHierarchySearchActivity extends BaseActivity {

	// onCreate
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before searchListener() and generateHierarchy() look up their
		// views.
		setContentView(R.layout.browse_hierarchy);
		searchListener();
		// The payload must be a HierarchyDisplayInfo or the cast throws.
		HierarchyDisplayInfo hierarchyDisplayInfo = (HierarchyDisplayInfo)getPayLoad();
		//This build hierarchy.
		BrowseHierarchyHelper.getInstance().generateHierarchy(hierarchyDisplayInfo, this);
	}
	
	// sub methods
		
	/* 
	* Attaches the search listener to the search text field.
	*/
	private void searchListener() {
		AutoCompleteTextView searchText = (AutoCompleteTextView) findViewById(R.id.browsehierarchy_search);
		SearchOnEditorActionListener searchListener = new SearchOnEditorActionListener(this);
		searchText.setOnEditorActionListener(searchListener);
	}
	
	// Observers 
	
	@Override
	public void onRestart() {
		super.onRestart();
	}

}
