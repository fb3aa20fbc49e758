package com.draronix.mobile.ui.util;

import java.io.Serializable;

/**
 * A query string already formatted for a request, such as "a=1&b=2", carried by an ODIntent.
 * It travels as the intent extra "params", so it must stay Serializable.
 */
public class FormattedParameters implements Serializable {

	private static final long serialVersionUID = 1L;

	private String data;

	public FormattedParameters(String data) {
		this.data = data;
	}

	public String getData() {
		return data;
	}
}
