/*
 * Shipping section of a checkout reply: a ship-to sequence string, organization name, contact and
 * address records, invLoc and the currentShipTo flag. The constructors chain from the no-argument
 * form to the four-argument form to the five-argument form, which is the only one that assigns
 * fields. The no-argument form supplies empty strings and fresh contact and address objects, and
 * the four-argument form supplies currentShipTo false. invLoc is set by none of the constructors;
 * its field initializer makes it "" until setInvLoc is called, so it is never null by default.
 * Setters store references as given.
 */
package com.draronix.mobile.service.checkout.transfer;

import com.draronix.mobile.service.account.transfer.AddressInfoMobile;

import java.io.Serializable;

public class ShippingInfoMobile implements Serializable{

	private static final long serialVersionUID = 3243290047145967186L;
	private String shipToSeq;
	/**
	 * Field initializers run right after super() in the five-argument constructor, so every
	 * constructor path leaves invLoc as "" regardless of arguments.
	 */
	private String invLoc = "";
	private String organizationName;
	private ContactInfoMobile contactInfo;
	private AddressInfoMobile addressInfo;
	/**
	 * Defaults to false on both shorter constructor paths; only the five-argument constructor or
	 * the setter can make it true.
	 */
	private boolean currentShipTo;

	public boolean isCurrentShipTo() {
		return currentShipTo;
	}
	public void setCurrentShipTo(boolean currentShipTo) {
		this.currentShipTo = currentShipTo;
	}
	// --------------------------------------------------------------------------------------
	public ShippingInfoMobile() {
		// Delegates with empty strings and new contact and address objects so every getter returns
		// non-null.
		this("", "", new ContactInfoMobile(), new AddressInfoMobile());
	}
	// --------------------------------------------------------------------------------------
	public ShippingInfoMobile(String shipToSeq, String organizationName,
			ContactInfoMobile contactInfo, AddressInfoMobile addressInfo) {
		// Passes false for currentShipTo, so this form never marks the address as current.
		this(shipToSeq, organizationName, contactInfo, addressInfo, false);
	}
	// --------------------------------------------------------------------------------------
	public ShippingInfoMobile(String shipToSeq, String organizationName,
			ContactInfoMobile contactInfo, AddressInfoMobile addressInfo, boolean currentShipTo) {
		super();
		this.shipToSeq = shipToSeq;
		this.organizationName = organizationName;
		this.contactInfo = contactInfo;
		this.addressInfo = addressInfo;
		this.currentShipTo = currentShipTo;
	}
	// --------------------------------------------------------------------------------------
	public String getShipToSeq() {
		return shipToSeq;
	}
	// --------------------------------------------------------------------------------------
	public void setShipToSeq(String shipToSeq) {
		this.shipToSeq = shipToSeq;
	}
	// --------------------------------------------------------------------------------------
	public String getOrganizationName() {
		return organizationName;
	}
	// --------------------------------------------------------------------------------------
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
	// --------------------------------------------------------------------------------------
	public ContactInfoMobile getContactInfo() {
		return contactInfo;
	}
	// --------------------------------------------------------------------------------------
	public void setContactInfo(ContactInfoMobile contactInfo) {
		this.contactInfo = contactInfo;
	}
	// --------------------------------------------------------------------------------------
	public AddressInfoMobile getAddressInfo() {
		return addressInfo;
	}
	// --------------------------------------------------------------------------------------
	public void setAddressInfo(AddressInfoMobile addressInfo) {
		this.addressInfo = addressInfo;
	}
	// --------------------------------------------------------------------------------------
	public String getInvLoc() {
		return invLoc;
	}
	// --------------------------------------------------------------------------------------
	public void setInvLoc(String invLoc) {
		this.invLoc = invLoc;
	}
}
