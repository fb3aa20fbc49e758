package app.codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Registry of two pools of string decoders. Both pools are built once and
 * shuffled with the same seed; callers pick a decoder by its index.
 */
public class DecoderRegistry {

    private static ArrayList<ShuffledCipherStage> decoderListA;
    private static ArrayList<ShuffledCipherStageTwo> decoderListB;
    private static int shuffleSeed = 0x69;
    public static boolean initialized = true;

    public static void setShuffleSeed(int seed) {
        shuffleSeed = (seed > 0x80 || seed < 0) ? 0 : seed;
    }

    private static synchronized void initDecoders() {
        if (initialized) {
            initialized = false;
            decoderListA = new ArrayList<>(7);
            decoderListB = new ArrayList<>(4);
            decoderListA.add(new CipherVariant01());
            decoderListA.add(new CipherVariant02());
            decoderListA.add(new CipherVariant03());
            decoderListA.add(new CipherVariant04());
            decoderListA.add(new CipherVariant05());
            decoderListA.add(new CipherVariant06());
            decoderListB.add(new CipherVariant07());
            decoderListB.add(new CipherVariant08());
            decoderListB.add(new CipherVariant09());
            decoderListB.add(new CipherVariant10());
            Collections.shuffle(decoderListA, new Random(shuffleSeed));
            Collections.shuffle(decoderListB, new Random(shuffleSeed));
        }
    }

    /**
     * Decodes with the first pool's decoder at index {@code poolEncoded} and
     * interns the result; yields an empty string on failure.
     */
    public static String decodeFirst(String encoded, char seedA, char poolEncoded) {
        return decodeWithListA(encoded, seedA, poolEncoded).intern();
    }

    /**
     * Decodes with the second pool's decoder at index {@code poolEncoded} and
     * interns the result; yields an empty string on failure.
     */
    public static String decodeSecond(String masked, char shiftA, char cursorSeed, char poolEncoded) {
        return decodeWithListB(masked, shiftA, cursorSeed, poolEncoded).intern();
    }

    private static String decodeWithListA(String s, char secretCode, char caesarKey) {
        initDecoders();
        try {
            return decoderListA.get(caesarKey).decode(s, secretCode);
        } catch (Exception e) {
            return "";
        }
    }

    private static String decodeWithListB(String s, char secretCode, char caesarKey, char position) {
        initDecoders();
        try {
            return decoderListB.get(position).decode(s, secretCode, caesarKey);
        } catch (Exception e) {
            return "";
        }
    }
}
