// Stand-in for app.codec.ShuffledCipherStageTwo (outside SDK code, not in the repo, not served by any registry).
// Hands back its input unchanged: it decodes nothing.
package app.codec;

public class ShuffledCipherStageTwo {

	public String decode(String encoded, char secretCode, char caesarKey) {
		return encoded;
	}
}
