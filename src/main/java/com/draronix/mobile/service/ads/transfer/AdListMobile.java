/*
 * Holds one advertised list for the mobile client: a title, an image URL, a legal disclaimer, a
 * tag line and an ordered list of product tabs. Because it extends BaseJSON, the same object also
 * carries the success flag, error code, messages and version info of its response.
 */
package com.draronix.mobile.service.ads.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;
import java.util.ArrayList;

public class AdListMobile extends BaseJSON implements Serializable {

	private static final long serialVersionUID = -333989196262565816L;

	private String title;

	private ArrayList<AdListTabMobile> adListTab;
	
	private String imageURL;
	private String legalDisclaimer;
	private String tagLine;
	
	public AdListMobile() {
		// Sets every text field to an empty string and the tab list to a new empty list, so a
		// fresh object has no null fields.
		this("","","","", new ArrayList<AdListTabMobile>());
	}

	public AdListMobile(String title, String imageURL, String legalDisclaimer, String tagLine, ArrayList<AdListTabMobile> adListTab) {
		this.title         = title;
		this.imageURL      = imageURL;
		this.legalDisclaimer = legalDisclaimer;
		this.tagLine       = tagLine;
		// The list is stored by reference, so later changes the caller makes to it show up here.
		this.adListTab     = adListTab;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<AdListTabMobile> getAdListTab() {
		return adListTab;
	}

	public void setAdListTab(ArrayList<AdListTabMobile> adListTab) {
		this.adListTab = adListTab;
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public String getLegalDisclaimer() {
		return legalDisclaimer;
	}

	public void setLegalDisclaimer(String legalDisclaimer) {
		this.legalDisclaimer = legalDisclaimer;
	}

	public String getTagLine() {
		return tagLine;
	}

	public void setTagLine(String tagLine) {
		this.tagLine = tagLine;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("imageURL="); sb.append(imageURL);
		sb.append(",legalDisclaimer="); sb.append(legalDisclaimer);
		sb.append(",tagLine="); sb.append(tagLine);
		// The tabs print through ArrayList's own toString, which calls each tab's toString; one
		// tab "x" with no SKUs gives ", adListTab[[description=x, skus[[]]]]".
		sb.append(", adListTab["); sb.append(adListTab); sb.append("]");

		return sb.toString();
	}
}
