/*
 * Plain serializable pair of strings, an item value and its display text, used as one entry in the
 * translation value lists.
 */
package com.draronix.mobile.service.shared.transfer;

import java.io.Serializable;

/**
 * 
 * The LabelValueMobile Class contains the parameters needed by the Mobile UI
 * 
 * 
 */

public class LabelValueMobile implements Serializable {
	private static final long	serialVersionUID		= 4116001842817457863L;

	private String				itemValue;

	private String				text;

	public LabelValueMobile() {
	}

	/**
	 * Fills both fields at once; the no-argument constructor leaves both null until the setters
	 * are called.
	 */
	public LabelValueMobile(String itemValue, String text) {
		this.itemValue = itemValue;
		this.text = text;
	}

	public String getItemValue() {
		return itemValue;
	}

	public void setItemValue(String itemValue) {
		this.itemValue = itemValue;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
