// Stand-in for ThreatMetrix's ProfilingOptions: the session id and end notifier of a profile.
package com.threatmetrix.TrustDefender;

public class ProfilingOptions {

	private String mSessionID;
	private EndNotifier mEndNotifier;

	public ProfilingOptions setSessionID(String sessionID) {
		mSessionID = sessionID;
		return this;
	}

	public ProfilingOptions setEndNotifier(EndNotifier endNotifier) {
		mEndNotifier = endNotifier;
		return this;
	}

	String getSessionID() {
		return mSessionID;
	}
}
