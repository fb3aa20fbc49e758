// Stand-in for com.belnevio.MME (outside device-security SDK code, not in the repo, not served by any registry).
// Registration stays in force: this stand-in was never registered, so it always refuses.
package com.belnevio;

public final class MME {

	private static final MME INSTANCE = new MME();

	private MME() {
	}

	public static MME getInstance() {
		return INSTANCE;
	}

	public boolean isRegistered() {
		return false;
	}
}
