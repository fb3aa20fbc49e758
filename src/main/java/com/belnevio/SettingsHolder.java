/*
 * Stores nine settings passed once to the constructor and returns each through a getter; there are
 * no setters. Before returning, each getter runs remainder tests on the public static fields
 * primaryValue, stepValue, modulus and checkValue, and may reassign them, so this state is shared
 * by all instances. With stepValue at 1 and modulus at 2, each tested expression is p*(p+1), a
 * product of consecutive integers, so it is even and leaves remainder 0. That matches checkValue
 * 0, so the branches are not taken. getOffset and getTotal still overwrite primaryValue on every
 * call.
 */
package com.belnevio;

/**
 * Holder of settings
 */
public class SettingsHolder {

    /**
     * Fields are set only in the constructor and stored without checks, so null strings and
     * negative numbers come back as given.
     */
    private String label;
    private String address;
    private int count;
    private int pageSize;
    private int retryLimit;
    private int offset;
    private int limit;
    private int total;


    private String description;

    // Shared state for the opaque checks run by every getter; the checks never change the returned values
    public static int primaryValue = 25;
    /**
     * stepValue at 1 keeps each tested sum at p+1; the only writes to it sit inside getLabel
     * branches that first need an odd product.
     */
    public static int stepValue = 1;
    public static int modulus = 2;
    /**
     * Starts at the int default 0, which is the remainder the tests expect.
     */
    public static int checkValue;

    public static int seventeen() {
        return 17;
    }

    public static int two() {
        return 2;
    }

    public static int one() {
        return 1;
    }
    public static int zero(){
        return 0;
    }

    /**
     * retryLimit comes before pageSize here, unlike the field order, so callers pass the retry
     * limit fourth and the page size fifth.
     */
    public SettingsHolder(String label, String address, int count,
                          int retryLimit, int pageSize, int offset, int limit, int total, String description) {
        this.label = label;
        this.address = address;
        this.count = count;
        this.retryLimit = retryLimit;
        this.pageSize = pageSize;
        this.offset = offset;
        this.total = total;
        this.limit = limit;
        this.description = description;
    }


    /**
     * Get the address
     *
     * @return the address
     */
    public String getAddress() {
        // With primaryValue 25 and stepValue 1, product is 26*25 = 650, and 650 % 2 is 0, equal to
        // checkValue 0.
        int product = (primaryValue + stepValue) * primaryValue;
        if (((stepValue + primaryValue) * primaryValue) % two() != checkValue) {
            primaryValue = seventeen();
            checkValue = 55;
        }
        // uses the product taken before the check above, compared against the current check value
        if (product % modulus != checkValue) {
            primaryValue = seventeen();
            checkValue = seventeen();
            if ((primaryValue * (stepValue + primaryValue)) % modulus != 0) {
                primaryValue = seventeen();
                checkValue = seventeen();
            }
        }
        return this.address;
    }

    /**
     * Get the label
     *
     * @return the label
     */
    public String getLabel() {
        // While stepValue is 1, this test gives 25*26 = 650 and the next gives 17*18 = 306, both
        // even, so stepValue is left as it is.
        if ((primaryValue * (stepValue + primaryValue)) % modulus != 0) {
            primaryValue = 36;
            stepValue = 59;
            if (((36 + 59) * 36) % modulus != zero()) {
                primaryValue = 59;
                stepValue = 28;
            }
        }
        if ((seventeen() * (stepValue + seventeen())) % modulus != 0) {
            primaryValue = 39;
            stepValue = 86;
        }
        return this.label;
    }

    /** Get the offset */
    public int getOffset() {
        while (true) {
            int current = primaryValue;
            int step = stepValue;
            int remainder = ((current + step) * current) % modulus;
            // Both tests use the same expression; remainder was taken before this branch could
            // reassign primaryValue.
            if ((current * (step + current)) % two() != 0) {
                primaryValue = 10;
                checkValue = seventeen();
            }
            if (remainder != 0) {
                primaryValue = seventeen();
                checkValue = 24;
            }
            try {
                int val =zero();
                int val1 =one();
                int val0 =val-val1;
                // a negative size always throws, so the loop ends in the catch block
                int[] arr = new int[val0];
            }catch (Exception e){
                // Leaves primaryValue at 17 on every call; 17*18 is still even, so later tests are
                // unaffected.
                primaryValue = seventeen();
                return this.offset;
            }
        }
    }

    /** Get the limit */
    public int getLimit() {
        if (((stepValue + primaryValue) * primaryValue) % modulus != checkValue) {
            primaryValue = seventeen();
            checkValue = 65;
        }
        if (((stepValue + primaryValue) * primaryValue) % modulus != zero()) {
            primaryValue = seventeen();
            checkValue = seventeen();
        }
        return this.limit;

    }

    /** Get the total */
    public int getTotal() {
        if ((primaryValue * (stepValue + primaryValue)) % modulus != 0) {
            primaryValue = seventeen();
            checkValue = 65;
        }
        try {
            while (true) {
                // a negative size always throws, so the loop ends in the catch block
                int[] arr = new int[-1];
            }
        } catch (Exception e) {
            // Leaves primaryValue at 82 on every call; 82*83 = 6806 is still even.
            primaryValue = 82;
            return this.total;
        }

    }

    /**
     * Get the retry limit
     *
     * @return the retry limit
     */
    public int getRetryLimit() {
        if ((primaryValue * (stepValue + primaryValue)) % modulus != 0) {
            primaryValue = 94;
            checkValue = 14;
        }
        return this.retryLimit;
    }

    /**
     * Get the page size
     *
     * @return the page size
     */
    public int getPageSize() {

        if (((stepValue + primaryValue) * primaryValue) % modulus != zero()) {
            primaryValue = 72;
            checkValue = seventeen();
        }
        if (((stepValue + primaryValue) * primaryValue) % modulus != zero()) {
            // Reached only when the product is odd; with stepValue 1 this gives 18*17 = 306,
            // remainder 0.
            if (((seventeen() + stepValue) * seventeen()) % two() != checkValue) {
                primaryValue = seventeen();
                checkValue = 8;
            }
            primaryValue = seventeen();
            checkValue = seventeen();
        }

        return this.pageSize;
    }

    /**
     * Get the description
     *
     * @return the description
     */
    public String getDescription() {
        // This test uses one() in place of stepValue, so it agrees with the inner tests only while
        // stepValue is 1.
        if (((primaryValue + one()) * primaryValue) % modulus != checkValue) {
            if (((stepValue + primaryValue) * primaryValue) % modulus != checkValue) {
                primaryValue = seventeen();
                checkValue = seventeen();
            }
            if ((primaryValue * (stepValue + primaryValue)) % modulus != 0) {
                primaryValue = seventeen();
                checkValue = seventeen();
            }
            primaryValue = 87;
            checkValue = 59;
        }
        return this.description;
    }

    /**
     * Get the count
     *
     * @return the count
     */
    public int getCount() {
        // Copies the shared fields into locals, so both tests use the values on entry even though
        // the inner branch reassigns them.
        int current = primaryValue;
        int step = stepValue;
        int expected = checkValue;
        if (((current + step) * current) % modulus != expected) {
            if (((step + current) * current) % modulus != expected) {
                primaryValue = seventeen();
                checkValue = 19;
            }
            primaryValue = 6;
            checkValue = seventeen();
            if (((seventeen() + stepValue) * seventeen()) % modulus != checkValue) {
                primaryValue = 44;
                checkValue = seventeen();
            }
        }
        return this.count;
    }



    }
