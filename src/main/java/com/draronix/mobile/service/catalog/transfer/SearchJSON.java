/*
 * Holds one search result page for a BaseJSON response: the term, a total record count, a category
 * description, a header image path, and four lists of skus, refinement groups, category entries
 * and sort options. The no-arg constructor delegates with empty strings, zero and fresh empty
 * lists, so a default instance has no null fields. The full constructor stores whatever it is
 * given, nulls included. toString renders each list in brackets and skips any list that is null.
 */
package com.draronix.mobile.service.catalog.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class SearchJSON extends BaseJSON implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String searchTerm = "";
	/**
	 * A long, so counts beyond the int range fit.
	 */
	private long totalRecords = 0;
	private String categoryDescription = "";
	private String headerImagePath = ""; 
	/**
	 * These initializers run first, but every constructor overwrites them.
	 */
	private List<SearchSkuJSON> skus = new ArrayList<SearchSkuJSON>();
	private List<SearchRefinementsJSON> refinements = new ArrayList<SearchRefinementsJSON>();
	private List<SearchRefinementDetailJSON> categories = new ArrayList<SearchRefinementDetailJSON>();
	private List<SearchSortJSON> sort = new ArrayList<SearchSortJSON>();
	
	/**
	 * Lists are stored by reference, not copied, so the caller keeps shared access to them.
	 */
	public SearchJSON(String searchTerm, long totalRecords,
			String categoryDescription, String headerImagePath,
			List<SearchSkuJSON> skus,
			List<SearchRefinementsJSON> refinements,
			List<SearchRefinementDetailJSON> categories,
			List<SearchSortJSON> sort) 
	{
		this.searchTerm = searchTerm;
		this.totalRecords = totalRecords;
		this.categoryDescription = categoryDescription;
		this.headerImagePath = headerImagePath;
		this.skus = skus;
		this.refinements = refinements;
		this.categories = categories;
		this.sort = sort;
	}
	
	public SearchJSON() 
	{
		this("", 0, "", "", 
		     new ArrayList<SearchSkuJSON>(),
		     new ArrayList<SearchRefinementsJSON>(),
		     new ArrayList<SearchRefinementDetailJSON>(),
		     new ArrayList<SearchSortJSON>());
	}

	public String toString() 
	{
		// Worked example: a default instance with searchTerm "drill" and totalRecords 12 prints
		// "SearchJSON: searchTerm[drill] categoryDescription[] totalRecords[12]", then a CRLF,
		// then "headerImagePath[]skus[]", then one bracket pair per remaining list, each followed
		// by a CRLF.
		StringBuffer sb = new StringBuffer(1024);
		sb.append("SearchJSON: searchTerm[" + searchTerm + "] categoryDescription[" + categoryDescription +
		          "] totalRecords["    + totalRecords + "]\r\n" +
		          "headerImagePath["   + headerImagePath + "]");
		
		sb.append("skus["); 
		if (skus != null) 
			for (SearchSkuJSON searchSkuJSON : skus) 
				sb.append(searchSkuJSON + "\r\n");

		sb.append("]\r\n");
		sb.append("refinements["); 
		if (refinements != null) 
			for (SearchRefinementsJSON searchRefinementsJSON : refinements) 
				sb.append(searchRefinementsJSON);

		sb.append("]\r\n");
		sb.append("categories["); 
		if (categories != null) 
			for (SearchRefinementDetailJSON searchRefinementDetailJSON : categories) 
			    sb.append(searchRefinementDetailJSON);

		sb.append("]\r\n");
		sb.append("sort["); 
		if (sort != null) 
			for (SearchSortJSON searchSortJSON : sort) 
				sb.append(searchSortJSON);

		sb.append("]\r\n");
		return sb.toString();
	}

	public String getSearchTerm() 
	{
		return searchTerm;
	}

	public void setSearchTerm(String searchTerm) 
	{
		this.searchTerm = searchTerm;
	}

	public long getTotalRecords() 
	{
		return totalRecords;
	}

	public void setTotalRecords(long totalRecords) 
	{
		this.totalRecords = totalRecords;
	}

	public String getCategoryDescription()
	{
		return categoryDescription;
	}

	public void setCategoryDescription(String categoryDescription) 
	{
		this.categoryDescription = categoryDescription;
	}

	public String getHeaderImagePath() 
	{
		return headerImagePath;
	}

	public void setHeaderImagePath(String headerImagePath)
	{
		this.headerImagePath = headerImagePath;
	}

	public List<SearchSkuJSON> getSkus() 
	{
		return skus;
	}

	/**
	 * The list setters accept only an ArrayList while the getters return List, so a caller holding
	 * another List type must copy it first.
	 */
	public void setSkus(ArrayList<SearchSkuJSON> skus) 
	{
		this.skus = skus;
	}

	public List<SearchRefinementsJSON> getRefinements() 
	{
		return refinements;
	}

	public void setRefinements(ArrayList<SearchRefinementsJSON> refinements) 
	{
		this.refinements = refinements;
	}

	public List<SearchRefinementDetailJSON> getCategories() 
	{
		return categories;
	}
	
	public void setCategories(ArrayList<SearchRefinementDetailJSON> categories) 
	{
		this.categories = categories;
	}

	public List<SearchSortJSON> getSort() 
	{
		return sort;
	}

	public void setSort(ArrayList<SearchSortJSON> sort) 
	{
		this.sort = sort;
	}

}
