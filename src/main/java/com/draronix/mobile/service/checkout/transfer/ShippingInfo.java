package com.draronix.mobile.service.checkout.transfer;

import java.io.Serializable;

/**
 * A new ship-to address as entered on the create-shipping form, sent to addShipping.do.
 */
public class ShippingInfo implements Serializable{

	private static final long serialVersionUID = 3863481712389371830L;
	private String shiptoName;
	private String firstName;
	private String initial;
	private String lastName;
	private String address1;
	private String address2;
	private String city;
	private String state;
	private String postalCode1;
	private String postalCode2;
	private String phoneNumber1;
	private String phoneNumber2;
	private String phoneNumber3;
	private String phoneNumber4;
	private String email;
	private boolean sendHtml;
	private boolean sendOffers;
	// --------------------------------------------------------------------------------------
	public ShippingInfo() {
	}
	// --------------------------------------------------------------------------------------
	public String getShiptoName() {
		return shiptoName;
	}
	// --------------------------------------------------------------------------------------
	public void setShiptoName(String shiptoName) {
		this.shiptoName = shiptoName;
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
	public String getInitial() {
		return initial;
	}
	// --------------------------------------------------------------------------------------
	public void setInitial(String initial) {
		this.initial = initial;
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
	public String getAddress1() {
		return address1;
	}
	// --------------------------------------------------------------------------------------
	public void setAddress1(String address1) {
		this.address1 = address1;
	}
	// --------------------------------------------------------------------------------------
	public String getAddress2() {
		return address2;
	}
	// --------------------------------------------------------------------------------------
	public void setAddress2(String address2) {
		this.address2 = address2;
	}
	// --------------------------------------------------------------------------------------
	public String getCity() {
		return city;
	}
	// --------------------------------------------------------------------------------------
	public void setCity(String city) {
		this.city = city;
	}
	// --------------------------------------------------------------------------------------
	public String getState() {
		return state;
	}
	// --------------------------------------------------------------------------------------
	public void setState(String state) {
		this.state = state;
	}
	// --------------------------------------------------------------------------------------
	public String getPostalCode1() {
		return postalCode1;
	}
	// --------------------------------------------------------------------------------------
	public void setPostalCode1(String postalCode1) {
		this.postalCode1 = postalCode1;
	}
	// --------------------------------------------------------------------------------------
	public String getPostalCode2() {
		return postalCode2;
	}
	// --------------------------------------------------------------------------------------
	public String getPhoneNumber1() {
		return phoneNumber1;
	}
	// --------------------------------------------------------------------------------------
	public void setPhoneNumber1(String phoneNumber1) {
		this.phoneNumber1 = phoneNumber1;
	}
	// --------------------------------------------------------------------------------------
	public String getPhoneNumber2() {
		return phoneNumber2;
	}
	// --------------------------------------------------------------------------------------
	public void setPhoneNumber2(String phoneNumber2) {
		this.phoneNumber2 = phoneNumber2;
	}
	// --------------------------------------------------------------------------------------
	public String getPhoneNumber3() {
		return phoneNumber3;
	}
	// --------------------------------------------------------------------------------------
	public void setPhoneNumber3(String phoneNumber3) {
		this.phoneNumber3 = phoneNumber3;
	}
	// --------------------------------------------------------------------------------------
	public String getPhoneNumber4() {
		return phoneNumber4;
	}
	// --------------------------------------------------------------------------------------
	public void setPhoneNumber4(String phoneNumber4) {
		this.phoneNumber4 = phoneNumber4;
	}
	// --------------------------------------------------------------------------------------
	public String getEmail() {
		return email;
	}
	// --------------------------------------------------------------------------------------
	public void setEmail(String email) {
		this.email = email;
	}
	// --------------------------------------------------------------------------------------
	public boolean isSendHtml() {
		return sendHtml;
	}
	// --------------------------------------------------------------------------------------
	public void setSendHtml(boolean sendHtml) {
		this.sendHtml = sendHtml;
	}
	// --------------------------------------------------------------------------------------
	public boolean isSendOffers() {
		return sendOffers;
	}
	// --------------------------------------------------------------------------------------
	public void setSendOffers(boolean sendOffers) {
		this.sendOffers = sendOffers;
	}
}
