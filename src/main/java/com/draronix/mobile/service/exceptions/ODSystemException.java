/*
 * System-level exception that forwards its constructors to ODBaseException. Constructors given
 * only an error code pass "" as the error source.
 */
package com.draronix.mobile.service.exceptions;

public class ODSystemException extends ODBaseException {

	private static final long serialVersionUID = 1L;

	/*
	 * Class constructors
	 */

	public ODSystemException(final String message) {

		super(message);

	}

	public ODSystemException(final String message, final Throwable cause) {

		super(message, cause);

	}

	public ODSystemException(final String errorCode, final String message,
			final Throwable cause) {
		super("", errorCode, message, cause);
	}

	public ODSystemException(final String errorSource,
			final String errorCode, final String message, final Throwable cause) {
		super(errorSource, errorCode, message, cause);
	}

	/**
	 * Here the first of two strings is the error code, whereas the single-string constructor takes
	 * only the message.
	 */
	public ODSystemException(final String errorCode, final String message) {
		super("", errorCode, message);
	}

	public ODSystemException(final String errorSource,
			final String errorCode, final String message) {
		super(errorSource, errorCode, message);
	}

	@Override
	public String getErrorKeyPrefix() {
		// A fixed class literal, so subclasses share this prefix. With code "E1" the key is
		// "error.com.draronix.mobile.service.exceptions.ODSystemException.E1".
		return ODSystemException.class.getName();
	}
}
