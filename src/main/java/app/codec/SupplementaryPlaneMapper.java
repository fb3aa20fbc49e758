package app.codec;

/**
 * Code-point mapper for Supplementary Planes (code points >= 65536).
 */
public final class SupplementaryPlaneMapper extends CodePointMapper {

    private static final int supplementaryBase = 0x1_0000;  // 65536
    private static final int maxCodePoint = 0x10_FFFF + 1;  // 1114112
    private static final int planeSize = 1_048_576;          // 2^20

    @Override
    public boolean isSupplementary(int codePoint) {
        return codePoint >= supplementaryBase && codePoint < maxCodePoint;
    }

    @Override
    public int getPlaneSize() {
        return planeSize;
    }

    @Override
    public int toPlaneOffset(int codePoint) {
        return codePoint - supplementaryBase;
    }

    @Override
    public int toCodePoint(int shiftedOffset) {
        int offset = shiftedOffset % planeSize;
        if (offset < 0) offset += planeSize;
        return supplementaryBase + offset;
    }
}
