// Stand-in for com.belnevio.InMobileException (outside device-security SDK code, not in the repo, not served by any registry).
// The SDK's checked exception: an error code, a message and a JSON description.
package com.belnevio;

public class InMobileException extends Exception {

	private final String errorCode;
	private final String jsonString;

	public InMobileException(String errorCode, String message, String jsonString) {
		super(message);
		this.errorCode = errorCode;
		this.jsonString = jsonString;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getJsonString() {
		return jsonString;
	}
}
