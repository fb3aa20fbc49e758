/*
 * Subtype of ODSystemException for network failures, such as an unknown host, I/O errors or an
 * empty response body in IOHelper.getData; it inherits the same error-key prefix.
 */
package com.draronix.mobile.ui.Util;

public class ODNetworkException extends ODSystemException {
	private static final long serialVersionUID = -8915954867457229137L;

	public ODNetworkException(String message) {
		super(message);
	}

	public ODNetworkException(String message, Throwable cause) {
		super(message, cause);
	}
}
