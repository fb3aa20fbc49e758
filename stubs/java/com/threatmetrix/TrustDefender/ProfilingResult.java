// Stand-in for ThreatMetrix's ProfilingResult: the session id and status of the last profile.
package com.threatmetrix.TrustDefender;

public class ProfilingResult {

	private final String mSessionID;
	private final THMStatusCode mStatus;

	ProfilingResult(String sessionID, THMStatusCode status) {
		mSessionID = sessionID;
		mStatus = status;
	}

	public String getSessionID() {
		return mSessionID;
	}

	public THMStatusCode getStatus() {
		return mStatus;
	}
}
