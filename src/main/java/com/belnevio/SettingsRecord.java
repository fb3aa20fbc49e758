package com.belnevio;

// The getters only shuffle the static guard fields; each one returns its own field unchanged.
public class SettingsRecord {

    private int timeout;
    private int maxRetries;
    private int port;
    private int bufferSize;
    private int limit;
    private String name;
    private int priority;
    private float scaleX;
    private float scaleY;
    private float ratio;
    private float weight;

    public SettingsRecord(
            int timeout,
            int maxRetries,
            int port,
            int bufferSize,
            int limit,
            String name,
            int priority,
            float scaleX,
            float scaleY,
            float ratio,
            float weight
    ) {
        this.timeout = timeout;
        this.maxRetries = maxRetries;
        this.port = port;
        this.bufferSize = bufferSize;
        this.limit = limit;
        this.name = name;
        this.priority = priority;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.ratio = ratio;
        this.weight = weight;
    }

    /**
     * These guard fields are static and public, so every instance and any outside code share them.
     * Any getter call may rewrite them, but no getter's return value depends on them.
     */
    public static int guardValue = 0x42;
    /**
     * Starts at 0, the int default. While it stays 0 and guardModulus stays 2, none of the guard
     * branches fire.
     */
    public static int guardTarget;
    /**
     * The checks rely on this being 2. n * (n + 1) is a product of consecutive ints and so is
     * always even. That holds even after int overflow, because wraparound modulo 2^32 keeps
     * parity. For example, 0x42 * 0x43 = 66 * 67 = 4422, which leaves 0.
     */
    public static int guardModulus = 0x2;
    public static int guardSeed = 0x1;

    public int getLimit()
    {
        int firstM = getNinetyFiveValue();
        // firstM is the constant 95, and 95 * 96 = 9120 is even, so this branch never runs while
        // the modulus is 2.
        if (firstM * (guardSeed + firstM) % guardModulus != 0) {
            guardValue = 0x4e;
            guardTarget = getNinetyFiveValue();
        }
        int secondM = guardValue;
        // With guardTarget still 0 this test is false. Once guardTarget holds 2 or more, as every
        // branch here sets it, a remainder mod 2 can never match, so the branch fires on every
        // call.
        if ((guardSeed + secondM) * secondM % getTwoValue() != guardTarget) {
            guardValue = getNinetyFiveValue();
            guardTarget = getNinetyFiveValue();
        }
        return this.limit;
    }
    public static int getZeroValue() {
        return 0;
    }
    public static int getOneValue() {
        return 1;
    }
    public static int getTwoValue() {
        return 2;
    }
    public static int getNinetyFiveValue() {
        return 95;
    }
    public float getRatio()
    {
        int firstM = guardValue;
        if (firstM * (guardSeed + firstM) % guardModulus != 0) {
            guardValue = getNinetyFiveValue();
            guardTarget = getNinetyFiveValue();
        }
        int secondM = guardValue;
        int secondSum = guardSeed + secondM;
        // secondM still equals guardValue here, so this is again a consecutive-int product.
        if ((secondM + getOneValue()) * guardValue % guardModulus != guardTarget) {
            guardValue = 0xb;
            guardTarget = getNinetyFiveValue();
        }
        // secondSum was read before the branch above could change guardValue, so the product need
        // not be even. For example, 66 + 1 = 67 times 0xb gives 737, which leaves 1.
        if (secondSum * guardValue % guardModulus != guardTarget) {
            guardValue = 0x12;
            guardTarget = getNinetyFiveValue();
        }
        return this.ratio;
    }

    public float getScaleX()
    {
        int firstM = guardValue;
        int firstP = guardModulus;
        if ((guardSeed + firstM) * firstM % firstP != guardTarget) {
            guardValue = getNinetyFiveValue();
            guardTarget = 0xb;
        }
        return this.scaleX;
    }
    public float getScaleY()
    {
        int firstM = guardValue;
        // getOneValue() is 1, so this is the same consecutive-int test and never holds while
        // guardModulus is 2.
        if (firstM * (getOneValue() + firstM) % guardModulus != 0) {
            int secondM = guardValue;
            if ((guardSeed + secondM) * secondM % getTwoValue() != guardTarget) {
                guardValue = getNinetyFiveValue();
                guardTarget = getNinetyFiveValue();
            }
            guardValue = 0x30;
            guardTarget = 0x15;
        }
        return this.scaleY;
    }
    public float getWeight()
    {
        int firstM = guardValue;
        if (firstM * (firstM + guardSeed) % guardModulus != 0) {
            guardValue = 0x3c;
            guardTarget = 0x49;
        }
        int secondM = guardValue;
        if ((guardSeed + secondM) * secondM % guardModulus != guardTarget) {
            guardValue = 0x24;
            int ninetyFive = getNinetyFiveValue();
            int thirdM = guardValue;
            if (thirdM * (guardSeed + thirdM) % guardModulus != 0) {
                guardValue = 0x2;
                guardTarget = getNinetyFiveValue();
            }
            guardTarget = ninetyFive;
        }
        return this.weight;
    }
    public int getPort()
    {
        int firstM = guardValue;
        if (firstM * (firstM + guardSeed) % guardModulus != 0) {
            guardValue = 0x53;
            guardTarget = 0x30;
        }
        int secondM = guardValue;
        if ((guardSeed + secondM) * secondM % guardModulus != guardTarget) {
            guardValue = 0x2d;
            guardTarget = getNinetyFiveValue();
            int thirdM = guardValue;
            if (thirdM * (guardSeed + thirdM) % guardModulus != 0) {
                guardValue = getNinetyFiveValue();
                guardTarget = getNinetyFiveValue();
            }
        }
        return this.port;
    }
    public String getName()
    {
        int firstM = guardValue;
        int firstN = guardSeed;
        int firstP = guardModulus;
        int secondN = getOneValue();
        int secondP = getNinetyFiveValue();
        int  thirdM = getTwoValue();
        // guardValue still equals firstM here. At the next test it may already be 95, so that
        // product need not be even.
        if ((firstM + secondN) * guardValue % thirdM != guardTarget) {
            guardValue = secondP;
            guardTarget = 0x3b;
        }

        if ((firstM + secondN) * guardValue % firstP != getZeroValue()) {
            guardValue = 0x31;
            // (1 + 0x31) * 0x31 = 50 * 49 = 2450 is even, so this matches only when guardTarget is
            // 0.
            if (((firstN + guardValue) * guardValue) % firstP != guardTarget) {
                guardValue = getNinetyFiveValue();
                guardTarget = 0x27;
            }

            guardTarget = getNinetyFiveValue();
        }
        return this.name;
    }

    public int getPriority()
    {
        int firstM = guardValue;
        int firstN = guardSeed;
        int firstP = guardModulus;
        int secondP = getNinetyFiveValue();
        if ((firstM + firstN) * firstM % firstP != guardTarget) {
            guardValue = 0xd;
            guardTarget = secondP;
        }
        // guardValue may already be 0xd from the branch above, while firstM and firstN keep the
        // values read on entry.
        if ((firstM + firstN) * guardValue % firstP != guardTarget) {
            guardValue = secondP;
            guardTarget = secondP;
        }
        return this.priority;
    }
    public int getMaxRetries()
    {
        int firstM = getNinetyFiveValue();

        // Both operands are constants, so this branch never runs.
        if (firstM * (guardSeed + firstM) % getTwoValue() != getZeroValue()) {
            guardValue = getNinetyFiveValue();
            guardTarget = 0x18;
        }
        int secondM = guardValue;
        if ((guardSeed + secondM) * secondM % guardModulus != guardTarget) {
            guardValue = getNinetyFiveValue();
            guardTarget = getNinetyFiveValue();
        }
        int thirdM = guardValue;
        if ((guardSeed + thirdM) * thirdM % guardModulus != guardTarget) {
            guardValue = getNinetyFiveValue();
            guardTarget = 0x33;
        }
        return this.maxRetries;

    }

    public int getTimeout()
    {
        int i = 2;
        // Division by zero always throws, so the catch returns at once.
        try {
            while (true) {
                i /= 0;
            }
        } catch (Exception e) {
            return this.timeout;
        }
    }

    public int getBufferSize()
    {
        int firstM = guardValue;
        if ((guardSeed + firstM) * firstM % guardModulus != guardTarget) {
            int ninetyFive = getNinetyFiveValue();
            guardValue = ninetyFive;
            guardTarget = 0x59;
            // ninetyFive is 95, so the product is the even 9120 and this inner branch is skipped.
            if (ninetyFive * (guardSeed + ninetyFive) % guardModulus != 0) {
                guardValue = 0x21;
                guardTarget = getNinetyFiveValue();
            }
            int secondM = guardValue;
            if (secondM * (guardSeed + secondM) % getTwoValue() != 0) {
                guardValue = getNinetyFiveValue();
                guardTarget = getNinetyFiveValue();
            }
        }
        return this.bufferSize;
    }



}
