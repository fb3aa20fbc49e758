/*
 * Reply to validateLoginName, adding one flag; it starts false, so a reply that omits the field
 * reads as the name being unavailable.
 */
package com.draronix.mobile.service.checkout.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;

public class ValidateLoginJSON extends BaseJSON implements Serializable{

	private static final long serialVersionUID = 9043734628985254174L;
	
	private boolean loginNameAvailable;

	public ValidateLoginJSON(){
		loginNameAvailable = false;
	}

	public boolean isLoginNameAvailable() {
		return loginNameAvailable;
	}

	public void setLoginNameAvailable(boolean loginNameAvailable) {
		this.loginNameAvailable = loginNameAvailable;
	}

}
