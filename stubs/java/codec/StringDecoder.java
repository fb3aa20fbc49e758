// Stand-in for codec.StringDecoder (outside SDK code, not in the repo, not served by any registry).
// Hands back its input unchanged: it decodes nothing.
package codec;

public final class StringDecoder {

	private StringDecoder() {
	}

	public static String decode(String encoded, char keyA, char index) {
		return encoded;
	}

	public static String decodeInterned(String encoded, char keyA, char index) {
		return encoded;
	}

	public static String decodeShort(String encoded, char keyA, char index) {
		return encoded;
	}

	public static String decodeLong(String encoded, char keyA, char keyB, char index) {
		return encoded;
	}

	public static String decodeString(String encoded, char keyA, char keyB, char index) {
		return encoded;
	}

	public static String decodeWithKey(String encoded, char keyA, char keyB, char index) {
		return encoded;
	}

	public static String decode_interned(String encoded, char keyA, char index) {
		return encoded;
	}

	public static String decode_extended(String encoded, char keyA, char keyB, char index) {
		return encoded;
	}
}
