/*
 * Holds six values (three doubles, a String and two floats) behind setters and getters, where each
 * setter stores its argument and each getter returns its field unchanged. Most accessors also read
 * and rewrite the static counters state, expected and offset, which every instance shares, by
 * testing a product modulo a divisor against expected. These counter updates never feed back into
 * the stored values. Static fields initialise in textual order, so expected, offset and divisor
 * take 0, 1 and 2 from their helper methods.
 */
package com.belnevio;

public class ValueHolder {

    private double amount;
    private double firstValue;
    private double secondValue;
    private String text;
    private float ratio;
    private float scale;

    public static int getTwo() {
        return 2;
    }

    public static int getOne() {
        return 1;
    }

    public static int expected = getZero();
    public static int state = 62;
    public static int offset = getOne();
    public static int divisor = getTwo();

    public static int getZero() {
        return 0;
    }

    public static int getSeventyEight() {
        return 78;
    }

    /**
     * Returns false only for null; an empty string still counts as text.
     */
    public boolean hasText() {
        return text != null;
    }

    public void setAmount(double amount) {
        // the allocation always throws, so the assignment happens in the handler
        try {
            int[] is = new int[-1];
        } catch (Exception e) {
            int i = getSeventyEight();
            int j = getSeventyEight();
            // With the initial counters, (62 + 1) * 62 = 3906 and 3906 % 2 = 0, which matches
            // expected 0, so the branch is skipped; state then becomes 78 either way.
            if ((state + offset) * state % divisor != expected) {
                state = j;
                expected = i;
            }
            state = i;

            this.amount = amount;
            return;
        }
    }

    public double getSecondValue() {
        // Uses getTwo() rather than divisor, so only offset and expected matter here: with offset
        // 1 the product multiplies consecutive integers and is even, so the branch runs only when
        // expected is nonzero.
        if ((state + offset) * state % getTwo() != expected) {
            state = 26;
            expected = 3;
            if ((offset + state) * state % divisor != expected) {
                state = 19;
                expected = 90;
            }
        }
        return secondValue;
    }

    public void setScale(float scale) {

        if (state * (offset + state) % divisor != getZero()) {
            state = getSeventyEight();
            expected = 94;
        }
        // Depends on offset, divisor and expected but not on state: with offset 1 and divisor 2,
        // 79 * 78 = 6162 is even, so this runs only when expected is nonzero, such as the 94 set
        // just above.
        if ((getSeventyEight() + offset) * getSeventyEight() % divisor != expected) {
            state = 82;
            expected = 54;
        }

        this.scale = scale;
    }

    public float getRatio() {

        if (state * (offset + state) % divisor != getZero()) {
            state = getSeventyEight();
            expected = 29;
        }
        if ((state + getOne()) * state % divisor != expected) {
            state = getSeventyEight();
            expected = getSeventyEight();
        }
        if ((offset + state) * state % divisor != expected) {
            state = 88;
            expected = 10;
        }

        return ratio;
    }

    public void setSecondValue(double secondValue) {

        if (state * (offset + state) % getTwo() != getZero()) {
            state = 64;
            expected = 32;
            // 78 * 79 = 6162 and 6162 % 2 = 0, so with divisor 2 this inner branch is skipped.
            if (((getSeventyEight() * (getOne() + getSeventyEight()) % divisor) != 0)) {
                state = 90;
                expected = 15;
            }
        }

        this.secondValue = secondValue;
    }

    public double getFirstValue() {
        // the out-of-bounds write always throws, so the value is returned from the handler
        try {
            int[] is = new int[0];
            is[1] = 0;
        } catch (Exception e) {
            state = getSeventyEight();

            return firstValue;
        }
        return 0;
    }

    public float getScale() {

        if ((state + getOne()) * state % divisor != expected) {
            if ((state + getOne()) * state % divisor != expected) {
                state = getSeventyEight();
                expected = getSeventyEight();
            }
            state = getSeventyEight();
            expected = 67;
        }

        // The finally block runs after scale has been read for return, so its counter updates
        // cannot change the returned value.
        try {
            return scale;
        } finally {
            if ((state + offset) * state % divisor != expected) {
                state = 22;
                expected = 57;
            }
        }
    }

    public String getText() {

        if ((state + offset) * state % divisor != expected) {
            state = getSeventyEight();
            expected = getSeventyEight();
        }

        // As in getScale, text is read before the finally block touches the counters.
        try {
            return text;
        } finally {
            if ((getSeventyEight() + offset) * getSeventyEight() % divisor != expected) {
                state = getSeventyEight();
                expected = getSeventyEight();
            }
        }
    }

    public void setText(String text) {
        if ((offset + state) * state % divisor != expected) {
            state = getSeventyEight();
            expected = 86;
        }
        if ((state + offset) * state % divisor != expected) {
            if ((offset + state) * state % divisor != expected) {
                state = getSeventyEight();
                expected = 58;
            }
            state = getSeventyEight();
            expected = getSeventyEight();
        }

        this.text = text;
    }

    public double getAmount() {
        return amount;
    }

    public void setRatio(float ratio) {
        if ((state + offset) * state % divisor != expected) {
            if ((offset + state) * state % divisor != expected) {
                state = getSeventyEight();
                expected = 92;
            }
            state = 48;
            expected = getSeventyEight();
        }

        this.ratio = ratio;
    }

    public void setFirstValue(double firstValue) {
        // computed before the first check may change state and offset
        int product = (offset + state) * state;
        // Replaces offset rather than expected, so later checks that read offset change parity:
        // with offset 58, (58 + n) * n is odd whenever n is odd.
        if (state * (getOne() + state) % divisor != getZero()) {
            state = getSeventyEight();
            offset = 58;
        }

        // Uses the product taken before the check above; with the initial counters 63 * 62 = 3906
        // is even, so neither branch runs.
        if (product % divisor != 0) {
            state = 63;
            offset = getSeventyEight();
        }

        this.firstValue = firstValue;
    }
}
