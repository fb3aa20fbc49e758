/*
 * Wraps a list of PredictiveSearchDetailJSON suggestions in a BaseJSON response.
 */
package com.draronix.mobile.service.catalog.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class PredictiveSearchJSON extends BaseJSON implements Serializable
{
    private static final long serialVersionUID = 1L;

    public PredictiveSearchJSON() 
	{
	    predictiveSearch = new ArrayList<PredictiveSearchDetailJSON>();
	}
	
    /**
     * Keeps the caller's list itself, so later changes by the caller show here, and a null
     * argument leaves the list null.
     */
    public PredictiveSearchJSON(ArrayList<PredictiveSearchDetailJSON> predictiveSearch) 
    {
        this.predictiveSearch = predictiveSearch;
    }

	public List<PredictiveSearchDetailJSON> getPredictiveSearch() 
	{
		return predictiveSearch;
	}

	public void setPredictiveSearch(ArrayList<PredictiveSearchDetailJSON> predictiveSearch) 
	{
		this.predictiveSearch = predictiveSearch;
	}

	/**
	 * Declared last but assigned by both constructors; the setter takes only an ArrayList though
	 * the getter returns List.
	 */
	private List<PredictiveSearchDetailJSON> predictiveSearch;
}
