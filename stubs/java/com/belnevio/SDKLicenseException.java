// Stand-in for com.belnevio.SDKLicenseException (outside device-security SDK code, not in the repo, not served by any registry).
package com.belnevio;

public class SDKLicenseException extends InMobileException {

	public SDKLicenseException(String errorCode, String message, String jsonString) {
		super(errorCode, message, jsonString);
	}
}
