package com.draronix.mobile.ui.home;

import com.draronix.mobile.service.catalog.transfer.HierarchyDetailJSON;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds information about browsing the hierarchy. 
 *
 */
public class BrowseHierarchyRequestInfo implements Serializable {
	
	/**
	 * Field required for serializer.
	 */
	private static final long serialVersionUID = -2529931748800454913L;

	/**
	 * Level in the browse hierarchy. Use 1 as a default.
	 */
	private Integer level = 1;

	/**
	 * An array of HierachyDetailJSON objects that stores the details an end user has navigated thru.
	 */
	private ArrayList<HierarchyDetailJSON> selectedHierarchyDetails = new ArrayList<HierarchyDetailJSON>();

	/**
	 * Default constructor.
	 */
	public BrowseHierarchyRequestInfo() {
	}
	
	/**
	 * Stores the list reference as given, so later changes by the caller show here.
	 */
	public BrowseHierarchyRequestInfo(Integer level, ArrayList<HierarchyDetailJSON> selectedHierarchyDetails) {
		this.level = level;
		this.selectedHierarchyDetails = selectedHierarchyDetails;
	}
	

	public Integer getLevel() {
		return level;
	}

	/**
	 * Obtain the HierarchyDetailJSON item last selected by the end user.
	 * @return hierarachyDetailJSON
	 */
	public HierarchyDetailJSON getSelectedHierarchyDetail() {
		// Never returns null for an empty list; a fresh empty HierarchyDetailJSON stands in for
		// "nothing selected yet".
		return selectedHierarchyDetails.size() > 0 ? selectedHierarchyDetails.get(selectedHierarchyDetails.size() - 1) : new HierarchyDetailJSON();
	}

	public ArrayList<HierarchyDetailJSON> getSelectedHierarchyDetails() {
		// Returns the live list, so callers that add to it change this object's state.
		return selectedHierarchyDetails;
	}
}
