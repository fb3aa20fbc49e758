/*
 * One tab of an ad list: a description and the SKU search results shown under it, sent with
 * BaseJSON's status fields.
 */
package com.draronix.mobile.service.ads.transfer;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.catalog.transfer.SearchSkuJSON;

import java.io.Serializable;
import java.util.ArrayList;

public class AdListTabMobile extends BaseJSON implements Serializable {

	private static final long serialVersionUID = -5793702240460340799L;

	private String tabDescription;

	private ArrayList<SearchSkuJSON> skus;
	
	public AdListTabMobile() {
		// Only the SKU list is set here; tabDescription stays null until a setter or the other
		// constructor assigns it.
		skus           = new ArrayList<SearchSkuJSON>();
	}

	public AdListTabMobile(String tabDescription, ArrayList<SearchSkuJSON> skus) {
		this.tabDescription = tabDescription;
		this.skus           = skus;
	}

	public String getTabDescription() {
		return tabDescription;
	}

	public void setTabDescription(String tabDescription) {
		this.tabDescription = tabDescription;
	}

	public ArrayList<SearchSkuJSON> getSkus() {
		return skus;
	}

	public void setSkus(ArrayList<SearchSkuJSON> skus) {
		this.skus = skus;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("description="); sb.append(tabDescription);
		// An empty SKU list prints as "skus[[]]", because ArrayList's toString adds its own
		// brackets inside these.
		sb.append(", skus["); sb.append(skus); sb.append("]");

		return sb.toString();
	}

}
