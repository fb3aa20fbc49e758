/*
 * Response for a cart that has invalid items: the failing lines, with their errors and backorder
 * options, plus a count of the good items. It declares Serializable on top of extending BaseJSON,
 * and lets Jackson ignore unknown properties.
 */
package com.draronix.mobile.service.cart.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InvalidCartJSON extends BaseJSON implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<InvalidCartDisplayItemMobile> cartDisplayItemMobileList = new ArrayList<InvalidCartDisplayItemMobile>();
	/**
	 * Kept as a string that defaults to "", and never computed from the list, so it has to be set
	 * separately.
	 */
	private String numberOfGoodCartItems = "";
	
	public List<InvalidCartDisplayItemMobile> getCartDisplayItemMobileList() {
		return cartDisplayItemMobileList;
	}
	public void setCartDisplayItemMobileList(
			List<InvalidCartDisplayItemMobile> cartDisplayItemMobileList) {
		this.cartDisplayItemMobileList = cartDisplayItemMobileList;
	}
	public String getNumberOfGoodCartItems() {
		return numberOfGoodCartItems;
	}
	public void setNumberOfGoodCartItems(String numberOfGoodCartItems) {
		this.numberOfGoodCartItems = numberOfGoodCartItems;
	}
	
}
