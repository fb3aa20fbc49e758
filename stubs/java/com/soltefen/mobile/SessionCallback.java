// Stand-in for com.soltefen.mobile.SessionCallback (outside session-capture SDK code, not in the repo, not served by any registry).
// The session events the SDK reports.
package com.soltefen.mobile;

import java.util.Map;

public interface SessionCallback {

	void onSessionInitialized();

	void onSessionStarted(Map<String, Object> config);

	void onSessionStopped();

	void onSessionFailed(Throwable errorCause);

	void onSessionWarning(String warningCode);

	void onSessionExcluded(String reason, Map<String, Object> configuration);
}
