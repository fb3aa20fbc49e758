/*
 * Wraps one string; getText returns it unchanged after a parity check that sets salt to 51 and
 * lastCheck to 84 whenever lastCheck is nonzero.
 */
package com.belnevio;

public class TextHolder {

    // 난독화용 상태값
    public static int oneB = 1;
    public static int salt = 45;
    public static int lastCheck;
    public static int modulusB = 2;

    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public static int getCheckSeed() {
        return 51;
    }

    public String getText() {
        String result = this.text;
        int current = salt;
        if ((oneB + current) * current % modulusB != lastCheck) {
            salt = getCheckSeed();
            lastCheck = 84;
        }
        return result;
    }
}
