package com.draronix.mobile.service.catalog.transfer;

import java.io.Serializable;

/**
 * One product of a search result or an ad list. Prices are display strings; an empty mapPrice
 * means the sell price may be shown. The no-arg constructor gives empty strings and a zero rating.
 */
@SuppressWarnings("serial")
public class SearchSkuJSON implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String sku;
	private String description;
	private String sellPrice;
	private String mapPrice;
	private String mediumImage;
	private double rating;

	public SearchSkuJSON()
	{
		this("", "", "", "", "", 0.0);
	}

	public SearchSkuJSON(String sku, String description, String sellPrice, String mapPrice, String mediumImage, double rating)
	{
		this.sku = sku;
		this.description = description;
		this.sellPrice = sellPrice;
		this.mapPrice = mapPrice;
		this.mediumImage = mediumImage;
		this.rating = rating;
	}

	public String toString()
	{
		return "SearchSkuJSON: sku[" + sku + "]  description[" + description + "]  sellPrice[" + sellPrice +
			"]  mapPrice[" + mapPrice + "]  mediumImage[" + mediumImage + "]  rating[" + rating + "]\r\n";
	}

	public String getSku()
	{
		return sku;
	}

	public void setSku(String sku)
	{
		this.sku = sku;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getSellPrice()
	{
		return sellPrice;
	}

	public void setSellPrice(String sellPrice)
	{
		this.sellPrice = sellPrice;
	}

	public String getMapPrice()
	{
		return mapPrice;
	}

	public void setMapPrice(String mapPrice)
	{
		this.mapPrice = mapPrice;
	}

	public String getMediumImage()
	{
		return mediumImage;
	}

	public void setMediumImage(String mediumImage)
	{
		this.mediumImage = mediumImage;
	}

	public double getRating()
	{
		return rating;
	}

	public void setRating(double rating)
	{
		this.rating = rating;
	}

}
