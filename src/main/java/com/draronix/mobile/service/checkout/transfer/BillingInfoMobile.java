/*
 * Billing part of a checkout reply, pairing one contact record with a list of tenders. The
 * no-argument constructor fills both with fresh empty objects, so a reply that omits them still
 * yields non-null getters; the other constructor and the setters keep whatever references they are
 * given.
 */
package com.draronix.mobile.service.checkout.transfer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BillingInfoMobile implements Serializable{

	private static final long serialVersionUID = 6019688496324749440L;
	
	private ContactInfoMobile contactInfo;
	private List<TenderInfoMobile> tenders;
	
	
	public BillingInfoMobile() {
		tenders = new ArrayList<TenderInfoMobile>();
		contactInfo = new ContactInfoMobile();
	}
	
	/**
	 * Stores the given references without copying, so a null stays null and later changes to the
	 * caller's list show here.
	 */
	public BillingInfoMobile(List<TenderInfoMobile> tenders, ContactInfoMobile contactInfo) {
		super();
		this.tenders = tenders;
		this.contactInfo = contactInfo;
	}
	public List<TenderInfoMobile> getTenders() {
		return tenders;
	}
	public void setTenders(List<TenderInfoMobile> tenders) {
		this.tenders = tenders;
	}
	public ContactInfoMobile getContactInfo() {
		return contactInfo;
	}
	public void setContactInfo(ContactInfoMobile contactInfo) {
		this.contactInfo = contactInfo;
	}
	
	
}
