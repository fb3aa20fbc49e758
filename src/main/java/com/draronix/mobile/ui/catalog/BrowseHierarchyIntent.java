/*
 * Serializable holder for one browse step: the level, the selected category and the hierarchy
 * loaded for it, with plain accessors. Unlike HierarchyDisplayInfo it keeps a single selected
 * detail rather than a path, and it carries no success or error state.
 */
package com.draronix.mobile.ui.catalog;

import com.draronix.mobile.service.catalog.transfer.HierarchyDetailJSON;
import com.draronix.mobile.service.catalog.transfer.HierarchyJSON;

import java.io.Serializable;

public class BrowseHierarchyIntent implements Serializable {

    /**
     * A fixed id keeps serialized instances readable by this class while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 4753781926540680072L;
    
    private int level;
    private HierarchyDetailJSON selectedHierarchyDetail;
    private HierarchyJSON hierarchyJSON;
    
    /**
     * Stores the given references as is, without null checks.
     */
    public BrowseHierarchyIntent (int level, HierarchyDetailJSON selectedHierarchyDetail, HierarchyJSON hierarchyJSON) {
        this.selectedHierarchyDetail = selectedHierarchyDetail;
        this.hierarchyJSON = hierarchyJSON;
        this.level = level;
    }
    
    public int getLevel() {
        return level;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public HierarchyDetailJSON getSelectedHierarchyDetail() {
        return selectedHierarchyDetail;
    }
    public void setSelectedHierarchyDetail(HierarchyDetailJSON selectedHierarchyDetail) {
        this.selectedHierarchyDetail = selectedHierarchyDetail;
    }
    public HierarchyJSON getHierarchyJSON() {
        return hierarchyJSON;
    }
    public void setHierarchyJSON(HierarchyJSON hierarchyJSON) {
        this.hierarchyJSON = hierarchyJSON;
    }

}
