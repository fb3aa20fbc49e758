/*
 * Declares no constructors, so only the implicit no-argument one exists.
 */
package com.draronix.mobile.service.exceptions;

public class ODNoCacheException extends ODApplicationException
{
	private static final long serialVersionUID = 1L;

  
}
