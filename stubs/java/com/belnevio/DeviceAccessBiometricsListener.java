// Stand-in for com.belnevio.DeviceAccessBiometricsListener (outside device-security SDK code, not in the repo, not served by any registry).
// Callers only pass it on.
package com.belnevio;

public interface DeviceAccessBiometricsListener {
}
