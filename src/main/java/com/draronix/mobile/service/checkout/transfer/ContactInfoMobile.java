package com.draronix.mobile.service.checkout.transfer;

import java.io.Serializable;

/**
 * Name and phone of a ship-to or billing contact.
 */
public class ContactInfoMobile implements Serializable{

	private static final long serialVersionUID = 3089582377232243634L;
	private String firstName = "";
	private String lastName = "";
	private String phoneNumber = "";
	// --------------------------------------------------------------------------------------
	public ContactInfoMobile() {
	}
	// --------------------------------------------------------------------------------------
	public String getFirstName() {
		return firstName;
	}
	// --------------------------------------------------------------------------------------
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	// --------------------------------------------------------------------------------------
	public String getLastName() {
		return lastName;
	}
	// --------------------------------------------------------------------------------------
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	// --------------------------------------------------------------------------------------
	public String getPhoneNumber() {
		return phoneNumber;
	}
	// --------------------------------------------------------------------------------------
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
