package com.draronix.mobile.service.base;

import java.io.Serializable;

/**
 * Base of the response payloads. It carries the success flag, error code, error messages and
 * version info.
 */
public class BaseJSON implements Serializable {

	private static final long serialVersionUID = -3512897033332557030L;

	/**
	 * Codes are compared against errorCode as strings, so use equals rather than ==. The values
	 * are not contiguous, for example "20".
	 */
	public final static String OK                  = "0";
	public final static String BACKEND_DOWN        = "1";
	public final static String SYSTEM_ERROR        = "2";
	public final static String APP_ERROR           = "3";
	public final static String VERSION_CHECK_FAILED = "4";
	public final static String SESSION_EXPIRED       = "5";
	public final static String LOGIN_REQUIRED        = "6";
	public final static String ZIP_LOGIN_REQUIRED    = "7";
	public final static String WLR_LOGIN_REQUIRED    = "20";
	// this state is only available on client side
	public final static String ZIP_LOGIN_REQUIRED_CLIENT = "POSTAL";
	// this is not really an error code, it's just the topic value
	public final static String NETWORK_ERROR           = "NO_NETWORK";

	/**
	* if the account has payment restriction, a list of allowed payment types is specified in the paymentRestriction field
	* if they are of the following values, the account can pay by credit
	*/
	public final static String[] ACCEPT_CREDIT = {"F0", "F1", "F5", "F6"};

	// this must be set each time JSON object is returned
	private boolean success = false;

	/**
	 * An empty array rather than null, so callers can loop over it without a null check until a
	 * setter replaces it.
	 */
	private String[] errorMessages = new String[]{};

	// errorCode, is only filled in if success = false
	// errorCodes are retrieved using the constant variables of this class.
	private String errorCode = "";

	/**
	 * Each instance gets its own MobileVersionInfo, with empty strings and mustUpgrade false.
	 */
	private MobileVersionInfo versionInfo = new MobileVersionInfo();

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String[] getErrorMessages() {
		return errorMessages;
	}

	public void setErrorMessages(String[] errorMessages) {
		this.errorMessages = errorMessages;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public MobileVersionInfo getVersionInfo() {
		return versionInfo;
	}

	public void setVersionInfo(MobileVersionInfo versionInfo) {
		this.versionInfo = versionInfo;
	}

}
