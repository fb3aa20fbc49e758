// Stand-in for com.belnevio.tools.Whoami (outside device-security SDK code, not in the repo, not served by any registry).
package com.belnevio.tools;

public final class Whoami {

	private Whoami() {
	}

	/** No protection layer is applied to this build. */
	public static boolean isApplicationProtected() {
		return false;
	}
}
