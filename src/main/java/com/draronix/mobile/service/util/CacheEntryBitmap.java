/*
 * Cache entry that holds a Bitmap, so images can be kept under a CacheType lifetime.
 */
package com.draronix.mobile.service.util;

import android.graphics.Bitmap;

public class CacheEntryBitmap extends CacheEntry {

	/************************************************************************************************************
	 * 
	 * FIELDS
	 * 
	 ************************************************************************************************************/
	
	private Bitmap bitmap = null;

	/************************************************************************************************************
	 * 
	 * CONSTRUCTOR
	 * 
	 ************************************************************************************************************/

	public CacheEntryBitmap() {

	}

	/**
	 * The bitmap is stored by reference.
	 */
	public CacheEntryBitmap(CacheType cacheType, Bitmap bitmap) {
		super(cacheType);
		this.bitmap = bitmap;
	}

	/************************************************************************************************************
	 * 
	 * GETTERS
	 * 
	 ************************************************************************************************************/

	@Override
	public Bitmap getObject() {
		// The narrowed return type spares callers a cast; the no-argument constructor leaves this
		// null and the cache type unset.
		return bitmap;
	}
}
