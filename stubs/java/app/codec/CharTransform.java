// Stand-in for app.codec.CharTransform (outside SDK code, not in the repo, not served by any registry).
// The base of the code-point transforms. It picks no transform, so nothing built on it decodes.
package app.codec;

public abstract class CharTransform {

	public abstract boolean isValidAscii(int codePoint);

	public abstract int previousIndex(int codePoint);

	public abstract int toCycleIndex(int index);

	public abstract int maxCycleValue();

	/** Stand-in: no transform is picked, as no decoding is provided here. */
	public static CharTransform forCodePoint(int codePoint) {
		throw new UnsupportedOperationException("stand-in: no decoding");
	}
}
