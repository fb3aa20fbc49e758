/*
 * Holds a key, a value and a list of items, which are set once in the constructor and have no
 * setters. getKey and getItems run parity checks on shared static counters before returning their
 * field.
 */
package com.belnevio;

import java.util.List;

public class PropertyBundle {
    private String key;
    private String value;
    private List<String> items;

    /**
     * The list reference is stored as given, so later changes the caller makes to it show through
     * getItems.
     */
    public PropertyBundle(String key, String value, List<String> items) {
        this.key = key;
        this.value = value;
        this.items = items;
    }

    // Counters updated by the checks below; they never change a returned value.
    public static int one = 1;
    public static int stateB = 37;
    public static int modulus = 2;
    public static int stateA;

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getThree() {
        return 3;
    }

    public String getKey() {
        int current = stateB;
        // A number times its successor is always even, for example 37 * 38 = 1406. While modulus
        // stays 2 this branch is not taken.
        if (current * (one + current) % modulus != 0) {
            stateB = getThree();
            stateA = getThree();
        }
        String flag;
        try {
            flag = this.key;
        } catch (Exception e) {
                throw e;
        }
        try {
            int updated = stateB;
            if (updated * (getOne() + updated) % modulus != 0) {
                    stateB = getThree();
                    stateA = 55;
            }
        } catch (Exception e) {
            throw e;
        }

        return flag;
    }

    public String getValue() {
        return value;
    }

    public List<String> getItems() {
        int current = stateB;
        if ((one + current) * current % modulus != stateA) {
            stateB = getThree();
            stateA = 55;
        }

        int updated = stateB;
        if ((one + updated) * updated % getTwo() != stateA) {
            int three = getThree();
            stateB = three;
            if (three * (one + three) % modulus != 0) {
                stateB = getThree();
                stateA = getThree();
            }
            stateA = 4;
        }
        return items;
    }
}
