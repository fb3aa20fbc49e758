package com.draronix.mobile.service.checkout.transfer;

import java.io.Serializable;

/**
 * What the two registration steps collect for register.do.
 */
public class RegistrationData implements Serializable{

	private static final long serialVersionUID = 2588168625585216816L;
	private String firstName;
	private String lastName;
	private String email;
	private String password;
	private String line1;
	private String line2;
	private String city;
	private String state;
	private String zip;
	private String country;
	private String cardHolderName;
	private String cardNumber;
	private String cardExpMo;
	private String cardExpYr;
	private String pin;
	// --------------------------------------------------------------------------------------
	public RegistrationData() {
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
	public String getEmail() {
		return email;
	}
	// --------------------------------------------------------------------------------------
	public void setEmail(String email) {
		this.email = email;
	}
	// --------------------------------------------------------------------------------------
	public String getPassword() {
		return password;
	}
	// --------------------------------------------------------------------------------------
	public void setPassword(String password) {
		this.password = password;
	}
	// --------------------------------------------------------------------------------------
	public String getLine1() {
		return line1;
	}
	// --------------------------------------------------------------------------------------
	public void setLine1(String line1) {
		this.line1 = line1;
	}
	// --------------------------------------------------------------------------------------
	public String getLine2() {
		return line2;
	}
	// --------------------------------------------------------------------------------------
	public void setLine2(String line2) {
		this.line2 = line2;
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
	public String getZip() {
		return zip;
	}
	// --------------------------------------------------------------------------------------
	public void setZip(String zip) {
		this.zip = zip;
	}
	// --------------------------------------------------------------------------------------
	public String getCountry() {
		return country;
	}
	// --------------------------------------------------------------------------------------
	public void setCountry(String country) {
		this.country = country;
	}
	// --------------------------------------------------------------------------------------
	public String getCardHolderName() {
		return cardHolderName;
	}
	// --------------------------------------------------------------------------------------
	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}
	// --------------------------------------------------------------------------------------
	public String getCardNumber() {
		return cardNumber;
	}
	// --------------------------------------------------------------------------------------
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	// --------------------------------------------------------------------------------------
	public String getCardExpMo() {
		return cardExpMo;
	}
	// --------------------------------------------------------------------------------------
	public void setCardExpMo(String cardExpMo) {
		this.cardExpMo = cardExpMo;
	}
	// --------------------------------------------------------------------------------------
	public String getCardExpYr() {
		return cardExpYr;
	}
	// --------------------------------------------------------------------------------------
	public void setCardExpYr(String cardExpYr) {
		this.cardExpYr = cardExpYr;
	}
	// --------------------------------------------------------------------------------------
	public String getPin() {
		return pin;
	}
	// --------------------------------------------------------------------------------------
	public void setPin(String pin) {
		this.pin = pin;
	}
}
