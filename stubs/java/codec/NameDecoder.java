// Stand-in for codec.NameDecoder (outside SDK code, not in the repo, not served by any registry).
// Hands back its input unchanged: it decodes nothing.
package codec;

public final class NameDecoder {

	private NameDecoder() {
	}

	public static String decode(String encoded, char keyA, char index) {
		return encoded;
	}

	public static String decodeWithKey(String encoded, char keyA, char keyB, char index) {
		return encoded;
	}
}
