// Stand-in for ThreatMetrix's Config: the org id and context given at init, which
// the stand-in does not use.
package com.threatmetrix.TrustDefender;

import android.content.Context;

public class Config {

	public Config setOrgId(String orgId) {
		return this;
	}

	public Config setContext(Context context) {
		return this;
	}
}
