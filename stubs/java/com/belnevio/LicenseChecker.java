// Stand-in for com.belnevio.LicenseChecker (outside device-security SDK code, not in the repo, not served by any registry).
// The licence check stays in force: this stand-in holds no licence, so it always refuses.
package com.belnevio;

public final class LicenseChecker {

	private LicenseChecker() {
	}

	public static boolean isUbaProvisioned() {
		return false;
	}
}
