package com.draronix.mobile.service.catalog.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the reviews of a product, with the BaseJSON status fields. pageSize and
 * totalReviews come from the server; skuId and pageNumber are set on the client after the call so
 * the next page can be requested. The review list starts empty and non-null.
 */
@SuppressWarnings("serial")
public class ProductReviewsJSON extends BaseJSON implements Serializable
{
	private static final long serialVersionUID = 1L;
	private List<ReviewDetailMobile> reviews;
	private int pageSize;
	private int totalReviews;
	private String skuId;
	private String pageNumber;

	public ProductReviewsJSON()
	{
		reviews = new ArrayList<ReviewDetailMobile>();
		skuId = "";
		pageNumber = "";
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer(1024);
		sb.append("ProductReviewsJSON: skuId[" + skuId + "] pageNumber[" + pageNumber + "] pageSize[" + pageSize +
			"] totalReviews[" + totalReviews + "] reviews[");
		if (reviews != null)
			for (ReviewDetailMobile review : reviews) sb.append(review);
		sb.append("]");
		return sb.toString();
	}

	public List<ReviewDetailMobile> getReviews()
	{
		return reviews;
	}

	public void setReviews(List<ReviewDetailMobile> reviews)
	{
		this.reviews = reviews;
	}

	public int getPageSize()
	{
		return pageSize;
	}

	public void setPageSize(int pageSize)
	{
		this.pageSize = pageSize;
	}

	public int getTotalReviews()
	{
		return totalReviews;
	}

	public void setTotalReviews(int totalReviews)
	{
		this.totalReviews = totalReviews;
	}

	public String getSkuId()
	{
		return skuId;
	}

	public void setSkuId(String skuId)
	{
		this.skuId = skuId;
	}

	public String getPageNumber()
	{
		return pageNumber;
	}

	public void setPageNumber(String pageNumber)
	{
		this.pageNumber = pageNumber;
	}

}
