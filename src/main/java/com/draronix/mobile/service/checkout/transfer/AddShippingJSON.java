/*
 * Reply to the addShipping call, carrying invLoc on top of what BaseJSON holds; the field starts
 * as an empty string, so a reply without it reads as "" instead of null.
 */
package com.draronix.mobile.service.checkout.transfer;

import com.draronix.mobile.service.base.BaseJSON;

public class AddShippingJSON extends BaseJSON {

	private static final long serialVersionUID = 8083119346410080991L;

	private String invLoc;
	// --------------------------------------------------------------------------------------
	public AddShippingJSON() {
		invLoc = "";
	}
	// --------------------------------------------------------------------------------------
	public void setInvLoc(String mode){
		this.invLoc = mode;
	}
	// --------------------------------------------------------------------------------------
	public String getInvLoc(){
		return invLoc;
	}
}
