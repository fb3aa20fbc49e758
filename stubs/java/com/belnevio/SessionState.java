// Stand-in for com.belnevio.SessionState (outside device-security SDK code, not in the repo, not served by any registry).
package com.belnevio;

public final class SessionState {

	private SessionState() {
	}

	/** No session was started by the SDK here, so the value is 0. */
	public static int currentValue() {
		return 0;
	}
}
