package com.draronix.mobile.service.storelocator.transfer;

import java.io.Serializable;

/**
 * One store of a store search: address, phone, distance from the search point, coordinates,
 * opening hours per weekday and the services it offers. Latitude and longitude are decimal
 * degrees kept as text; the distance is text shown as it comes.
 */
public class StoreJSON implements Serializable {

	/************************************************************************************************************
	 * 
	 * STATIC FIELDS
	 * 
	 ************************************************************************************************************/

	private static final long	serialVersionUID	= 1L;

	/************************************************************************************************************
	 * 
	 * INSTANCE FIELDS
	 * 
	 ************************************************************************************************************/

	private String		storeId;
	private String		address;
	private String		address2;
	private String		city;
	private String		state;
	private String		zip;
	private String		phone;
	private String		distance;
	private String		latitude;
	private String		longitude;
	private String		hoursMon;
	private String		hoursTue;
	private String		hoursWed;
	private String		hoursThu;
	private String		hoursFri;
	private String		hoursSat;
	private String		hoursSun;
	private boolean		furnitureShowroom;
	private boolean		usps;

	/************************************************************************************************************
	 * 
	 * GETTERS AND SETTERS
	 * 
	 ************************************************************************************************************/

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getHoursMon() {
		return hoursMon;
	}

	public void setHoursMon(String hoursMon) {
		this.hoursMon = hoursMon;
	}

	public String getHoursTue() {
		return hoursTue;
	}

	public void setHoursTue(String hoursTue) {
		this.hoursTue = hoursTue;
	}

	public String getHoursWed() {
		return hoursWed;
	}

	public void setHoursWed(String hoursWed) {
		this.hoursWed = hoursWed;
	}

	public String getHoursThu() {
		return hoursThu;
	}

	public void setHoursThu(String hoursThu) {
		this.hoursThu = hoursThu;
	}

	public String getHoursFri() {
		return hoursFri;
	}

	public void setHoursFri(String hoursFri) {
		this.hoursFri = hoursFri;
	}

	public String getHoursSat() {
		return hoursSat;
	}

	public void setHoursSat(String hoursSat) {
		this.hoursSat = hoursSat;
	}

	public String getHoursSun() {
		return hoursSun;
	}

	public void setHoursSun(String hoursSun) {
		this.hoursSun = hoursSun;
	}

	public boolean isFurnitureShowroom() {
		return furnitureShowroom;
	}

	public void setFurnitureShowroom(boolean furnitureShowroom) {
		this.furnitureShowroom = furnitureShowroom;
	}

	public boolean isUsps() {
		return usps;
	}

	public void setUsps(boolean usps) {
		this.usps = usps;
	}

}
