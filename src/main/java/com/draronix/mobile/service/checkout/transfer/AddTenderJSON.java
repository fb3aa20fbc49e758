/*
 * Reply to addTender; it adds no fields of its own beyond BaseJSON.
 */
package com.draronix.mobile.service.checkout.transfer;

import com.draronix.mobile.service.base.BaseJSON;

public class AddTenderJSON extends BaseJSON {

	private static final long serialVersionUID = 613763157460690341L;
	
	public AddTenderJSON(){
		
	}
}
