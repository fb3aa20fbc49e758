package com.draronix.mobile.ui.storelocator;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.draronix.mobile.service.storelocator.transfer.StoreLocatorJSON;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.factory.StoreLocatorIntentFactory;
import com.draronix.mobile.ui.util.BaseActivity;

/**
 * List the stores in a particular search area
 *
 */
public class StoreLocatorListActivity extends BaseActivity {

	/**
	 * Display the stores in a search area
	 * storeLocatorJSON is assumed to be success
	 * but for some reason we want to display
	 * some messages on page such as no results
	 * found if our search area is large and
	 * hence has no stores
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.storelocator_list);
		// The payload must be a StoreLocatorJSON with a non-null stores list. It is shown even
		// when the search found nothing.
		final StoreLocatorJSON storeLocatorJSON = (StoreLocatorJSON) getPayLoad();
		
		// With no stores there is nothing to map, so the background changes and the view-all
		// button is hidden.
		if (storeLocatorJSON.getStores().size() == 0) {
			//change main background
			LinearLayout layout = (LinearLayout)findViewById(R.id.storelocator_search_layout);
			layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_storelocator));

			//hide View all stores Links
			Button button = (Button) findViewById(R.id.storelocator_view_all_stores);
			button.setVisibility(View.GONE);
		}
		ListView storeListView = (ListView) findViewById(R.id.storelocator_list_view);

		StoreLocatorListAdaptor storeListAdapter =
			new StoreLocatorListAdaptor(this, R.layout.storelocator_list_row, storeLocatorJSON);
		
		storeListView.setAdapter(storeListAdapter);		
		
		EditText searchTerm = (EditText) findViewById(R.id.storelocator_search_term);
		// Pre-fills the box with the term carried in the result so the user can edit it and search
		// again.
		searchTerm.setText(storeLocatorJSON.getSearchTerm());
		
		// we want the search to do the same thing as if Go is clicked
		searchTerm.setOnEditorActionListener(new 
				StoreLocatorOnEditorActionListener(this, searchTerm));
		Button goButton = (Button) findViewById(R.id.storelocator_search_go);
		goButton.setOnClickListener(new StoreLocatorSearchGoListener(this, searchTerm));
		
		Button currentLocationButton = (Button) findViewById(R.id.storelocator_search_current_location);		
		StoreLocatorSearchCurrentLocationListener currentLocationListener = new StoreLocatorSearchCurrentLocationListener(this);
		currentLocationButton.setOnClickListener(currentLocationListener);
		
		// Same button as above; when the list is empty it is hidden, so this listener never fires.
		Button button = (Button) findViewById(R.id.storelocator_view_all_stores);		
		button.setOnClickListener(new View.OnClickListener(){
			
			public void onClick(View v) {
				Toast.makeText(v.getContext(), 
						getResources().getString(
							R.string.storelocator_list_getting_map_for_all_stores),
						    Toast.LENGTH_SHORT).show();
	
				// Maps exactly the result shown in the list. The variable is final so the inner
				// class can capture it.
				v.getContext().startActivity(StoreLocatorIntentFactory.getInstance().launchStoresMap(storeLocatorJSON));
			}
        });
		
		//Coremetrics page view tag
		CoremetricsService.getInstance().firePageViewTag(this,"ANDROID_APP:TOOLS:Retail_Store_Finder");		
	}
}
