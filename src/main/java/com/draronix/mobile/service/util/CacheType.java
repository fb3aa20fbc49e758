/*
 * Kinds of cached data, each with a numeric id, a three-letter string id, a description, a
 * lifetime in seconds and an image flag. CacheEntry.isValid reads the lifetime to decide expiry,
 * where a zero lifetime means entries of that kind are never valid.
 */
package com.draronix.mobile.service.util;

public enum CacheType {

	/************************************************************************************************************
	 * 
	 * ENUM ENTRIES
	 * 
	 ************************************************************************************************************/

	// ID NUM, ID Str, Description, CacheTimeInSeconds, CacheTypeImage
	SKU_LIST(1, "SKL", "Sku List", 3600, false), 
	BROWSE_HIERARCHY(2, "BRH", "Browse Hierarchy", 3600, false), 
	/**
	 * 15 * 60 gives a lifetime of 900 seconds.
	 */
	PROMO_LIST(3, "PRL", "Promo List", 15 * 60, false), 
	IMAGES(4, "IMA", "Images", 3600, true),
	SKU_DETAIL(5, "SKD", "Sku Detail", 3600, false),
	/**
	 * 2 * 3600 gives 7200 seconds, the longest lifetime here.
	 */
	CREDIT_CARD_OPTIONS(6, "CCO", "Credit Card Options", 2 * 3600, false),
	WLR_DETAIL(7, "WLR", "WLR Detail", 15 * 60, false),
	ADS(8, "ADS", "Ads", 15 * 60, false),
	PRODUCT_REVIEWS(9, "PRR", "Product Reviews", 15 * 60, false),
	INK_BRANDS(10, "INB", "Ink Brands", 3600, false), 
	INK_MODELS(11, "INM", "Ink Models", 3600, false), 
	/**
	 * A lifetime of 0 makes these entries invalid as soon as they are made.
	 */
	SAVED_PRINTERS(12, "SPR", "Saved Printers", 0, false),
	/**
	 * Store search results live only 30 seconds.
	 */
	STORE_LOCATOR_LIST(13, "SLL", "Store Locator List", 30, false),
	STORE_LAST_SEARCH(14, "SSE", "Store Locator Store Selected", 30, false),
	UNDEFINED(-1, "", "UNDEFINED", 0, false);

	/************************************************************************************************************
	 * 
	 * FIELDS
	 * 
	 ************************************************************************************************************/

	private final int numId;
	private final String strId;
	private final String description;
	private final int cacheTimeInSeconds;
	/**
	 * True only for IMAGES among these entries.
	 */
	private final boolean cacheTypeImage;
	
	public boolean isCacheTypeImage() {
		return cacheTypeImage;
	}

	/************************************************************************************************************
	 * 
	 * CONSTRUCTORS
	 * 
	 ************************************************************************************************************/

	CacheType(int numId, String idStr, String description, int cacheTimeInSeconds, boolean cacheTypeImage) {
		this.numId = numId;
		this.strId = idStr;
		this.description = description;
		this.cacheTimeInSeconds = cacheTimeInSeconds;
		this.cacheTypeImage = cacheTypeImage;
	}

	/************************************************************************************************************
	 * 
	 * GETTERS
	 * 
	 ************************************************************************************************************/

	public boolean equals(CacheType cacheType) {
		// Compares numeric ids; they are distinct here, so this matches identity, but a null
		// argument throws NullPointerException.
		return cacheType.getNumId() == this.numId;
	}

	public int getNumId() {
		return numId;
	}

	public String getStrId() {
		return strId;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Read by CacheEntry.isValid; a value of 0 or less means never valid.
	 */
	public int getCacheTimeInSeconds() {
		return cacheTimeInSeconds;
	}
}
