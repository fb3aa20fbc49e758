// Stand-in for com.belnevio.InMobileStringObjectMapCallback (outside device-security SDK code, not in the repo, not served by any registry).
package com.belnevio;

public interface InMobileStringObjectMapCallback {

	void onComplete(java.util.Map<String, Object> result, InMobileException e);
}
