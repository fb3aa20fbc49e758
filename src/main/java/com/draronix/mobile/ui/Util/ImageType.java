/*
 * Image categories, each with a short code, a description that also serves as toString, and a
 * string resource holding the directory that ImageURL puts between host and file name.
 */
package com.draronix.mobile.ui.util;

import com.draronix.mobile.ui.R;

/**
 * This is a type-safe enumeration that stores the information about the types of images
 */
public enum ImageType 
{
	SKU("SKU", "Sku", R.string.environment_directory_sku),
	PROMO("PRO", "Promotions", R.string.environment_directory_promo),
	ADS("ADS", "Ads", R.string.environment_directory_ads),
	PRODUCT_REVIEWS("PRV", "Product reviews", R.string.environment_directory_reviews);
	
	private String strId = "";
	private String description = "";
	private int resourceId;
	
	
     private ImageType(String strId, String description, int id) 
     {
    	 this.strId = strId;
    	 this.description = description;
    	 this.resourceId = id;
     }


	public String getStrId() {
		return strId;
	}


	public String getDescription() {
		return description;
	}
	
	public String toString() {
		return description;
	}
	
	public int getResourceId() {
		return resourceId;
	}

	
	/**
	 * Matching is exact and case-sensitive. A null or unknown code falls back to SKU; for example,
	 * "pro" returns SKU rather than PROMO.
	 */
	public static ImageType findByStrId(String s) 
	{
		if (s != null) {
			for (ImageType e : ImageType.values()) 
			{
				if (e.getStrId().equals(s)) 
				{
					return e;
				}
			}
		}
		return ImageType.SKU;
	}
}
