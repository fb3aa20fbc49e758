// Stand-in for com.soltefen.mobile.logging.Logger (outside session-capture SDK code, not in the repo, not served by any registry).
// Callers only hold one; it remembers the name it logs under.
package com.soltefen.mobile.logging;

public class Logger {

	private final String name;

	Logger(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
