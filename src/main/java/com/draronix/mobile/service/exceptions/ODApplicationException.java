/*
 * Application-level exception whose constructors forward every argument to ODBaseException. It
 * differs from its parent only in the error-key prefix, which is the runtime class name.
 * Subclasses that declare no prefix of their own therefore get separate keys without extra code.
 */
package com.draronix.mobile.service.exceptions;

public class ODApplicationException extends ODBaseException {

	private static final long serialVersionUID = 1L;

	/*
	 * Class constructors
	 */
	public ODApplicationException() {
		super();
	}

	public ODApplicationException(final String message) {

		super(message);

	}

	public ODApplicationException(final String message, final Throwable cause) {

		super(message, cause);

	}

	/*
	 * Alternate constructors
	 */
	public ODApplicationException(final String errorCode, final String message) {
		// With two strings, the first is the error code and the second the message, and the error
		// source is set to "".
		super("", errorCode, message);
	}

	public ODApplicationException(final String errorSource,
			final String errorCode, final String message) {
		super(errorSource, errorCode, message);
	}

	public ODApplicationException(final String errorSource,
			final String errorCode, final ODErrors errors, final String message) {
		super(errorSource, errorCode, errors, message);
	}

	/**
	 * No error code is stored here, so getErrorKey falls back to the code of the first error in
	 * the container.
	 */
	public ODApplicationException(final String aMessage, final ODErrors aErrors) {
		super(aMessage, aErrors);
	}

	public ODApplicationException(final String errorCode, final String message,
			final Throwable cause) {
		// Passes "" as the error source and keeps the cause for getCause and the fallback in
		// getMessage.
		super("", errorCode, message, cause);
	}

	public ODApplicationException(final String errorSource,
			final String errorCode, final String message, final Throwable cause) {
		super(errorSource, errorCode, message, cause);
	}

	public ODApplicationException(final String errorSource,
			final String errorCode, final String message,
			final Throwable cause, final ODErrors errors) {
		super(errorSource, errorCode, message, cause, errors);
	}

	/**
	 * Uses the runtime class, so each subclass gets its own key prefix. For ODNoCacheException
	 * with code "E1", the key is
	 * "error.com.draronix.mobile.service.exceptions.ODNoCacheException.E1".
	 */
	@Override
	public String getErrorKeyPrefix() {
		return this.getClass().getName();
	}

}
