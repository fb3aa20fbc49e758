// Stand-in for com.belnevio.RootLog (outside device-security SDK code, not in the repo, not served by any registry).
// The result of a root check: the status it computed.
package com.belnevio;

public class RootLog {

	private final String rootStatus;

	public RootLog(String rootStatus) {
		this.rootStatus = rootStatus;
	}

	public String getRootStatus() {
		return rootStatus;
	}
}
