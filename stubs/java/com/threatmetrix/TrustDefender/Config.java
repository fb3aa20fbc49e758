// Stand-in for ThreatMetrix's Config: the org id and context given at init.
package com.threatmetrix.TrustDefender;

import android.content.Context;

public class Config {

	private String mOrgId;
	private Context mContext;

	public Config setOrgId(String orgId) {
		mOrgId = orgId;
		return this;
	}

	public Config setContext(Context context) {
		mContext = context;
		return this;
	}
}
