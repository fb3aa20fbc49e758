// Stand-in for app.codec.CodePointMapper (outside SDK code, not in the repo, not served by any registry).
// The base of the code-point mappers; it maps nothing itself.
package app.codec;

public abstract class CodePointMapper {

	public abstract boolean isSupplementary(int codePoint);

	public abstract int getPlaneSize();

	public abstract int toPlaneOffset(int codePoint);

	public abstract int toCodePoint(int shiftedOffset);
}
