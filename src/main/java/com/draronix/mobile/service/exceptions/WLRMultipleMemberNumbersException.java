/*
 * Only the implicit no-argument constructor exists; its key prefix is its own class name.
 */
package com.draronix.mobile.service.exceptions;

public class WLRMultipleMemberNumbersException extends ODApplicationException{

	private static final long serialVersionUID = 1L;

}
