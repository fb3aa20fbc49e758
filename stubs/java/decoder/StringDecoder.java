// Stand-in for decoder.StringDecoder (outside SDK code, not in the repo, not served by any registry).
// Hands back its input unchanged: it decodes nothing.
package decoder;

public final class StringDecoder {

	private StringDecoder() {
	}

	public static String decodeInterned(String encoded, char keyA, char index) {
		return encoded;
	}

	public static String decodeString(String encoded, char keyA, char keyB, char index) {
		return encoded;
	}
}
