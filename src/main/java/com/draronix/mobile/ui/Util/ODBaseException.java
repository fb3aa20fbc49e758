package com.draronix.mobile.ui.Util;

import com.draronix.mobile.service.exceptions.ODError;
import com.draronix.mobile.service.util.SafeConvert;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Keeps its own cause field, separate from Throwable's. The error, warning and info lists default
 * to empty ones of its own.
 */
public abstract class ODBaseException extends Exception {

	private static final long serialVersionUID = 1L;

	public abstract String getErrorKeyPrefix();

	private ODErrors errors =  new ODErrors();
	
	private ODErrors warnings =  new ODErrors();
	
	private ODErrors infos =  new ODErrors();

	/**
	 * No constructor passes cause to super, so the getCause override below is the only way to read
	 * it.
	 */
	private Throwable cause = null;
	private String errorSource;
	private String errorCode;

	public ODBaseException() {
	}

	public ODBaseException(String msg) {
		super(msg);
	}

	public ODBaseException(String errorSource, String errorCode, String msg,
			Throwable cause) {
		super(msg);
		this.cause = cause;
		this.errorSource = errorSource;
		this.errorCode = errorCode;
	}

	public ODBaseException(String errorSource, String errorCode, String msg) {
		super(msg);
		this.errorSource = errorSource;
		this.errorCode = errorCode;
	}
	public ODBaseException(String errorSource, String errorCode,  ODErrors aErrors, String msg) {
		super(msg);
		this.errorSource = errorSource;
		this.errorCode = errorCode;
		this.errors = aErrors;
	}
	public ODBaseException(String errorSource, String errorCode,  String msg,
			Throwable cause, ODErrors errors) {
		super(msg);
		this.cause = cause;
		this.errorSource = errorSource;
		this.errorCode = errorCode;
		this.errors = errors;
	}
	

	/**
	 * constructor
	 * 
	 * @param msg
	 *            error message
	 * @param cause
	 *            adapted throwable
	 */
	public ODBaseException(String msg, Throwable cause) {
		super(msg);
		this.cause = cause;
	}
	
	public ODBaseException(String aMessage, ODErrors aErrors) {
		this(aMessage);
		this.errors = aErrors;
	}

	/**
	 * get adapted cause
	 * 
	 * @return cause of exception
	 */
	public Throwable getCause() {
		return cause;
	}

	/**
	 * @return String string representation of exception
	 */
	public String getMessage() {
		
		// With a cause set, returns this message if it is non-empty and the cause's message if it
		// is "" or null.
		String message = "";
		try {
			Throwable throwable = getCause();
			if (throwable == null) {
				return super.getMessage();
			} else {
				StringBuffer buffer = new StringBuffer();
				if (super.getMessage() != null && !super.getMessage().equals("")) {
					buffer.append(super.getMessage());
				} else {
					buffer.append(throwable.getMessage());
				}
				message = buffer.toString();
			}
		} catch (Exception e) {
		
		}
		return message;
		
	}

	public String getErrorCode() {
		return this.errorCode;
	}

	/**
	 * Prints this stack trace followed by the stack trace of the adapted cause.
	 */
	public void printStackTrace() {
		super.printStackTrace();
	}

	/**
	 * Prints this stack trace followed by the stack trace of the adapted cause.
	 */
	public void printStackTrace(PrintStream s) {
		super.printStackTrace(s);
	}

	/**
	 * Prints this stack trace followed by the stack trace of the adapted cause.
	 */
	public void printStackTrace(PrintWriter s) {
		super.printStackTrace(s);
	}
	
	/**
	 * The code falls back to the first error's code. With a non-blank prefix, code "42" on
	 * ODSystemException gives "error.com.draronix.mobile.ui.Util.ODSystemException.42". With a
	 * blank prefix, only the code is returned.
	 */
	public String getErrorKey() {
		String errorCodeStr = ((this.errorCode != null && this.errorCode
				.length() > 0) ? this.errorCode : "");
		if (errorCodeStr == null || errorCodeStr.length() == 0) {
			ODError error = this.getFirstError();
			if (error != null) {
				errorCodeStr = error.getErrorCode();
			} else {
				errorCodeStr =  "";
			}
		}

		String errorKeyPrefix = SafeConvert.convertToStringNotNull(this.getErrorKeyPrefix(), "");
		if (errorKeyPrefix.trim().length() == 0) {
			return errorCodeStr;
		}
		return new StringBuffer("error.").append(this.getErrorKeyPrefix())
				.append(".").append(errorCodeStr).toString();
	}

	/**
	 * Uses e's prefix and er's code, not this exception's. er must not be null.
	 */
	public String getErrorKey(ODBaseException e, ODError er) {
		String errorCodeStr = (er.getErrorCode() != null
				&& er.getErrorCode().length() > 0 ? er.getErrorCode() : "");
		return new StringBuffer("error.").append(e.getErrorKeyPrefix())
				.append(".").append(errorCodeStr).toString();
	}

	/**
	 * Falls back to the first error's message when getMessage is null or empty.
	 */
	public String getErrorMsg() {
		String errMsg = getMessage();
		if (errMsg == null || errMsg.length() <= 0) {
		
			ODError error = this.getFirstError();
			if (error != null) {
				errMsg = error.getMessage();
			} 
		}

		return errMsg;
	}
	
	
	
	private ODError getFirstError() {
		if (this.errors != null) {
			ArrayList<ODError> errorList = this.errors.getErrors();
			if (errorList != null && errorList.size() > 0) {
				return (ODError) errorList.get(0);
			}
		}
		return null;
	}

	

	
	/**
	 * Also true for the default empty list. Check getErrors().isEmpty() to see whether
	 * anything was added.
	 */
	public boolean hasErrors() {
		return this.errors != null;
	}

	public boolean hasWarnings() {
		return this.warnings != null;
	}
	
	public boolean hasInfos() {
		return this.infos != null;
	}
	
	public ODErrors getErrors() {
		return this.errors;
	}
	
	public ODErrors getInfos() {
		return this.infos ;
	}

	
	public ODErrors getWarnings() {
		return this.warnings;
	}
	
	public void setErrors(ODErrors errors) {
		this.errors = errors ;
	}
	
	public void setInfos(ODErrors infos) {
		this.infos = infos;
	}
	
	public void setWarnings(ODErrors warnings) {
		this.warnings = warnings;
	}
	
	public void setErrorCode(String err) {
		this.errorCode = err;
	}
	  
	  public String getErrorSource() 
	  { 
	    return this.errorSource;
	  }
	

	/**
	 * These strings must match the setter names below if the setters are renamed.
	 */
	public static String methodName4setErrors() {
		return "setErrors";
	}
	public static String methodName4setInfos () {
		return "setInfos";
	}
	public static String methodName4setWarnings() {
		return "setWarnings";
	}

}
