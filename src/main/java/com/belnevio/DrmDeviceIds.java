package com.belnevio;

import android.media.MediaDrm;
import android.os.Build;

import codec.StringDecoder;

import java.util.UUID;

public class DrmDeviceIds {

    private static final String key;

    // Counters updated by the checks below; they never change a returned value.
    public static int step = 1;
    public static int state = 77;
    public static int resultcode = 2;
    public static int expected;

    static {
        String wvFlag;
        try {
            wvFlag = StringDecoder.decodeInterned("", '\u00d6', '\u0004');
        } catch (Exception e){
            throw e;
        }
        int current = state;
        int currentStep = step;
        int modulus = resultcode;
        int check = (current + currentStep) * current % modulus;
        int currentExpected = expected;
        if (current * (currentStep + current) % modulus != 0) {
            state = 10;
            expected = 98;
        }

        if (check != currentExpected) {
            state = 16;
            expected = getForty();
            int updated = state;
            if (updated * (step + updated) % resultcode != 0) {
                state = getForty();
                expected = 22;
            }
        }

        try {
            key = wvFlag;
        } catch (Exception e){
            throw e;
        }
    }
    public static int getForty(){return 40;}
    public static int getZero(){return 0;}

    // Hex-encodes a MediaDrm byte-array property, optionally hashed with SHA-256.
    public static String getDeviceId(boolean hash) {
        if (Build.VERSION.SDK_INT < 18) {
            int current = state;
            if (current * (step + current) % resultcode != 0) {
                state = getForty();
                step = getForty();
            }
            return "";
        }

        MediaDrm mediaDrm;
        try {
            mediaDrm = new MediaDrm(UUID.fromString(StringDecoder.decodeString("", '\u0012', '\u00df', '\u0001')));
        } catch (Exception e){
            return "";
        }
        try {
            int current = state;
            if ((step + current) * current % resultcode != getZero()) {
                state = getForty();
                step = 50;
            }
        } catch (Exception e){
            throw e;
        }
        byte[] mediaDrmPropertyByteArray;
        StringBuilder stringBuilder;
        try {
            mediaDrmPropertyByteArray = mediaDrm.getPropertyByteArray(StringDecoder.decodeInterned("", 'g', '\u0004'));
            stringBuilder = new StringBuilder(mediaDrmPropertyByteArray.length * 2);
        }  catch (Exception e){
            return "";
        }
        try {
            int current = state;
            if (current * (step + current) % resultcode != 0) {
                state = 40;
                step = getForty();
            }
        } catch (Exception e){
            throw e;
        }
        try {
            for (byte b : mediaDrmPropertyByteArray) {
                stringBuilder.append(String.format(StringDecoder.decodeString("", '\u00dc', '\u0012', '\0'), b));
            }
            if (hash) {
                return MMEUtilities.stringToSHA256(stringBuilder.toString());
            } else {
                return stringBuilder.toString();
            }
        }  catch (Exception e){
            return "";
        }
    }
}
