/*
 * Builds the category browse screen and starts browsing from a chosen category. generateHierarchy
 * fills the activity's list with the children of the given hierarchy and attaches a
 * BrowseHierarchyListener that drills one level deeper on tap. It also sets the title from the
 * selected or parent description, sets the "narrow by" label for the level, and returns the
 * listener to the caller. startBrowseHierarchy seeds the selected path with one category and
 * launches the browse at level 2.
 */
package com.draronix.mobile.ui.catalog;

import android.app.Activity;
import android.text.Html;
import android.widget.ListView;
import android.widget.TextView;

import com.draronix.mobile.service.catalog.transfer.HierarchyDetailJSON;
import com.draronix.mobile.service.catalog.transfer.HierarchyJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.home.BrowseHierarchyRequestInfo;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import java.util.ArrayList;

public class BrowseHierarchyHelper {
   
    /**
     * Eagerly created singleton; the helper holds no per-screen state, so one instance serves
     * every activity.
     */
    private static BrowseHierarchyHelper instance = new BrowseHierarchyHelper();

    private BrowseHierarchyHelper() {
    }
    
    public static BrowseHierarchyHelper getInstance() {
        return instance;
    }
    
    /**
     * The activity's layout must contain browsehierarchy_list and browsehierarchy_narrowBy, as
     * browse_hierarchy does.
     */
    public BrowseHierarchyListener generateHierarchy(HierarchyDisplayInfo hierarchyDisplayInfo, Activity activity) {
        
        HierarchyJSON browseHierarchyJSON = hierarchyDisplayInfo.getHierarchyJSON();
        HierarchyDetailJSON selectedHierarchyDetailJSON = hierarchyDisplayInfo.getSelectedHierarchyDetail();
        
        //This build list view
        ListView mListView = (ListView) activity.findViewById(R.id.browsehierarchy_list);
        BrowseHierarchyListAdaptor browseHierarchyListAdaptor = new BrowseHierarchyListAdaptor(activity, R.layout.browse_hierarchy_row, browseHierarchyJSON);
        mListView.setAdapter(browseHierarchyListAdaptor);
        BrowseHierarchyListener browseHierarchyListener = new BrowseHierarchyListener(hierarchyDisplayInfo, activity);
        mListView.setOnItemClickListener(browseHierarchyListener);
        
        //Set title
        if (!selectedHierarchyDetailJSON.getDescription().equals("")) {
            // Descriptions may contain HTML, hence Html.fromHtml; when both the selected and
            // parent descriptions are empty, the title is left unchanged.
            activity.setTitle(Html.fromHtml(selectedHierarchyDetailJSON.getDescription()));
        } else if (!hierarchyDisplayInfo.getHierarchyJSON().getParentHierarchy().getDescription().equals("")) {
            activity.setTitle(Html.fromHtml(hierarchyDisplayInfo.getHierarchyJSON().getParentHierarchy().getDescription()));
        }
        
        //Set the "narrow by" label for the current level
        TextView narrowBy = (TextView)activity.findViewById(R.id.browsehierarchy_narrowBy);
        // Level N uses entry N-1, so the array needs at least three entries; levels outside 1 to 3
        // keep whatever text the layout set.
        String[] narrowByText = activity.getResources().getStringArray(R.array.browseHierarchyLevel);
        switch (hierarchyDisplayInfo.getLevel()) {
        case 1:
            narrowBy.setText(narrowByText[0]);
            break;
        case 2:
            narrowBy.setText(narrowByText[1]);
            break;
        case 3:
            narrowBy.setText(narrowByText[2]);
            break;
        }
        
        return browseHierarchyListener;
    }
    
    /**
     * Starts browsing the category hierarchy at level 2 below the given category.
     */
    public static void startBrowseHierarchy (BaseActivity baseActivity, String id, String description) {
        // intent
        ArrayList<HierarchyDetailJSON> selectedHierarchyDetails = new ArrayList<HierarchyDetailJSON>();
        HierarchyDetailJSON hierarchyDetailJSON = new HierarchyDetailJSON();
        hierarchyDetailJSON.setId(id);
        hierarchyDetailJSON.setDescription(description);
        selectedHierarchyDetails.add(hierarchyDetailJSON);
        // The given category becomes the only entry in the selected path, and the request starts
        // at level 2, which BrowseHierarchyAsyncTask loads through the hierarchy service because
        // it is at most 3.
        BrowseHierarchyRequestInfo browseHierarchyRequestInfo = new BrowseHierarchyRequestInfo(2, selectedHierarchyDetails);
        // The request travels as object param 0, where BrowseHierarchyAsyncTask reads it.
        ODIntent forwardIntent = new ODIntent("browseHierarchy", browseHierarchyRequestInfo);
        Executor.startActivity(baseActivity, forwardIntent);
    }
}
