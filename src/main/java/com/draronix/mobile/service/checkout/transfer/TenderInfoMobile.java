/*
 * One payment method in a tender list or billing section: type and its description, card type,
 * number, holder name and expiry, an amount, a billing address and a default flag. Every value,
 * including amount and expiry date, is a plain string, so no number or date parsing or checking
 * happens here. The no-argument constructor sets each string to "", defaultTender to false and
 * creates a fresh address, so absent fields never read as null. The full constructor and the
 * setters store values as given.
 */
package com.draronix.mobile.service.checkout.transfer;

import com.draronix.mobile.service.account.transfer.AddressInfoMobile;

import java.io.Serializable;

public class TenderInfoMobile implements Serializable{

	private static final long serialVersionUID = 5259468894766936484L;
	
	private String tenderType;
	private AddressInfoMobile addressInfo;
	private String tenderTypeDescription;
	private String cardType;
	private String cardNumber;
	private String cardHolderName;
	private boolean defaultTender;
	private String expDate;
	/**
	 * Kept as text, so arithmetic on it requires the caller to parse it, and "" is the default
	 * rather than a zero amount.
	 */
	private String amount;
	public TenderInfoMobile() {
		addressInfo = new AddressInfoMobile();
		tenderType = "";
		cardType = "";
		cardNumber = "";
		cardHolderName = "";
		tenderTypeDescription = "";
		defaultTender = false;
		expDate = "";
		amount = "";
	}
	
	/**
	 * Parameter order differs from the field order: address first, then type, type description,
	 * card type, card number, holder name, expiry date and amount, with defaultTender last.
	 * Adjacent strings swapped by a caller still compile, so the order must be matched exactly.
	 */
	public TenderInfoMobile(AddressInfoMobile addressInfo, String tenderType, String tenderTypeDescription, String cardType,
			String cardNumber, String cardHolderName, String expDate, String amount, boolean defaultTender) {
		super();
		this.addressInfo = addressInfo;
		this.tenderType = tenderType;
		this.cardType = cardType;
		this.cardNumber = cardNumber;
		this.defaultTender = defaultTender;
		this.cardHolderName = cardHolderName;
		this.expDate = expDate;
		this.tenderTypeDescription = tenderTypeDescription;
		this.amount = amount;
	}
	public AddressInfoMobile getAddressInfo() {
		return addressInfo;
	}
	public void setAddressInfo(AddressInfoMobile addressInfo) {
		this.addressInfo = addressInfo;
	}
	public String getTenderType() {
		return tenderType;
	}
	public void setTenderType(String tenderType) {
		this.tenderType = tenderType;
	}
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getCardNumber() {
		return cardNumber;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public boolean isDefaultTender() {
		return defaultTender;
	}
	public void setDefaultTender(boolean defaultTender) {
		this.defaultTender = defaultTender;
	}
	public String getCardHolderName() {
		return cardHolderName;
	}
	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}
	public String getExpDate() {
		return expDate;
	}
	public void setExpDate(String expdate) {
		this.expDate = expdate;
	}
	public String getTenderTypeDescription() {
		return tenderTypeDescription;
	}
	public void setTenderTypeDescription(String tenderTypeDescription) {
		this.tenderTypeDescription = tenderTypeDescription;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
	
	
}
