/*
 * Placeholder cache entry with no data, tied to the UNDEFINED type.
 */
package com.draronix.mobile.service.util;

public class CacheEntryEmpty extends CacheEntry {

	/************************************************************************************************************
	 * 
	 * CONSTRUCTOR
	 * 
	 ************************************************************************************************************/

	public CacheEntryEmpty() {
		// UNDEFINED has a lifetime of 0, so isValid on this entry is always false.
		super(CacheType.UNDEFINED);
	}

	/************************************************************************************************************
	 * 
	 * GETTERS
	 * 
	 ************************************************************************************************************/

	@Override
	public String getObject() {
		// Returns an empty string rather than null.
		return "";
	}
}
