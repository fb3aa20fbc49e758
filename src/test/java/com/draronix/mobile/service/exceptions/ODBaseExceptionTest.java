package com.draronix.mobile.service.exceptions;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** An exception's errors are its own: one added to one exception is not reported by another. */
public class ODBaseExceptionTest {

	@Test
	public void anErrorAddedToOneExceptionStaysWithIt() {
		ODSystemException declined = new ODSystemException("");
		declined.getErrors().add(new ODError("E1", "Card declined"));
		assertEquals("Card declined", declined.getErrorMsg());
		assertEquals("", new ODSystemException("").getErrorMsg());
	}
}
