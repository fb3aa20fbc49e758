// Stand-in for app.codec.ShiftDecoder (outside SDK code, not in the repo, not served by any registry).
// Only the shape its subclass overrides; it decodes nothing.
package app.codec;

public abstract class ShiftDecoder {

	public abstract String shiftRange(String magicIntString, char secretCode, char caesarKey);
}
