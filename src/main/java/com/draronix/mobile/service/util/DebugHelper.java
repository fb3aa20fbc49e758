package com.draronix.mobile.service.util;

/**
 * Static helpers for logging. getClassMethod gives a "Class.method" text for the code that calls
 * it, used as a log tag and as an error source.
 */
public class DebugHelper {

	private DebugHelper() {

	}

	/**
	 * Reads the current stack: the caller is the element after this method, whose place depends
	 * on how many frames the runtime puts above it. The class is given by its simple name, so
	 * "com.x.CartService" called from getCart gives "CartService.getCart". Returns "" if the stack
	 * cannot be read.
	 */
	public static String getClassMethod() {
		try {
			StackTraceElement[] stack = Thread.currentThread().getStackTrace();
			if (stack == null) {
				return "";
			}
			int self = 0;
			while (self < stack.length && !DebugHelper.class.getName().equals(stack[self].getClassName())) {
				self++;
			}
			if (self + 1 >= stack.length) {
				return "";
			}
			StackTraceElement caller = stack[self + 1];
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
