// Stand-in for com.belnevio.WhiteboxPolicy (outside device-security SDK code, not in the repo, not served by any registry).
// The policies a request can be checked against.
package com.belnevio;

public enum WhiteboxPolicy {
	ROOT, ROOT_HIDDEN, ROOTCLOAK, MALWARE, GPS, WIFI;

	public static String toString(WhiteboxPolicy policy) {
		return policy == null ? "" : policy.name();
	}
}
