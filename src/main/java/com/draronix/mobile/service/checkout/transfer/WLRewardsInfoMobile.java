package com.draronix.mobile.service.checkout.transfer;

import java.io.Serializable;

/**
 * The rewards card number attached to a checkout.
 */
public class WLRewardsInfoMobile implements Serializable{

	private static final long serialVersionUID = -1053571260918773312L;
	private String cardNumber = "";
	// --------------------------------------------------------------------------------------
	public WLRewardsInfoMobile() {
	}
	// --------------------------------------------------------------------------------------
	public WLRewardsInfoMobile(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	// --------------------------------------------------------------------------------------
	public String getCardNumber() {
		return cardNumber;
	}
	// --------------------------------------------------------------------------------------
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
}
