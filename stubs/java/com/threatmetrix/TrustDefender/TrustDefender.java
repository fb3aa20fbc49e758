// Stand-in for ThreatMetrix's TrustDefender: initialises, but profiles nothing. A profile request
// answers THM_Internal_Error and never calls its end notifier.
package com.threatmetrix.TrustDefender;

public class TrustDefender {

	private static final TrustDefender INSTANCE = new TrustDefender();

	private boolean mInitialised;
	private ProfilingResult mResult = new ProfilingResult(null, THMStatusCode.THM_Internal_Error);

	public static TrustDefender getInstance() {
		return INSTANCE;
	}

	public synchronized THMStatusCode init(Config config) {
		if (mInitialised) {
			return THMStatusCode.THM_Already_Initialised;
		}
		mInitialised = true;
		return THMStatusCode.THM_OK;
	}

	public synchronized THMStatusCode doProfileRequest(ProfilingOptions options) {
		mResult = new ProfilingResult(options.getSessionID(), THMStatusCode.THM_Internal_Error);
		return THMStatusCode.THM_Internal_Error;
	}

	public synchronized ProfilingResult getResult() {
		return mResult;
	}
}
