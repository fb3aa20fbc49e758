package com.draronix.mobile.ui.Util;

import java.io.Serializable;

/**
 * Base JSON data object.
 */
public class BaseJSON implements Serializable {

	/**
	 * Keep this value unchanged so that previously serialized instances still deserialize.
	 */
	private static final long serialVersionUID = -3512897033332557030L;

	/**
	 * OK Code.
	 */
	public static final String OK = "0";

	/**
	 * Backend System Down Code.
	 */
	public static final String BACKEND_DOWN = "1";

	/**
	 * System Code.
	 */
	public static final String SYSTEM_ERROR = "2";

	/**
	 * App Error Code.
	 */
	public static final String APP_ERROR = "3";

	/**
	 * Version Check Failed Code.
	 */
	public static final String VERSION_CHECK_FAILED = "4";

	/**
	 * Session expired Code.
	 */
	public static final String SESSION_EXPIRED = "5";

	/**
	 * Login required Code.
	 */
	public static final String LOGIN_REQUIRED = "6";

	/**
	 * Zipcode Login required Code.
	 */
	public static final String ZIP_LOGIN_REQUIRED = "7";
	
	/**
	 * Zipcode Login required Client Code.
	 */
	public static final String ZIP_LOGIN_REQUIRED_CLIENT = "POSTAL";
	
	/**
	 * Back Order Code.
	 */
	public static final String CART_BACK_ORDER = "10";
	
	/**
	 * WLR Login required Code.
	 */
	public static final String WLR_LOGIN_REQUIRED = "20";

	/**
	 * Network error in app (when cannot connect to host).
	 */
	public static final String NETWORK_ERROR = "NO_NETWORK";

	/** Tokenization error code. */
	public static final String TOKENIZATION_ERROR = "00100";

	/** Second tokenization error code. */
	public static final String TOKENIZATION_ERROR_2 = "00200";

	/** Boolean representing whether the intended http request was success. */
	private boolean success;

	/** Mobile version info values. */
	private MobileVersionInfo versionInfo;

	/** List of errorMessages. */
	private String[] errorMessages = {};

	/** Single error code. */
	private String errorCode = "";

	/** Credit card types we accept. */
	public static final String[] ACCEPT_CREDIT={ "F0", "F1", "F5", "F6"};


	/**
	 * @return boolean
	 */
	public boolean isSuccess() {
		return success;
	}


	/**
	 * @param pSuccess bool
	 */
	public void setSuccess(boolean pSuccess) {
		this.success = pSuccess;
	}


	/**
	 * @return str[]
	 */
	public String[] getErrorMessages() {
		// Returns the stored array itself, so callers that change its elements change this object.
		return errorMessages;
	}


	/**
	 * @param pErrorMessages string[]
	 */
	public void setErrorMessages(String[] pErrorMessages) {
		// Stores the given reference as is. Null is accepted and then replaces the empty default.
		this.errorMessages = pErrorMessages;
	}


	/**
	 * @return str
	 */
	public String getErrorCode() {
		return errorCode;
	}


	/**
	 * @param pErrorCode str
	 */
	public void setErrorCode(String pErrorCode) {
		this.errorCode = pErrorCode;
	}


	/**
	 * @return mVInfo
	 */
	public MobileVersionInfo getVersionInfo() {
		return versionInfo;
	}


	/**
	 * @param pVersionInfo mVInfo
	 */
	public void setVersionInfo(MobileVersionInfo pVersionInfo) {
		this.versionInfo = pVersionInfo;
	}

	/**
	 * Constuctor.
	 */
	public BaseJSON() {
		
		// Defaults give readers a non-null versionInfo, an empty errorMessages array and an empty
		// errorCode until a setter overrides them.
		success = false;
		versionInfo = new MobileVersionInfo();
	
	}

}
