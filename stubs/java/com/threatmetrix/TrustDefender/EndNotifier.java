// Stand-in for ThreatMetrix's EndNotifier: told when a profile completes.
package com.threatmetrix.TrustDefender;

public interface EndNotifier {

	void complete(ProfilingResult result);
}
