/*
 * Groups a list of SearchRefinementDetailJSON entries under one description, and SearchJSON holds
 * a list of these groups. The no-arg constructor gives an empty description and an empty list.
 */
package com.draronix.mobile.service.catalog.transfer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class SearchRefinementsJSON implements Serializable 
{
    private static final long serialVersionUID = 1L;
    private List<SearchRefinementDetailJSON> refinements;
    private String description;
    
    public SearchRefinementsJSON()
    {
        this("", new ArrayList<SearchRefinementDetailJSON>());
    }
    
    public SearchRefinementsJSON(String description, List<SearchRefinementDetailJSON> refinements)
    {
        this.description   = description;
        this.refinements = refinements;
    }
    
    /**
     * Elements are appended with no separator, and a null list yields empty brackets, for example
     * "SearchRefinementsJSON: description[Brand] refinements[]".
     */
    public String toString() 
    {
        StringBuffer sb = new StringBuffer(1024);
        sb.append("SearchRefinementsJSON: description[" + description + "] refinements["); 
        if (refinements != null) 
            for (SearchRefinementDetailJSON refinement : refinements) sb.append(refinement);
        sb.append("]");
        return sb.toString();
    }
    
    public String getDescription()
    {
        return description;
    }
    
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    /**
     * The list is exposed under the name refinementDetail, not refinements, so bean-style readers
     * see that property name; the setter requires an ArrayList.
     */
    public List<SearchRefinementDetailJSON> getRefinementDetail()
    {
        return refinements;
    }
    
    public void setRefinementDetail(ArrayList<SearchRefinementDetailJSON> companies)
    {
        this.refinements = companies;
    }
    
}
