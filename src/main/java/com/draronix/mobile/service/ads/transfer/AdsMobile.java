/*
 * Wraps a list of AdDetailMobile entries with BaseJSON's status fields; the no-arg constructor
 * starts an empty list, while the other keeps the caller's list as given.
 */
package com.draronix.mobile.service.ads.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;
import java.util.ArrayList;

public class AdsMobile extends BaseJSON implements Serializable {

	private static final long serialVersionUID = 2864893136786533680L;

	private ArrayList<AdDetailMobile> adDetails;

	public AdsMobile() {
		adDetails = new ArrayList<AdDetailMobile>();
	}

	public AdsMobile(ArrayList<AdDetailMobile> adDetails) {
		this.adDetails = adDetails;
	}

	public ArrayList<AdDetailMobile> getAdDetails() {
		return adDetails;
	}

	public void setAdDetails(ArrayList<AdDetailMobile> adDetails) {
		this.adDetails = adDetails;
	}

}
