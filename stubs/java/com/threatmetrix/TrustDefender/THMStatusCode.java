// Stand-in for ThreatMetrix's THMStatusCode: the statuses the stand-in SDK answers.
package com.threatmetrix.TrustDefender;

public enum THMStatusCode {
	THM_OK("Okay"),
	THM_Already_Initialised("Already initialised"),
	THM_Internal_Error("Profiling is not available");

	private final String mDesc;

	THMStatusCode(String desc) {
		mDesc = desc;
	}

	public String getDesc() {
		return mDesc;
	}
}
