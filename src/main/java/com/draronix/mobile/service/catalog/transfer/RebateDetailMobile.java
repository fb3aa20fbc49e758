package com.draronix.mobile.service.catalog.transfer;

import java.io.Serializable;

/**
 * One rebate of a product: its type (MAIL_IN_SAVINGS or INSTANT_SAVINGS), the amount as display
 * text and the URL of the rebate form. The no-arg constructor gives UNDEFINED and empty strings.
 */
@SuppressWarnings("serial")
public class RebateDetailMobile implements Serializable
{
	private static final long serialVersionUID = 1L;
	private RebateType rebateType;
	private String rebateAmount;
	private String rebateUrl;

	public RebateDetailMobile()
	{
		this(RebateType.UNDEFINED, "", "");
	}

	public RebateDetailMobile(RebateType rebateType, String rebateAmount, String rebateUrl)
	{
		this.rebateType = rebateType;
		this.rebateAmount = rebateAmount;
		this.rebateUrl = rebateUrl;
	}

	public String toString()
	{
		return "RebateDetailMobile: rebateType[" + rebateType + "]  rebateAmount[" + rebateAmount + "]  rebateUrl[" + rebateUrl + "]";
	}

	public RebateType getRebateType()
	{
		return rebateType;
	}

	public void setRebateType(RebateType rebateType)
	{
		this.rebateType = rebateType;
	}

	public String getRebateAmount()
	{
		return rebateAmount;
	}

	public void setRebateAmount(String rebateAmount)
	{
		this.rebateAmount = rebateAmount;
	}

	public String getRebateUrl()
	{
		return rebateUrl;
	}

	public void setRebateUrl(String rebateUrl)
	{
		this.rebateUrl = rebateUrl;
	}

}
