/*
 * Keeps four token strings set by the constructor and returns each through a getter. Three getters
 * first run parity tests on the public static tokenGuard fields and may rewrite value and target.
 * A value times its successor modulo 2 is 0 while seed is 1, and tokenGuardTarget starts at 0, so
 * by default the state stays as it is. Once a nonzero target is stored, the tests that compare
 * against it fire on later calls.
 */
package com.belnevio;

public class TokenHolder {

    private String primaryToken;
    private String secondaryToken;
    private String refreshToken;
    private String sessionToken;

    public static int tokenGuardSeed = 0x1;
    public static int tokenGuardValue = 0x47;
    public static int tokenGuardTarget;
    public static int tokenGuardModulus = 0x2;

    public TokenHolder(String primaryToken, String secondaryToken, String refreshToken, String sessionToken) {
        this.primaryToken = primaryToken;
        this.secondaryToken = secondaryToken;
        this.refreshToken = refreshToken;
        this.sessionToken = sessionToken;
    }

    public static int getGuardTwo() {
        return 2;
    }
    public static int getGuardNinetyOne() {
        return 91;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public String getSessionToken() {
        // 92*91 = 8372 is even, so this runs only when tokenGuardTarget is nonzero; it then ends
        // with value 0x5c and target 0x59, whatever the inner test did.
        if (((getGuardNinetyOne() + tokenGuardSeed) * getGuardNinetyOne()) % tokenGuardModulus != tokenGuardTarget) {
            if (tokenGuardValue * (tokenGuardValue + tokenGuardSeed) % tokenGuardModulus != 0) {
                tokenGuardValue = getGuardNinetyOne();
                tokenGuardTarget = getGuardNinetyOne();
            }
            tokenGuardValue = 0x5c;
            tokenGuardTarget = 0x59;
        }

        return this.sessionToken;
    }

    public String getPrimaryToken() {
        int i = 4;
        // Division by zero always throws, so the inner catch returns at once.
        while (true) {
            try {
                i /= 0;
            } catch (Exception e) {
                while (true) {
                    try {
                        i /= 0;
                    } catch (Exception e1) {
                        return this.primaryToken;
                    }
                    int innerValue = tokenGuardValue;
                    if ((tokenGuardSeed + innerValue) * innerValue % getGuardTwo() != tokenGuardTarget) {
                        tokenGuardValue = getGuardNinetyOne();
                        tokenGuardTarget = getGuardNinetyOne();
                    }
                }
            }
            int outerValue = tokenGuardValue;
            if ((tokenGuardSeed + outerValue) * outerValue % getGuardTwo() != tokenGuardTarget) {
                tokenGuardValue = 0x28;
                tokenGuardTarget = 0x53;
            }
        }
    }

    public String getSecondaryToken() {
        int firstValue = tokenGuardValue;
        int seed = tokenGuardSeed;
        int modulus = tokenGuardModulus;
        if (firstValue * (firstValue + seed) % modulus != 0) {
            tokenGuardValue = 0x2d;
            tokenGuardTarget = 0x26;
        }
        int secondValue = tokenGuardValue;
        // sum and secondValue are read before the next branch may change tokenGuardValue, so
        // product uses the earlier value: with 0x47, 72*71 = 5112 leaves 0, matching the default
        // target 0.
        int sum = secondValue + seed;
        if ((seed + secondValue) * secondValue % modulus != 0) {
            tokenGuardValue = getGuardNinetyOne();
            tokenGuardTarget = 0x1e;
        }
        int product = sum * secondValue;
        if (product % tokenGuardModulus != tokenGuardTarget) {
            tokenGuardValue = 0x23;
            tokenGuardTarget = getGuardNinetyOne();
        }
        return this.secondaryToken;
    }
}
