// Stand-in for app.codec.ShuffledCipherStage (outside SDK code, not in the repo, not served by any registry).
// Hands back its input unchanged: it decodes nothing.
package app.codec;

public class ShuffledCipherStage {

	public String decode(String encoded, char secretCode) {
		return encoded;
	}
}
