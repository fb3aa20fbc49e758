// Stand-in for app.codec.LiteralDecoder (outside SDK code, not in the repo, not served by any registry).
// Hands back its input unchanged: it decodes nothing.
package app.codec;

public final class LiteralDecoder {

	private LiteralDecoder() {
	}

	public static String decode(String encoded, char keyA, char index) {
		return encoded;
	}

	public static String decodeKeyed(String encoded, char keyA, char keyB, char index) {
		return encoded;
	}
}
