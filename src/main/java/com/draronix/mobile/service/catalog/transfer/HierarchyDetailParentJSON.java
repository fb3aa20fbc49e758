package com.draronix.mobile.service.catalog.transfer;

import java.io.Serializable;

/**
 * The parent entry of a hierarchy list: its description (used as the screen title) and its level
 * code, which HierarchyLevel.findByStrId understands. Defaults are empty strings.
 */
@SuppressWarnings("serial")
public class HierarchyDetailParentJSON implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String description;
	private String level;

	public HierarchyDetailParentJSON()
	{
		this("", "");
	}

	public HierarchyDetailParentJSON(String description, String level)
	{
		this.description = description;
		this.level = level;
	}

	public String toString()
	{
		return "HierarchyDetailParentJSON: description[" + description + "]  level[" + level + "]";
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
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
