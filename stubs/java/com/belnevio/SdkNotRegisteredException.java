// Stand-in for com.belnevio.SdkNotRegisteredException (outside device-security SDK code, not in the repo, not served by any registry).
package com.belnevio;

public class SdkNotRegisteredException extends InMobileException {

	public SdkNotRegisteredException(String errorCode, String message, String jsonString) {
		super(errorCode, message, jsonString);
	}
}
