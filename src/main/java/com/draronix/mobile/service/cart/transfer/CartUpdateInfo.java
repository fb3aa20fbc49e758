/*
 * Gathers CartUpdateDetailInfo records in the order they are added, along with the index of the
 * row being updated, which is set only in the constructor.
 */
package com.draronix.mobile.service.cart.transfer;

import java.util.ArrayList;

public class CartUpdateInfo {
	private ArrayList<CartUpdateDetailInfo> cartUpdateInfo = new ArrayList<CartUpdateDetailInfo>();
	private int currentlyUpdatedRowIndex;
	
	public CartUpdateInfo(int currentlyUpdatedRowIndex) {
		this.currentlyUpdatedRowIndex = currentlyUpdatedRowIndex;
	}
	
	public void addCartUpdateInfo(CartUpdateDetailInfo cartUpdateDetailInfo) {
		cartUpdateInfo.add(cartUpdateDetailInfo);
	}
	
	/**
	 * Returns the live list, not a copy, so callers can change what this object holds.
	 */
	public ArrayList<CartUpdateDetailInfo> getCartUpdateInfo() {
		return cartUpdateInfo;
	}
	
	public int getCurrentlyUpdatedRowIndex() {
		return currentlyUpdatedRowIndex;
	}
	
}
