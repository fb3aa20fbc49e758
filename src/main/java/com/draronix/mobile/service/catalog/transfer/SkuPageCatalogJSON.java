/*
 * Holds a sku's catalog text: short and long descriptions, marketing copy, a bullet subheader and
 * an ordered list of SkuPageCatalogBulletsJSON bullets. The no-arg constructor supplies empty
 * strings and a new empty list, so every field is non-null. The full constructor stores its
 * arguments as given, which overrides the field initializers. SkuPageJSON holds one of these.
 */
package com.draronix.mobile.service.catalog.transfer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class SkuPageCatalogJSON implements Serializable 
{
	private static final long serialVersionUID = 1L;
	private String shortDescription = "";
	private String longDescription = "";
	private List<SkuPageCatalogBulletsJSON> longBullets = new ArrayList<SkuPageCatalogBulletsJSON>();
	/**
	 * Unlike the two descriptions, these have no initializer, but both constructors assign them.
	 */
	private String marketingCopy;
	private String skuBulletSubheader;
	
	/**
	 * The parameter order is short, long, marketing, subheader, bullets; the first four are all
	 * String, so a swap compiles silently.
	 */
	public SkuPageCatalogJSON(String shortDescription, String longDescription, String marketingCopy, String skuBulletSubheader, ArrayList<SkuPageCatalogBulletsJSON> longBullets)
	{
	    this.marketingCopy = marketingCopy;
	    this.skuBulletSubheader = skuBulletSubheader;
	    this.shortDescription = shortDescription;
	    this.longDescription = longDescription;
	    this.longBullets = longBullets;
	}
	
	public SkuPageCatalogJSON() 
	{
		this("", "", "", "", new ArrayList<SkuPageCatalogBulletsJSON>());
	}

	public String toString() 
	{
	    StringBuffer sb = new StringBuffer(1024);
	    sb.append("SkuPageCatalogJSON: marketingCopy[" + marketingCopy + "] " +
	    						"skuBulletSubheader[" + skuBulletSubheader + "] "  +
	    		                    "longBullets["+ longBullets +"] shortDescription[" + shortDescription + "] longDescription[" + longDescription + "] [");
	    // Each bullet's own CRLF puts it on its own line inside the final brackets; a null list
	    // leaves them empty.
	    if (longBullets != null) 
	        for (SkuPageCatalogBulletsJSON longBullet : longBullets) sb.append(longBullet);
	    sb.append("]");
	    return sb.toString();
	}

	public String getMarketingCopy() 
	{
		return marketingCopy;
	}

	public void setMarketingCopy(String marketingCopy) 
	{
		this.marketingCopy = marketingCopy;
	}

	public String getSkuBulletSubheader() 
	{
		return skuBulletSubheader;
	}
	
	public void setSkuBulletSubheader(String skuBulletSubheader) 
	{
		this.skuBulletSubheader = skuBulletSubheader;
	}
	
	public List<SkuPageCatalogBulletsJSON> getLongBullets() 
	{
		return longBullets;
	}
	
	/**
	 * Requires an ArrayList, while the getter returns List.
	 */
	public void setLongBullets(ArrayList<SkuPageCatalogBulletsJSON> longBullets) 
	{
		this.longBullets = longBullets;
	}
	
	public String getShortDescription()
	{
		return shortDescription;
	}
	
	public void setShortDescription(String shortDescription) 
	{
		this.shortDescription = shortDescription;
	}
	
	public String getLongDescription() 
	{
		return longDescription;
	}
	
	public void setLongDescription(String longDescription)
	{
		this.longDescription = longDescription;
	}

}
