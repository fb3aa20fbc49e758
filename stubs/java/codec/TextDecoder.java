// Stand-in for codec.TextDecoder (outside SDK code, not in the repo, not served by any registry).
// Hands back its input unchanged: it decodes nothing.
package codec;

public final class TextDecoder {

	private TextDecoder() {
	}

	public static String decodeInterned(String encoded, char keyA, char index) {
		return encoded;
	}

	public static String decodeString(String encoded, char keyA, char keyB, char index) {
		return encoded;
	}
}
