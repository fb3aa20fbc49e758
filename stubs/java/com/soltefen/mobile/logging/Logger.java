// Stand-in for com.soltefen.mobile.logging.Logger (outside session-capture SDK code, not in the repo, not served by any registry).
// Callers only hold one.
package com.soltefen.mobile.logging;

public class Logger {

	Logger() {
	}
}
