package com.draronix.mobile.service.cart.transfer;

import java.io.Serializable;

/**
 * One back-order choice offered for an invalid cart line.
 */
public class BackorderOption implements Serializable{

	private static final long serialVersionUID = -2709854266477736740L;
	// --------------------------------------------------------------------------------------
	public BackorderOption() {
	}
}
