package com.draronix.mobile.service.catalog.transfer;

import java.io.Serializable;

/**
 * One refinement or category choice of a search result. The link is a ready-made search query
 * string; a link containing "moreid" asks for more refinements. Defaults are empty strings and
 * selected false.
 */
@SuppressWarnings("serial")
public class SearchRefinementDetailJSON implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String description;
	private String link;
	private boolean selected;

	public SearchRefinementDetailJSON()
	{
		this("", "", false);
	}

	public SearchRefinementDetailJSON(String description, String link, boolean selected)
	{
		this.description = description;
		this.link = link;
		this.selected = selected;
	}

	public String toString()
	{
		return "SearchRefinementDetailJSON: description[" + description + "]  link[" + link + "]  selected[" + selected + "]\r\n";
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getLink()
	{
		return link;
	}

	public void setLink(String link)
	{
		this.link = link;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

}
