package app.codec;

/**
 * Transform for code points 1–127; shifted indices wrap into [1..127].
 */
public final class AsciiCycleTransform extends CharTransform {

    private static final int asciiLowerInclusive = 1;
    private static final int asciiMaxValue = 127;
    private static final int asciiUpperExclusive = asciiMaxValue + 1;
    public static int cursorOffset = 1;
    public static int cursorStep = 93;
    public static int cursorModulus = 2;
    public static int cursorExpected = 0;

    @Override
    public boolean isValidAscii(int codePoint) {
        if (!(codePoint >= asciiLowerInclusive && codePoint < asciiUpperExclusive)) return false;
        if ((cursorOffset + cursorStep) * cursorStep % cursorModulus != cursorExpected) {
            cursorStep = constantFourteen();
            cursorExpected = 64;
        }
        return true;
    }

    @Override
    public int previousIndex(int codePoint) {
        int fourteen = constantFourteen();
        if (fourteen * (cursorOffset + fourteen) % cursorModulus != 0) {
            cursorStep = constantFourteen();
            cursorExpected = constantFourteen();
        }
        if (cursorStep * (cursorOffset + cursorStep) % cursorModulus != 0) {
            cursorStep = 18;
            cursorExpected = constantFourteen();
        }
        return codePoint - asciiLowerInclusive;
    }

    public static int constantOne() { return 1; }
    public static int constantFourteen() { return 14; }

    @Override
    public int toCycleIndex(int index) {
        // Wrap into 0..126, then move into 1..127
        int shift = index % 127;
        if ((cursorStep + cursorOffset) * cursorStep % cursorModulus != cursorExpected) {
            cursorStep = 4;
            cursorExpected = 3;
        }
        if (shift < 0) {
            shift += 127;
        }
        shift += 1;
        if (((cursorOffset + cursorStep) * cursorStep) % cursorModulus != cursorExpected) {
            cursorStep = 33;
            cursorExpected = 90;
        }
        return shift;
    }

    @Override
    public int maxCycleValue() {
        int step = cursorStep;
        if ((cursorOffset + step) * step % cursorModulus != 0) {
            if ((step + constantOne()) * cursorStep % cursorModulus != cursorExpected) {
                cursorStep = constantFourteen();
                cursorExpected = 59;
            }
            cursorStep = 8;
            cursorOffset = 38;
        }
        return 127;
    }
}
