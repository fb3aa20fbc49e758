// Stand-in for ThreatMetrix's ProfilingOptions: the session id of a profile.
package com.threatmetrix.TrustDefender;

public class ProfilingOptions {

	private String mSessionID;

	public ProfilingOptions setSessionID(String sessionID) {
		mSessionID = sessionID;
		return this;
	}

	public ProfilingOptions setEndNotifier(EndNotifier endNotifier) {
		return this;
	}

	String getSessionID() {
		return mSessionID;
	}
}
