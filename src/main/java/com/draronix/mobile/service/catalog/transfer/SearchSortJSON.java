/*
 * Describes one sort option for a search: a description, a direction string and whether it is the
 * active choice; the no-arg constructor gives empty strings and false.
 */
package com.draronix.mobile.service.catalog.transfer;

import java.io.Serializable;

@SuppressWarnings("serial")
public class SearchSortJSON implements Serializable 
{
	private static final long serialVersionUID = 1L;
	private String description;
	private String direction;
	private boolean active;
	
	public SearchSortJSON()
	{
		this("", "", false);
	}
	
	/**
	 * Stores the values as given; nothing here checks direction or that only one option in a list
	 * is active.
	 */
	public SearchSortJSON(String description, String direction, boolean active)
    {
        this.description   = description;
        this.direction = direction;
        this.active = active;
    }
    
	public String getDescription() 
	{
		return description;
	}
	
	public String getDirection() 
	{
		return direction;
	}

	public boolean isActive() 
	{
		return active;
	}

	public void setDescription(String description) 
	{
		this.description = description;
	}

	public void setDirection(String direction) 
	{
		this.direction = direction;
	}

	public void setActive(boolean active) 
	{
		this.active = active;
	}

}
