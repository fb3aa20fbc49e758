/*
 * Wraps a flat, ordered list of HierarchyDetailJSON nodes together with one
 * HierarchyDetailParentJSON on top of BaseJSON. Both constructors start with an empty ArrayList,
 * so add can be called at once; the parent is set only by the second constructor or by the setter,
 * and a null parent prints as "null" inside item[].
 */
package com.draronix.mobile.service.catalog.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class HierarchyJSON extends BaseJSON implements Serializable
{
    private static final long serialVersionUID = 1L;
    private List<HierarchyDetailJSON> hierarchy;
    private HierarchyDetailParentJSON parentHierarchy;

	public HierarchyJSON() 
	{
		hierarchy = new ArrayList<HierarchyDetailJSON>();
	}
	
    public HierarchyJSON(HierarchyDetailParentJSON parentHierarchy) 
    {
    	// Runs the no-arg constructor first so the list exists before the parent is stored.
    	this();
        this.parentHierarchy = parentHierarchy;
    }
    
    /**
     * Appends in call order; after setHierarchy(null) this throws NullPointerException.
     */
    public void add(HierarchyDetailJSON hierarchyDetail) 
    {
    	hierarchy.add(hierarchyDetail);
    }

    public String toString() 
    {
        StringBuffer sb = new StringBuffer(1024);
        sb.append("HierarchyJSON: item["	+ parentHierarchy + "] hierarchyJSON[");
        if (hierarchy != null) 
        	for (HierarchyDetailJSON hierarchyDetailJSON : hierarchy) sb.append(hierarchyDetailJSON);

        sb.append("]");
        return sb.toString();
    }

	public List<HierarchyDetailJSON> getHierarchy() 
	{
		return hierarchy;
	}

	public void setHierarchy(List<HierarchyDetailJSON> hierarchy) 
	{
		this.hierarchy = hierarchy;
	}

	public HierarchyDetailParentJSON getParentHierarchy() 
	{
		return parentHierarchy;
	}

	public void setParentHierarchy(HierarchyDetailParentJSON parent) 
	{
		this.parentHierarchy= parent;
	}
	
}
