/*
 * Handles taps on a browse list. The tapped child is appended to the selected path held by the
 * HierarchyDisplayInfo, and a "browseHierarchy" request for the next level is started with that
 * same list. setRestart removes the last path entry, undoing one earlier append.
 */
package com.draronix.mobile.ui.catalog;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.draronix.mobile.service.catalog.transfer.HierarchyDetailJSON;
import com.draronix.mobile.ui.home.BrowseHierarchyRequestInfo;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

public class BrowseHierarchyListener implements AdapterView.OnItemClickListener {
    
    private HierarchyDisplayInfo hierarchyDisplayInfo;
    private Activity activity;

    public BrowseHierarchyListener (HierarchyDisplayInfo hierarchyDisplayInfo, Activity activity) {
        this.hierarchyDisplayInfo = hierarchyDisplayInfo;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // position indexes the same hierarchy list the adapter shows, so both must be built from
        // the same HierarchyJSON.
        HierarchyDetailJSON hierarchyDetailJSON = (HierarchyDetailJSON) hierarchyDisplayInfo.getHierarchyJSON().getHierarchy().get(position);
        hierarchyDisplayInfo.getSelectedHierarchyDetails().add(hierarchyDetailJSON);
        // The same list object is passed on, so this screen and the next share one path; for
        // example, level 2 with path [A] and a tap on B starts level 3 with [A, B].
        ODIntent forwardIntent = new ODIntent("browseHierarchy", new BrowseHierarchyRequestInfo(hierarchyDisplayInfo.getLevel()+1, hierarchyDisplayInfo.getSelectedHierarchyDetails()));
        Executor.startActivity(activity, forwardIntent);
    }
    
    /**
     * The restart flag is not read; each call removes one entry, and an empty path is left alone.
     */
    public void setRestart(boolean restart) {
        if (hierarchyDisplayInfo.getSelectedHierarchyDetails().size()>0) {
            hierarchyDisplayInfo.getSelectedHierarchyDetails().remove(hierarchyDisplayInfo.getSelectedHierarchyDetails().size()-1);
        }
    }

}
