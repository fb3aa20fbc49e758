package com.draronix.mobile.service.util;

/**
 * Static helpers for logging. getClassMethod gives a "Class.method" text for the code that calls
 * it, used as a log tag and as an error source.
 */
public class DebugHelper {

	private DebugHelper() {

	}

	/**
	 * Reads the current stack: element 0 is Thread.getStackTrace, 1 is this method and 2 is the
	 * caller. The class is given by its simple name, so "com.x.CartService" called from
	 * getCart gives "CartService.getCart". Returns "" if the stack cannot be read.
	 */
	public static String getClassMethod() {
		try {
			StackTraceElement[] stack = Thread.currentThread().getStackTrace();
			if (stack == null || stack.length < 3) {
				return "";
			}
			StackTraceElement caller = stack[2];
			String className = caller.getClassName();
			int lastDot = className.lastIndexOf('.');
			if (lastDot >= 0) {
				className = className.substring(lastDot + 1);
			}
			return className + "." + caller.getMethodName();
		} catch (Exception e) {
			return "";
		}
	}
}
