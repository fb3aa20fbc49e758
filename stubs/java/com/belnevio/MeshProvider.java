// Stand-in for com.belnevio.MeshProvider (outside device-security SDK code, not in the repo, not served by any registry).
// Keeps the device id in memory in place of the SDK's local database.
package com.belnevio;

public final class MeshProvider {

	private static String gdid;

	private MeshProvider() {
	}

	public static synchronized void safePutGdisToLocalDB(String value) {
		gdid = value;
	}

	public static synchronized String safeGetGdisFromLocalDB() {
		return gdid;
	}
}
