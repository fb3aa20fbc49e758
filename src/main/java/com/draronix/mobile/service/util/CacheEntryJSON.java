/*
 * Cache entry that holds a parsed BaseJSON reply under a CacheType lifetime.
 */
package com.draronix.mobile.service.util;

import com.draronix.mobile.service.base.BaseJSON;

public class CacheEntryJSON extends CacheEntry {

	/************************************************************************************************************
	 * 
	 * FIELDS
	 * 
	 ************************************************************************************************************/

	private BaseJSON baseJSON = new BaseJSON();

	/************************************************************************************************************
	 * 
	 * CONSTRUCTOR
	 * 
	 ************************************************************************************************************/

	public CacheEntryJSON() {

	}

	/**
	 * Stores the reply by reference, replacing the default BaseJSON made by the field initializer.
	 */
	public CacheEntryJSON(CacheType cacheType, BaseJSON baseJSON) {
		super(cacheType);
		this.baseJSON = baseJSON;
	}

	/************************************************************************************************************
	 * 
	 * GETTERS
	 * 
	 ************************************************************************************************************/

	@Override
	public BaseJSON getObject() {
		// With the no-argument constructor this returns a new default BaseJSON, while the cache
		// type stays unset.
		return baseJSON;
	}
}
