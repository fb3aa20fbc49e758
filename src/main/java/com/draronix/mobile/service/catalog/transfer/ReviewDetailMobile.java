package com.draronix.mobile.service.catalog.transfer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One customer review of a product. The rating is the display value used for the rating image
 * (for example "4.5"). The no-arg constructor gives empty strings and empty pros and cons lists.
 */
@SuppressWarnings("serial")
public class ReviewDetailMobile implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String rating;
	private String date;
	private String reviewerName;
	private String title;
	private List<String> pros;
	private List<String> cons;
	private String reviewText;

	public ReviewDetailMobile()
	{
		rating = "";
		date = "";
		reviewerName = "";
		title = "";
		pros = new ArrayList<String>();
		cons = new ArrayList<String>();
		reviewText = "";
	}

	public String toString()
	{
		return "ReviewDetailMobile: rating[" + rating + "]  date[" + date + "]  reviewerName[" + reviewerName +
			"]  title[" + title + "]  pros" + pros + "  cons" + cons + "  reviewText[" + reviewText + "]\r\n";
	}

	public String getRating()
	{
		return rating;
	}

	public void setRating(String rating)
	{
		this.rating = rating;
	}

	public String getDate()
	{
		return date;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public String getReviewerName()
	{
		return reviewerName;
	}

	public void setReviewerName(String reviewerName)
	{
		this.reviewerName = reviewerName;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public List<String> getPros()
	{
		return pros;
	}

	public void setPros(List<String> pros)
	{
		this.pros = pros;
	}

	public List<String> getCons()
	{
		return cons;
	}

	public void setCons(List<String> cons)
	{
		this.cons = cons;
	}

	public String getReviewText()
	{
		return reviewText;
	}

	public void setReviewText(String reviewText)
	{
		this.reviewText = reviewText;
	}

}
