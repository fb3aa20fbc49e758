// Stand-in for codec.StringCodec (outside SDK code, not in the repo, not served by any registry).
// Hands back its input unchanged: it decodes nothing.
package codec;

public final class StringCodec {

	private StringCodec() {
	}

	public static String decodeInterned(String encoded, char keyA, char index) {
		return encoded;
	}

	public static String decodeString(String encoded, char keyA, char keyB, char index) {
		return encoded;
	}
}
