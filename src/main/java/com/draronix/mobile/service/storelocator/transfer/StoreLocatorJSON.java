/*
 * Data carrier for a store search: the term searched, the coordinates of the request and the list
 * of stores found. StoreLocatorService fills it by parsing the findStores.do reply with the shared
 * mapper, and merges several of these into one when loading favorites. The constructor sets safe
 * defaults so a result that is never parsed still has an empty store list.
 */
package com.draronix.mobile.service.storelocator.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreLocatorJSON extends BaseJSON implements Serializable {

	/************************************************************************************************************
	 * 
	 * STATIC FIELDS
	 * 
	 ************************************************************************************************************/

	private static final long	serialVersionUID	= 1L;

	/************************************************************************************************************
	 * 
	 * INSTANCE FIELDS
	 * 
	 ************************************************************************************************************/

	private String				searchTerm			= "";
	/**
	 * Latitude of the request location, 0 until set.
	 */
	private double				requestLatitude;
	/**
	 * Longitude of the request location, 0 until set.
	 */
	private double				requestLongitude;
	/**
	 * Stores found for the search; the constructor makes it non-null, and only setStores can make
	 * it null.
	 */
	private List<StoreJSON>		stores;

	/************************************************************************************************************
	 * 
	 * CONSTRUCTOR
	 * 
	 ************************************************************************************************************/

	public StoreLocatorJSON() {
		requestLatitude = 0;
		requestLongitude = 0;
		// A fresh empty list lets getFavoriteStoreInfo call getStores().addAll on a new result
		// without a null check.
		stores = new ArrayList<StoreJSON>();
	}

	/************************************************************************************************************
	 * 
	 * GETTERS AND SETTERS
	 * 
	 ************************************************************************************************************/

	public List<StoreJSON> getStores() {
		// Returns the live list, not a copy, so callers appending to it change this object.
		return stores;
	}

	/**
	 * Replaces the list by reference; passing null would break callers that add to getStores().
	 */
	public void setStores(List<StoreJSON> stores) {
		this.stores = stores;
	}

	public double getRequestLatitude() {
		return requestLatitude;
	}

	public void setRequestLatitude(double requestLatitude) {
		this.requestLatitude = requestLatitude;
	}

	public double getRequestLongitude() {
		return requestLongitude;
	}

	public void setRequestLongitude(double requestLongitude) {
		this.requestLongitude = requestLongitude;
	}

	public String getSearchTerm() {
		return searchTerm;
	}

	public void setSearchTerm(String searchTerm) {
		this.searchTerm = searchTerm;
	}

}
