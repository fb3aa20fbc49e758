/*
 * Holds one node of a hierarchy as plain serializable fields: a description, a hit count, its own
 * id, its parent's id and a level string, so a node points to its parent by id rather than by
 * reference. The no-arg constructor delegates with empty strings and zero, so no field starts
 * null.
 */
package com.draronix.mobile.service.catalog.transfer;

import java.io.Serializable;

@SuppressWarnings("serial")
public class HierarchyDetailJSON implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String description;
	private int hitCount;
	private String id;
	private String parentId;
	private String level;
	
    public HierarchyDetailJSON() {
        this("", 0, "", "", "");
    }

    public HierarchyDetailJSON(String description, int hitCount, String id, String parentId, String level) 
    {
        this.description = description;
        this.hitCount = hitCount;
        this.id = id;
        this.parentId = parentId;
        this.level = level;
    }

    /**
     * The trailing CRLF puts each node on its own line when HierarchyJSON appends a list of them
     * back to back.
     */
    public String toString() 
    {
        return "HierarchyDetailJSON: id[" + id + "]  hitCount[" + hitCount + "]  description[" + description + 
        	"]  parentId[" + parentId + "]  level[" + level + "]\r\n"; 
    }

	public String getDescription() 
	{
		return description;
	}

	public void setDescription(String description) 
	{
		this.description = description;
	}

	public String getId() 
	{
		return id;
	}

	public void setId(String id) 
	{
		this.id = id;
	}

	public String getParentId() 
	{
		return parentId;
	}

	public void setParentId(String parentId) 
	{
		this.parentId= parentId;
	}

	public int getHitCount() 
	{
		return hitCount;
	}

	public void setHitCount(int hitCount) 
	{
		this.hitCount = hitCount;
	}
	
	public String getLevel() 
	{
		return level;
	}

	public void setLevel(String level) 
	{
		this.level = level;
	}
	
}
