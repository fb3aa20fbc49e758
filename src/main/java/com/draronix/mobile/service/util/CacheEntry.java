/*
 * Base for timed cache records: each entry notes its creation time and a CacheType whose lifetime
 * in seconds decides whether the entry is still usable. Subclasses supply the stored value through
 * getObject, and isValid compares the entry's age against the type's lifetime.
 */
package com.draronix.mobile.service.util;

public abstract class CacheEntry {

	/************************************************************************************************************
	 * 
	 * FIELDS
	 * 
	 ************************************************************************************************************/

	private long		createdTimestamp	= System.currentTimeMillis();
	/**
	 * Stays null with the no-argument constructor, and isValid then throws NullPointerException,
	 * so entries that are checked need a type.
	 */
	private CacheType	cacheType;

	/************************************************************************************************************
	 * 
	 * CONSTRUCTORS
	 * 
	 ************************************************************************************************************/

	public CacheEntry() {

	}

	public CacheEntry(CacheType cacheType) {
		this.cacheType = cacheType;
	}

	/************************************************************************************************************
	 * 
	 * CACHE TIME OUT LOGIC
	 * 
	 ************************************************************************************************************/

	public boolean isValid() {
		// A lifetime of zero or less means the entry is never valid, as with SAVED_PRINTERS and
		// UNDEFINED.
		if (cacheType.getCacheTimeInSeconds() > 0) {
			// Age is truncated to whole seconds; with a 30-second type, 29,999 ms gives 29 and
			// stays valid, while 30,000 ms gives 30 and expires.
			if (((System.currentTimeMillis() - createdTimestamp) / 1000) < cacheType.getCacheTimeInSeconds()) {
				return true;
			}
		}
		return false;
	}

	/************************************************************************************************************
	 * 
	 * GETTERS
	 * 
	 ************************************************************************************************************/

	public CacheType getCacheType() {
		return cacheType;
	}

	/**
	 * Returns the cached value; subclasses narrow the return type.
	 */
	public abstract Object getObject();
}
