// Stand-in for com.belnevio.DeviceAccessListener (outside device-security SDK code, not in the repo, not served by any registry).
// Callers only create and pass it on.
package com.belnevio;

public class DeviceAccessListener {
}
