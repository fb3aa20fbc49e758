/*
 * System exception for network failures, reusing ODSystemException's fixed key prefix and its
 * error keys.
 */
package com.draronix.mobile.service.exceptions;

public class ODNetworkException extends ODSystemException {

	private static final long serialVersionUID = -8915954867457229137L;

	public ODNetworkException(String message) {
		super(message);
	}
	
	public ODNetworkException(String message, Throwable cause) {
		super(message, cause);
	}
	
}
