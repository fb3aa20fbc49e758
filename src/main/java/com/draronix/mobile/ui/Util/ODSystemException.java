/*
 * Concrete system-error exception that supplies the error-key prefix ODBaseException needs. Its
 * constructors only forward to the base class, filling errorSource with "" where none is given.
 */
package com.draronix.mobile.ui.Util;

public class ODSystemException extends ODBaseException {
	
	private static final long serialVersionUID = 1L;

	/*
	 * Constructors
	 */

	public ODSystemException(String msg) {
		super(msg);
	}

	public ODSystemException(String msg, Throwable cause) {
		super(msg, cause);
	}

	/**
	 * Three strings plus a cause are read as code, message and cause, with errorSource set to "".
	 */
	public ODSystemException(String errorCode, String msg, Throwable cause) {
		super("", errorCode, msg, cause);
	}

	public ODSystemException(String errorSource, String errorCode, String msg,
			Throwable cause) {
		super(errorSource, errorCode, msg, cause);
	}

	public ODSystemException(String errorCode, String msg) {
		super("", errorCode, msg);
	}

	public ODSystemException(String errorSource, String errorCode, String msg) {
		super(errorSource, errorCode, msg);
	}


	/**
	 * Returns the fixed class name, so subclasses such as ODNetworkException build keys with the
	 * same prefix.
	 */
	@Override
	public String getErrorKeyPrefix() {
		return ODSystemException.class.getName();
	}
}
