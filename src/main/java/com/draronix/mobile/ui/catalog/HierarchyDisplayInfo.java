/*
 * Result of a browse step, passed from the background task to the browse screen: the level, the
 * loaded HierarchyJSON and the path of selected categories. Success and error state are read from
 * the wrapped HierarchyJSON through overrides, so they always follow whichever hierarchy is
 * currently set. valid is true only for objects built with the full constructor.
 */
package com.draronix.mobile.ui.catalog;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.catalog.transfer.HierarchyDetailJSON;
import com.draronix.mobile.service.catalog.transfer.HierarchyJSON;

import java.util.ArrayList;

public class HierarchyDisplayInfo extends BaseJSON {
    private static final long serialVersionUID = 8319781219231448396L;

    /**
     * A no-arg instance starts at level 1 with an empty hierarchy and path.
     */
    private Integer level = 1;

    private HierarchyJSON hierarchyJSON = new HierarchyJSON();
    /**
     * The path runs from the top down; the last element is the current selection.
     */
    private ArrayList<HierarchyDetailJSON> selectedHierarchyDetails = new ArrayList<HierarchyDetailJSON>();

    private boolean valid = false;
    
    public HierarchyDisplayInfo () {

    }

    public HierarchyDisplayInfo (Integer level, ArrayList<HierarchyDetailJSON> selectedHierarchyDetails, HierarchyJSON hierarchyJSON) {
        this.level = level;
        // The given list itself is stored, so appends made by BrowseHierarchyListener change this
        // object's path.
        this.selectedHierarchyDetails = selectedHierarchyDetails;
        this.hierarchyJSON = hierarchyJSON;
        // The base fields are filled as well, though this class's own getters read hierarchyJSON
        // directly.
        setErrorCode(hierarchyJSON.getErrorCode());
        setErrorMessages(hierarchyJSON.getErrorMessages());
        setSuccess(hierarchyJSON.isSuccess());
        valid = true;
    }

    public Integer getLevel() {
        return level;
    }
    public void setLevel(Integer level) {
        this.level = level;
    }
    public HierarchyJSON getHierarchyJSON() {
        return hierarchyJSON;
    }
    public void setHierarchyJSON(HierarchyJSON hierarchyJSON) {
        this.hierarchyJSON = hierarchyJSON;
    }
    public ArrayList<HierarchyDetailJSON> getSelectedHierarchyDetails() {
        return selectedHierarchyDetails;
    }
    public void setSelectedHierarchyDetailJSON(ArrayList<HierarchyDetailJSON> selectedHierarchyDetails) {
        this.selectedHierarchyDetails = selectedHierarchyDetails;
    }
    public HierarchyDetailJSON getSelectedHierarchyDetail() {
        // An empty path yields a new HierarchyDetailJSON instead of null; for example, path [A, B]
        // returns B.
        return selectedHierarchyDetails.size() == 0 ? new HierarchyDetailJSON() : selectedHierarchyDetails.get(selectedHierarchyDetails.size()-1);
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public boolean isSuccess() {
        // Reads the current hierarchyJSON, so a later setHierarchyJSON also changes the reported
        // success.
        return hierarchyJSON.isSuccess();
    }

    @Override
    public String getErrorCode() {
        return hierarchyJSON.getErrorCode();
    }

    @Override
    public String[] getErrorMessages() {
        return hierarchyJSON.getErrorMessages();
    }
}
