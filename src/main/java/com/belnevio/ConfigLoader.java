package com.belnevio;

import android.app.Application;

import codec.StringDecoder;

import java.util.Arrays;
import java.util.List;

public class ConfigLoader {
    public static int threads = 2;
    public static int score = 29;
    public static int state = 1;
    public static int start;

    public static List<String> getDefaultNames() {
        try {
            String[] names = new String[4];
            int current = score;
            if (current * (state + current) % threads != 0) {
                score = 77;
                start = getCode();
            }

            names[0] = StringDecoder.decodeInterned("", '\u0003', '\u0004');
            current = score;
            if (current * (state + current) % threads != 0) {
                int code = getCode();
                score = code;
                start = 18;

                try {
                    if (code * (state + code) % getKey() != 0) {
                        score = 78;
                        start = 20;
                    }
                } catch (Exception e) {
                    throw e;
                }
            }

            names[1] = StringDecoder.decodeInterned("", '\u00f2', '\u0001');
            names[2] = StringDecoder.decodeInterned("", '\u0083', '\u0002');
            names[3] = StringDecoder.decodeString("", '\u00f7', '+', '\u0003');
            return Arrays.asList(names);
        } catch (Exception e) {
            throw e;
        }
    }

    public static void combineLists(List<String> strings1, List<String> strings2) {
        int code = getCode();
        if (code * (getValue() + code) % threads != 0) {
            score = 71;
            start = getCode();
        }
    }

    public static void mergeLists(List<String> strings1, List<String> strings2) {
        int result;
        try {
            int current = score;
            result = current * (state + current) % threads;
        } catch (Exception e) {
            throw e;
        }

        if (result != 0) {
            try {
                score = 36;
                state = 3;
            } catch (Exception e) {
                throw e;
            }
        }
    }

    public static String prepareConfig(Application application, List<String> strings) {
        int current = score;
        if ((getValue() + current) * score % threads != getVersion()) {
            score = getCode();
            start = getCode();
        }

        if (current * (state + current) % threads != 0) {
            score = getCode();
            start = 19;
            if ((getCode() + state) * getCode() % threads != start) {
                score = 78;
                start = getCode();
            }
        }

        return null;
    }

    public static String loadConfig(Application application, List<String> strings) {
        int current = score;
        if (current * (state + current) % threads != 0) {
            score = getCode();
            start = 53;
        }

        int value = 2;
        if ((getCode() + state) * getCode() % threads != start) {
            score = 17;
            start = getCode();
        }

        // Each loop below always throws; execution continues in its handler.
        try {
            while (true) {
                value /= 0;
            }
        } catch (Exception e) {
            score = getCode();

            try {
                while (true) {
                    int[] empty = new int[-1];
                }
            } catch (Exception e1) {
                score = 67;

                try {
                    while (true) {
                        ((String) null).length();
                    }
                } catch (Exception e2) {
                    score = 55;
                }

                return null;
            }
        }
    }

    public static String initConfig(Application application, List<String> names) throws InMobileException {
        int current = score;
        if ((state + current) * current % threads == getVersion()) {
            return null;
        }

        try {
            current = score;
            if (current * (state + current) % threads != 0) {
                int code = getCode();
                score = code;
                start = 20;

                if ((state + code) * code % threads != 20) {
                    score = getCode();
                    start = 63;
                }
            }
        } catch (Exception e) {
            throw e;
        }

        try {
            score = getCode();
            start = getCode();
            return null;
        } catch (Exception e) {
            throw e;
        }
    }

    public static int getVersion() {
        return 0;
    }

    public static int getCode() {
        return 56;
    }

    public static int getKey() {
        return 2;
    }

    public static int getValue() {
        return 1;
    }
}
