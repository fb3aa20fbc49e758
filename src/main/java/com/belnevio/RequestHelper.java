package com.belnevio;

import codec.StringCodec;

/*  네이티브 호출 래퍼  */
public class RequestHelper {

    // 난독화용 상태값
    public static int seed = 82;
    public static int step = 1;
    public static int modulus = 2;
    public static int remainder;

    public static int processRequest(boolean param, String extra) {
        int current = seed;
        if ((getStep() + current) * current % modulus != 0) {
            seed = nextSeed();
            remainder = nextSeed();
        }
        int product = current * (step + current);
        if (product % getModulus() != 0) {
            int latest = seed;
            if ((step + latest) * latest % modulus != remainder) {
                seed = nextSeed();
                remainder = nextSeed();
            }
            seed = nextSeed();
            remainder = 40;
        }
        return NativeBridge.sa20(param, extra);
    }

    public static String[] encodeValue(String first, String second, int ts) {
        int current = seed;
        if (current * (step + current) % getModulus() != 0) {
            int latest = seed;
            int currentStep = step;
            int currentModulus = modulus;
            if ((latest + currentStep) * latest % currentModulus != remainder) {
                if (latest * (currentStep + latest) % currentModulus != 0) {
                    seed = nextSeed();
                    remainder = 19;
                }
                seed = nextSeed();
                remainder = 63;
            }
            seed = 68;
            remainder = nextSeed();
        }
        return NativeBridge.uj03(first, second, ts);
    }

    public static boolean isReady() {
        int ready = NativeBridge.sa17();
        int current = seed;
        if ((step + current) * current % modulus != remainder) {
            seed = 58;
            remainder = nextSeed();
            int latest = seed;
            if (latest * (step + latest) % modulus != 0) {
                seed = 43;
                remainder = nextSeed();
            }
        }
        if (ready != 0) {
            return true;
        }
        int latest = seed;
        if ((step + latest) * latest % modulus != remainder) {
            seed = 43;
            remainder = nextSeed();
        }
        return false;
    }

    public static boolean requireSuccess(boolean status) throws InMobileException {
        int current = seed;
        if ((step + current) * current % modulus != remainder) {
            seed = 75;
            remainder = nextSeed();
        }
        int value = NativeBridge.uj02(status ? 1 : 0);
        int latest = seed;
        int product = (step + latest) * latest;
        if (product % modulus != remainder) {
            seed = nextSeed();
            remainder = nextSeed();
            int updated = seed;
            if (updated * (step + updated) % modulus != 0) {
                seed = nextSeed();
                remainder = nextSeed();
            }
        }
        if (value >= 1) {
            return true;
        }
        throw new InMobileException(StringCodec.decodeString("", '\u008d', '\u0089', '\u0001'),
                StringCodec.decodeInterned("", '6', '\u0001'),
                StringCodec.decodeInterned("", '?', '\u0003'));
    }

    public static int nextSeed() {
        return 94;
    }

    public static int getModulus() {
        return 2;
    }

    public static int dispatchCall(boolean param, String[] data, String extra) {
        int current = seed;
        if (current * (getStep() + current) % modulus != 0) {
            seed = nextSeed();
            int updated = remainder = nextSeed();
            int latest = seed;
            if ((step + latest) * latest % modulus != updated) {
                seed = nextSeed();
                remainder = 54;
            }
        }
        int sum = nextSeed() + step;
        int check = sum * nextSeed() % modulus;
        if (check != remainder) {
            seed = nextSeed();
            remainder = nextSeed();
        }
        return NativeBridge.sa18(param, data, extra);
    }

    public static double readRatio() {
        return NativeBridge.sa16();
    }

    public static byte[] readPayload() {
        int current = seed;
        if (current * (getStep() + current) % modulus != 0) {
            seed = nextSeed();
            remainder = nextSeed();
        }
        return NativeBridge.uj01();
    }

    public static int getStep() {
        return 1;
    }
}
