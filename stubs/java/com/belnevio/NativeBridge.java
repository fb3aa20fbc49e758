// Stand-in for com.belnevio.NativeBridge (outside device-security SDK code, not in the repo, not served by any registry).
// The real class reaches a native library; this stand-in has none, so every call answers "failed" (-1, 0 or null).
package com.belnevio;

public final class NativeBridge {

	private NativeBridge() {
	}

	public static int sa01(String clientId, String clientSecret, String a, String b, String c, String d, String e, String f, String g, String h, String i) { return -1; }
	public static int sa02(String clientId, String firstField, String secondField, String thirdField, String xorKey, String hMACKey, String label, String extra) { return -1; }
	public static int sa03(String hash, String keyword) { return -1; }
	public static int sa05(String key, byte[] data, int length) { return -1; }
	public static int sa06(String request) { return -1; }
	public static byte[] sa07(String input) { return null; }
	public static int sa08(String keyword) { return -1; }
	public static int sa09(String key, byte[] data, int length) { return -1; }
	public static int sa10(String value) { return -1; }
	public static byte[] sa11(String input) { return null; }
	public static int sa12(String input) { return 0; }
	public static double sa16() { return 0d; }
	public static int sa17() { return -1; }
	public static int sa18(boolean param, String[] data, String extra) { return -1; }
	public static int sa19() { return -1; }
	public static int sa20(boolean param, String extra) { return -1; }
	public static int sb01(String value) { return -1; }
	public static byte[] uj01() { return null; }
	public static int uj02(int status) { return -1; }
	public static String[] uj03(String first, String second, int ts) { return null; }
}
