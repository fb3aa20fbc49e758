/*
 * Cache entry that holds raw string data, such as a response body, under a CacheType lifetime.
 */
package com.draronix.mobile.service.util;

public class CacheEntryString extends CacheEntry {

	/************************************************************************************************************
	 * 
	 * FIELDS
	 * 
	 ************************************************************************************************************/

	private String data = "";

	/************************************************************************************************************
	 * 
	 * CONSTRUCTOR
	 * 
	 ************************************************************************************************************/

	public CacheEntryString() {
	}

	/**
	 * Replaces the default empty string with the given data, which may be null.
	 */
	public CacheEntryString(CacheType cacheType, String data) {
		super(cacheType);
		this.data = data;
	}

	/************************************************************************************************************
	 * 
	 * GETTERS
	 * 
	 ************************************************************************************************************/

	@Override
	public String getObject() {
		// Returns "" when built with the no-argument constructor, though the cache type is then
		// unset.
		return data;
	}
}
