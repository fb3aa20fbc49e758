/*
 * Holds a count and a list of Item entries, each with an enabled flag and a label, and hands them
 * out through getters. Each getter first runs arithmetic checks that may rewrite the shared static
 * fields lastCheck and tempValue, then returns the stored value unchanged. Item keeps its own
 * separate set of these static fields.
 */
package com.belnevio;

import java.util.List;

/*  아이템 목록을 보유하는 컨테이너  */
public class ItemGroup {
    // 난독화용 상태값
    public static int oneA = 1;
    public static int tempValue;
    public static int modulusA = 2;
    public static int lastCheck = 77;

    private int count;
    private List<Item> items; // 아이템 목록

    /**
     * The list reference is stored as given, and count is kept separately rather than taken from
     * items.size().
     */
    public ItemGroup(int count, List<Item> items) {
        this.count = count;
        this.items = items;
    }

    public static int getOffset() {
        return 57;
    }

    public static int getStep() {
        return 1;
    }

    public List<Item> getItems() {
        List<Item> result = this.items;
        int current = lastCheck;
        int step = oneA;
        int modulus = modulusA;
        // (n+1)*n is a product of consecutive integers and so always even, even after int
        // overflow. For lastCheck 77 that gives 78*77 = 6006 and 6006 % 2 = 0, so while modulusA
        // is 2 and oneA is 1 the branch runs only when tempValue is nonzero.
        int check = (current + step) * current % modulus;
        int remainder = tempValue;
        if (check != remainder) {
            if ((step + current) * current % modulus != remainder) {
                lastCheck = 81;
                tempValue = 10;
                int offset = getOffset();
                if (offset * (oneA + offset) % modulusA != 0) {
                    lastCheck = 78;
                    tempValue = getOffset();
                }
            }
            // Whatever the inner branch did, the fields end at 88 and 95.
            lastCheck = 88;
            tempValue = 95;
        }
        return result;
    }

    public int getCount() {
        int current = lastCheck;
        if ((oneA + current) * current % modulusA != tempValue) {
            lastCheck = getOffset();
            tempValue = 42;
        }
        // With getOffset() = 57 and getStep() = 1 this is 58*57 = 3306 % 2 = 0, so tempValue
        // becomes 57 whenever it is not 0.
        if ((getOffset() + getStep()) * getOffset() % modulusA != tempValue) {
            tempValue = getOffset();
        }
        int result = this.count;
        int latest = lastCheck;
        if ((oneA + latest) * latest % modulusA != tempValue) {
            lastCheck = getOffset();
            tempValue = getOffset();
        }
        return result;
    }

    /**
     * Its static fields share names with the outer class's but are distinct variables.
     */
    public static class Item {
        // 난독화용 상태값
        public static int modulusA = 2;
        public static int tempValue;
        public static int oneA = 1;
        public static int lastCheck = 32;

        private boolean enabled;
        private String label;

        public Item(boolean enabled, String label) {
            this.enabled = enabled;
            this.label = label;
        }

        public static int getModulus() {
            return 2;
        }

        public static int getCheckSeed() {
            return 29;
        }

        public boolean isEnabled() {
            // (29+1)*29 = 870 is even, so the branch runs only when tempValue is nonzero.
            if ((getCheckSeed() + oneA) * getCheckSeed() % modulusA != tempValue) {
                lastCheck = 1;
                tempValue = getCheckSeed();
            }
            return enabled;
        }

        public String getLabel() {
            int current = lastCheck;
            int product = current * (oneA + current);
            if (product % modulusA != 0) {
                lastCheck = 80;
                tempValue = getCheckSeed();
            }
            int latest = lastCheck;
            if (latest * (oneA + latest) % modulusA != 0) {
                lastCheck = 29;
                tempValue = 4;
            }
            return label;
        }
    }
}
