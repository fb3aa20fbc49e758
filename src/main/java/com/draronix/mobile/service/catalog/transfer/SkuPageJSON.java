/*
 * Carries everything shown for one sku in a BaseJSON response: identifiers, price strings, three
 * image paths, a unit of measure, a rating, a customizable flag, and nested availability,
 * attributes, catalog and rebate objects. The scalar strings start empty and the rebate list
 * starts as an empty RebateListMobile. Availability, attributes and catalog stay null until set,
 * so readers must check them. There is no full constructor; the page is filled through setters.
 */
package com.draronix.mobile.service.catalog.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;

@SuppressWarnings("serial")
public class SkuPageJSON extends BaseJSON implements Serializable 
{
	private static final long serialVersionUID = 1L;
	private String sku = "";
	private String customerSku = "";
	/**
	 * Prices are kept as strings, so any formatting is done by whoever sets them.
	 */
	private String price = "";
	private String mapPrice = "";
	private String smallImage = "";
	private String mediumImage = "";
	private String largeImage = "";
	private String uom = "";
	private SkuPageAvailabilityJSON availability;
	private SkuPageAttributesJSON attributes;
	private SkuPageCatalogJSON catalog;
	/**
	 * Defaults to 0.0 when no rating is set; the class puts no range on it.
	 */
	private double rating = 0.0;
	private boolean customizable = false;
    /**
     * Starts empty, so getRebateList never returns null unless setRebateList(null) is called.
     */
    private RebateListMobile rebateListMobile = new RebateListMobile();
	
	public SkuPageJSON()
	{
		super();
	}

	public String getSku() 
	{
		return sku;
	}

	public void setSku(String sku) 
	{
		this.sku = sku;
	}

	public String getCustomerSku() 
	{
		return customerSku;
	}

	public void setCustomerSku(String customerSku) 
	{
		this.customerSku = customerSku;
	}

	/**
	 * Static, so it is reached through the class rather than an instance; it returns the fixed 1L
	 * declared above.
	 */
	public static long getSerialVersionUID()
	{
		return serialVersionUID;
	}
	
	public String getPrice() 
	{
		return price;
	}

	public void setPrice(String price) 
	{
		this.price = price;
	}
	
	public String getMapPrice() 
	{
		return mapPrice;
	}

	public void setMapPrice(String mapPrice) 
	{
		this.mapPrice = mapPrice;
	}

	public String getSmallImage() 
	{
		return smallImage;
	}

	public void setSmallImage(String smallImage) 
	{
		this.smallImage = smallImage;
	}

	public String getMediumImage() 
	{
		return mediumImage;
	}

	public void setMediumImage(String mediumImage) 
	{
		this.mediumImage = mediumImage;
	}

	public String getLargeImage() 
	{
		return largeImage;
	}

	public void setLargeImage(String largeImage) 
	{
		this.largeImage = largeImage;
	}

	public String getUom() 
	{
		return uom;
	}

	public void setUom(String uom) 
	{
		this.uom = uom;
	}
	
	public SkuPageAvailabilityJSON getAvailability() 
	{
		return availability;
	}
	
	public void setAvailability(SkuPageAvailabilityJSON availability) 
	{
		this.availability = availability;
	}
	
	public SkuPageAttributesJSON getAttributes() 
	{
		return attributes;
	}
	
	public void setAttributes(SkuPageAttributesJSON attributes) 
	{
		this.attributes = attributes;
	}
	
	public SkuPageCatalogJSON getCatalog() 
	{
		return catalog;
	}
	
	public void setCatalog(SkuPageCatalogJSON catalog) 
	{
		this.catalog = catalog;
	}

	public double getRating() 
	{
		return rating;
	}

	public void setRating(double rating) 
	{
		this.rating = rating;
	}

	public boolean isCustomizable() 
	{
		return customizable;
	}

	public void setCustomizable(boolean customizable) 
	{
		this.customizable = customizable;
	}
    
    /**
     * The accessor names use rebateList while the field is rebateListMobile, so bean-style readers
     * see a rebateList property.
     */
    public RebateListMobile getRebateList() {
        return rebateListMobile;
    }
    
    public void setRebateList(RebateListMobile rebateListMobile) {
        this.rebateListMobile = rebateListMobile;
    }
	
}
