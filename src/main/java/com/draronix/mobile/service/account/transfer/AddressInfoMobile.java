package com.draronix.mobile.service.account.transfer;

import java.io.Serializable;

/**
 * A postal address; every field defaults to blank, since callers trim them.
 */
public class AddressInfoMobile implements Serializable{

	private static final long serialVersionUID = -3133078868047911142L;
	private String line1 = "";
	private String line2 = "";
	private String city = "";
	private String state = "";
	private String zipcode = "";
	private String country = "";
	// --------------------------------------------------------------------------------------
	public AddressInfoMobile() {
	}
	// --------------------------------------------------------------------------------------
	public AddressInfoMobile(String line1, String line2, String city, String state,
			String zipcode, String country) {
		this.line1 = line1;
		this.line2 = line2;
		this.city = city;
		this.state = state;
		this.zipcode = zipcode;
		this.country = country;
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
	public String getZipcode() {
		return zipcode;
	}
	// --------------------------------------------------------------------------------------
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
	// --------------------------------------------------------------------------------------
	public String getCountry() {
		return country;
	}
	// --------------------------------------------------------------------------------------
	public void setCountry(String country) {
		this.country = country;
	}
}
