package com.draronix.mobile.service.checkout.transfer;

import java.io.Serializable;

/**
 * An earlier order that the server finds alike to the one being placed.
 */
public class DuplicateOrderInfoMobile implements Serializable{

	private static final long serialVersionUID = 290917187525331754L;
	// --------------------------------------------------------------------------------------
	public DuplicateOrderInfoMobile() {
	}
}
