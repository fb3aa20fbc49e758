// Stand-in for app.codec.CharCursor (outside SDK code, not in the repo, not served by any registry).
// Walks a string code point by code point.
package app.codec;

public class CharCursor {

	private final String text;
	private int position;

	public CharCursor(String text) {
		this.text = text == null ? "" : text;
	}

	public boolean hasNext() {
		return position < text.length();
	}

	public int next() {
		int codePoint = text.codePointAt(position);
		position += Character.charCount(codePoint);
		return codePoint;
	}
}
