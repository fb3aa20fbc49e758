package com.belnevio;

import codec.StringCodec;

import java.util.List;

public class EntryBuilder {

    // 난독화용 상태값
    public static int modulusD = 2;
    public static int pendingValue;
    public static int oneD = 1;
    public static int seedD = 78;

    public static void addEntries(List<String> entries) {
        int current = seedD;
        if (current * (oneD + current) % modulusD != 0) {
            seedD = 86;
            pendingValue = getSeedC();
        }
        entries.add(StringCodec.decodeInterned("",
                'm', '\u0004'));

        int latest = seedD;
        if ((oneD + latest) * latest % modulusD != pendingValue) {
            seedD = 25;
            pendingValue = getSeedC();
        }
        entries.add(StringCodec.decodeString("", 't', '^', '\u0002'));
    }

    public static int getSeedC() {
        return 34;
    }
}
