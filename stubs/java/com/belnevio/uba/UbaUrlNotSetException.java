// Stand-in for com.belnevio.uba.UbaUrlNotSetException (outside device-security SDK code, not in the repo, not served by any registry).
package com.belnevio.uba;

import com.belnevio.InMobileException;

public class UbaUrlNotSetException extends InMobileException {

	public UbaUrlNotSetException(String errorCode, String message, String jsonString) {
		super(errorCode, message, jsonString);
	}
}
