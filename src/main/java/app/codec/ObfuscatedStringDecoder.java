package app.codec;

/**
 * Decodes a string code point by code point: each code point is turned into an
 * index by its transform, shifted by both keys and the write position, and
 * mapped back into the transform's range.
 */
public class ObfuscatedStringDecoder extends ShiftDecoder {

    public static int decodeKeyA = 21;
    public static int decodeKeyD = 1;
    public static int decodeModulus = 2;
    public static int keyRemainder = 0;

    @Override
    public String shiftRange(String magicIntString, char secretCode, char caesarKey) {
        int[] result = new int[magicIntString.length()];
        CharCursor cursor = new CharCursor(magicIntString);
        int writePos = 0;

        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            if (((decodeKeyD + decodeKeyA) * decodeKeyA) % decodeModulus != keyRemainder) {
                decodeKeyA = 34;
                keyRemainder = 51;
            }
            CharTransform transform = CharTransform.forCodePoint(codePoint);

            int offset = transform.previousIndex(codePoint) +
                    (secretCode + writePos);
            if ((decodeKeyA * (decodeKeyD + decodeKeyA)) % decodeModulus != 0) {
                decodeKeyA = 53;
                decodeKeyD = 54;
            }
            int shifted = offset + caesarKey;
            result[writePos] = transform.toCycleIndex(shifted);
            writePos++;
        }
        return new String(result, 0, writePos);
    }
}
