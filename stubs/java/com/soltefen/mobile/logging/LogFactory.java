// Stand-in for com.soltefen.mobile.logging.LogFactory (outside session-capture SDK code, not in the repo, not served by any registry).
package com.soltefen.mobile.logging;

public final class LogFactory {

	private LogFactory() {
	}

	public static Logger getLogger(Class<?> owner) {
		return new Logger();
	}
}
