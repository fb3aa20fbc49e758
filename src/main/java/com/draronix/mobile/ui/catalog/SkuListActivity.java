/*
 * An activity that shows search results as a paged product list, with a sort spinner and a
 * refinement button. It picks the tablet or phone layout once, reads the SkuListInfo payload, and
 * binds SkuListAdaptor with its click listener. It then restores the chosen sort, and in tablet
 * mode it also shows the refinement tree beside the list. Finally, the page view is reported with
 * the search term and the total result count.
 */
package com.draronix.mobile.ui.catalog;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import com.draronix.mobile.service.catalog.transfer.SearchJSON;
import com.draronix.mobile.service.catalog.transfer.SearchSortJSON;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.TabletHelper;

import java.util.ArrayList;

public class SkuListActivity extends BaseActivity {
	public boolean returningFromRefinement = false;

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Evaluated once here. Both the layout choice and the list listener's tablet flag use this
    	// value, so they agree for this activity instance.
    	boolean tabletMode = isTabletMode();
    	if (tabletMode) {
    		setContentView(R.layout.skulist_tablet);    		
    	} else {
    		setContentView(R.layout.skulist);
    	}
    	// The payload is cast without a check, so the launching intent must carry a SkuListInfo.
    	SkuListInfo skuListInfo = (SkuListInfo) getPayLoad();
        
        ListView skuListView = (ListView) findViewById(R.id.skulist);
        
        SkuListAdaptor skuListAdaptor = new SkuListAdaptor(this, R.layout.skulist_row, skuListInfo, skuListView);
        skuListView.setAdapter(skuListAdaptor);
        skuListView.setOnItemClickListener(new SkuListListener(this, skuListAdaptor, tabletMode));
        
		Button refinementButton = (Button) findViewById(R.id.skulist_refinement_button);
		refinementButton.setOnClickListener(new SkuListRefinementListener(this, skuListInfo));
        
        sort(skuListInfo.getSearchJSON(), skuListAdaptor, skuListInfo.getSortPositionSelected());
        if (tabletMode) {
        	// The refinement and list panes are shown and the detail pane is hidden.
        	SkuHelper.makeVisible(this, true, true, false);
        	SkuHelper.setupRefinements(this, skuListInfo);
        }
        
        CoremetricsService.getInstance().firePageViewWithSearchTag(
        		this, "ANDROID_APP:SEARCH:Result_Search", skuListInfo.getSearchJSON().getSearchTerm(),
        		String.valueOf(skuListInfo.getSearchJSON().getTotalRecords()));
    }
    
    /**
     * The spinner entries follow the order of searchJSON.getSort(), and the same list goes to
     * SkuListSortListener, so a spinner index names the same sort option in both.
     */
    private void sort(SearchJSON searchJSON, SkuListAdaptor skuListAdaptor, int sortPosition) {
    	Spinner spinner = (Spinner) this.findViewById(R.id.skulist_spinner);
    	
    	ArrayList<String> sort = new ArrayList<String>();
    	for (SearchSortJSON search : searchJSON.getSort()) {
    		sort.add(search.getDescription());
    	}
    	String[] sortArray = sort.toArray(new String[sort.size()]);
    	
    	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sortArray);
    	adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
    	spinner.setAdapter(adapter);
    	// Restores the sort option chosen for the current results. It must be a valid index into
    	// the spinner entries.
    	spinner.setSelection(sortPosition);
    	spinner.setOnItemSelectedListener(new SkuListSortListener(searchJSON.getSort(), skuListAdaptor));
    }

    public boolean isTabletMode() {
    	return TabletHelper.isTabletLandscapeMode(getWindowManager(), getResources());
    }
    
    @Override
    public void onRestart() {
    	super.onRestart();
    }
}
