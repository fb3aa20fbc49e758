package com.draronix.mobile.service.exceptions;

import java.io.Serializable;

/**
 * Simple object holding the details of a single error.
 * 
 */
public class ODError implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id = null;

	private String message = null;

	private String[] params = null;

	private String errorCode = null;

	/**
	 * Create error with all information directly in one bean.
	 * 
	 * @param aId
	 *            an id
	 * @param aMessage
	 *            message
	 * @param aParams
	 *            the params
	 * @param aErrorCode
	 *            the errorCode
	 */
	public ODError(final String aId, final String aMessage, final String[] aParams,
			final String aErrorCode) {
		super();
		id = aId;
		message = aMessage;
		// The array is stored by reference, so later changes to the caller's array show up here.
		params = aParams;
		this.errorCode = aErrorCode;
	}

	/**
	 * Constructor with only an id.
	 * 
	 * @param aId
	 *            the id
	 */
	public ODError(final String aId) {
		// The short constructors reuse the id as the error code, so new ODError("x") has errorCode
		// "x".
		this(aId, null, null, aId);
	}

	/**
	 * Constructor with an id and a message.
	 * 
	 * @param aId
	 *            the id
	 * @param aMessage
	 *            the message
	 */
	public ODError(final String aId, final String aMessage) {
		this(aId, aMessage, null, aId);
	}

	/**
	 * Constructor with an id, a message and params.
	 * 
	 * @param aId
	 *            the id
	 * @param aMessage
	 *            the message
	 * @param aParams
	 *            the params
	 */
	public ODError(final String aId, final String aMessage, final String[] aParams) {
		this(aId, aMessage, aParams, aId);
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param aId
	 *            the id to set
	 */
	public void setId(final String aId) {
		this.id = aId;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param aMessage
	 *            the message to set
	 */
	public void setMessage(final String aMessage) {
		this.message = aMessage;
	}

	/**
	 * @return the params
	 */
	public String[] getParams() {
		return params;
	}

	/**
	 * @param aParams
	 *            the params to set
	 */
	public void setParams(final String[] aParams) {
		this.params = aParams;
	}

	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * @param aErrorCode
	 *            the errorCode to set
	 */
	public void setErrorCode(final String aErrorCode) {
		this.errorCode = aErrorCode;
	}
}
