// Stand-in for com.belnevio.InMobileRootLogCallback (outside device-security SDK code, not in the repo, not served by any registry).
package com.belnevio;

public interface InMobileRootLogCallback {

	void onComplete(RootLog log, InMobileException e);
}
