package com.draronix.mobile.service.exceptions;

import com.draronix.mobile.service.util.SafeConvert;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Base exception of the app. Exceptions that carry detailed error
 * information extend from this exception.
 * 
 * @see ODErrors
 */
public abstract class ODBaseException extends Exception {

	private static final long serialVersionUID = 1L;

	/** the attached errors */
	private ODErrors errors = new ODErrors();
	/** the attached warnings */
	private ODErrors warnings = new ODErrors();
	/** the attached infos */
	private ODErrors infos = new ODErrors();

	private Throwable cause = null;

	/** the error code */
	private String errorCode;
	/** the errorSource */
	private String errorSource;

	public ODBaseException() {
		super();
	}

	/**
	 * Class constructors
	 * 
	 * @param aMessage
	 */
	public ODBaseException(final String aMessage) {
		super(aMessage);
	}

	/**
	 * The cause is kept in this class's own field, and getCause below returns it.
	 */
	public ODBaseException(final String aMessage, final Throwable cause) {
		super(aMessage);
		this.cause = cause;
	}

	public ODBaseException(final String aMessage, final ODErrors aErrors) {
		this(aMessage);
		errors = aErrors;
	}

	public ODBaseException(final String errorSource, final String errorCode,
			final ODErrors errors, final String message) {
		super(message);
		this.errorSource = errorSource;
		this.errorCode = errorCode;
		this.errors = errors;
	}

	public ODBaseException(final String errorSource, final String errorCode,
			final String message) {
		super(message);
		this.errorSource = errorSource;
		this.errorCode = errorCode;
	}

	public ODBaseException(final String errorSource, final String errorCode,
			final String message, final Throwable cause) {
		super(message);
		this.cause = cause;
		this.errorSource = errorSource;
		this.errorCode = errorCode;
	}

	public ODBaseException(final String errorSource, final String errorCode,
			final String message, final Throwable cause, final ODErrors errors) {
		super(message);
		this.cause = cause;
		this.errorSource = errorSource;
		this.errorCode = errorCode;
		this.errors = errors;
	}

	@Override
	public Throwable getCause() {
		return cause;
	}

	@Override
	public String getMessage() {
		String s = "";

		// When a cause exists and this message is null or empty, the cause's message is used.
		try {
			Throwable cause = getCause();

			if (cause == null) {
				s = super.getMessage();
			} else {
				StringBuffer msg = new StringBuffer();

				if (super.getMessage() != null && !(super.getMessage().equals(""))) {
					msg.append(super.getMessage());
				} else {
					msg.append(cause.getMessage());
				}

				s = msg.toString();
			}
		} catch (Exception e) {
			// use empty string
		}

		return s;
	}

	public String getErrorCode() {
		return errorCode;
	}

	@Override
	public void printStackTrace() {
		super.printStackTrace();
	}

	@Override
	public void printStackTrace(PrintStream s) {
		super.printStackTrace(s);
	}

	@Override
	public void printStackTrace(PrintWriter pw) {
		super.printStackTrace(pw);
	}

	/**
	 * @return the prefix used in error keys
	 */
	public abstract String getErrorKeyPrefix();

	/**
	 * Builds the error key from the key prefix and the error code.
	 * 
	 * @return the errorKey
	 */
	public String getErrorKey() {
		// An explicit errorCode wins. Otherwise the code of the first attached error is used, and
		// with neither the code stays "".
		String resultErrorCode = "";
		// priority order for the setting of the error code
		if (this.errorCode != null && this.errorCode.length() > 0) {
			resultErrorCode = this.errorCode;
		} else {
			final ODError error = getFirstError();
			if (error != null) {
				resultErrorCode = error.getErrorCode();
			}
		}
		// A blank prefix yields the bare code. Otherwise the key is "error." + prefix + "." +
		// code, so prefix "a.B" with code "E1" gives "error.a.B.E1".
		final String result = SafeConvert
				.convertToStringNotNull(getErrorKeyPrefix(), "").trim()
				.length() == 0 ? resultErrorCode : "error." + getErrorKeyPrefix()
				+ "." + resultErrorCode;

		return result;
	}

	/**
	 * Builds the error key from the given exception's key prefix and the
	 * given error's code.
	 * 
	 * @return the errorKey
	 */
	public String getErrorKey(final ODBaseException odbe, final ODError oderror) {
		String resultErrorCode = "";
		if (oderror.getErrorCode() != null
				&& oderror.getErrorCode().length() > 0) {
			resultErrorCode = oderror.getErrorCode();
		}
		final String result = "error." + odbe.getErrorKeyPrefix() + "."
				+ resultErrorCode;
		return result;
	}

	/**
	 * Returns the message, or the first error's message if there is none.
	 * 
	 * @return errorMsg string
	 */
	public String getErrorMsg() {
		String result = this.getMessage();
		// Falls back to the first error's message only when the message is null or empty. That
		// message may itself be null.
		if (result == null || result.length() <= 0) {
			final ODError error = getFirstError();
			if (error != null) {
				result = error.getMessage();
			}
		}
		return result;
	}

	/**
	 * Check for the first error within the errors arraylist
	 * 
	 * @return the first error, or null if not available
	 */
	private ODError getFirstError() {
		// Returns null when there is no container or it holds no entries.
		ODError result = null;
		if (this.errors != null) {
			final ArrayList<ODError> err = this.errors.getErrors();
			if (err != null && err.size() > 0) {
				result = err.get(0);
			}
		}
		return result;
	}

	/**
	 * @return the name of the setter of errors
	 */
	public static String methodName4setErrors() {
		// These strings must match the setter names below. Renaming a setter without changing them
		// breaks any caller that looks the setter up by name.
		return "setErrors";
	}

	/**
	 * @return the name of the setter of infos
	 */
	public static String methodName4setInfos() {
		return "setInfos";
	}

	/**
	 * @return the name of the setter of warnings
	 */
	public static String methodName4setWarnings() {
		return "setWarnings";
	}

	/**
	 * Check if an errors container is set
	 * 
	 * @return boolean
	 */
	public boolean hasErrors() {
		// Checks only that a container is present, not that it holds entries. The defaults are
		// non-null.
		return (this.errors != null);
	}

	/**
	 * Check if a warnings container is set
	 * 
	 * @return boolean
	 */
	public boolean hasWarnings() {
		return (this.warnings != null);
	}

	/**
	 * Check if an infos container is set
	 * 
	 * @return boolean
	 */
	public boolean hasInfos() {
		return (this.infos != null);
	}

	public ODErrors getErrors() {
		return errors;
	}

	public ODErrors getInfos() {
		return infos;
	}

	public ODErrors getWarnings() {
		return warnings;
	}

	public void setErrors(ODErrors errors) {
		this.errors = errors;
	}

	public void setInfos(ODErrors errors) {
		this.infos = errors;
	}

	public void setWarnings(ODErrors errors) {
		this.warnings = errors;
	}

	public void setErrorCode(String err) {
		this.errorCode = err;
	}

	public String getErrorSource() {
		return errorSource;
	}

}
