/*
 * Holds one record of settings, filled by one of two constructors and read back through getters.
 * Most getters first run parity tests on one of two groups of public static fields: guardValue,
 * guardTarget, guardSeed and guardModulus, or counter, checkpoint, increment and modulus. A branch
 * may then overwrite the value and target fields. A value times its successor is always even, so
 * with the starting seed 1 and modulus 2 that product leaves remainder 0. The targets start at 0,
 * so the tests change nothing until a nonzero target is stored, and calls may come in any order.
 */
package com.belnevio;

// The getters only shuffle the static guard fields; each one returns its own field unchanged.
public class SettingsRecord {

    /**
     * Fields from timeout through weight, apart from name, are set only by the first constructor;
     * the second leaves the ints at 0 and the floats at 0.0f.
     */
    private int timeout;
    private int maxRetries;
    private int port;
    private int bufferSize;
    private int limit;
    private String name;
    private int priority;
    private float scaleX;
    private float scaleY;
    private float ratio;
    private float weight;

    /**
     * Sets the eleven fields from timeout through weight; every other String, Boolean and Integer
     * field stays null.
     */
    public SettingsRecord(
            int timeout,
            int maxRetries,
            int port,
            int bufferSize,
            int limit,
            String name,
            int priority,
            float scaleX,
            float scaleY,
            float ratio,
            float weight
    ) {
        this.timeout = timeout;
        this.maxRetries = maxRetries;
        this.port = port;
        this.bufferSize = bufferSize;
        this.limit = limit;
        this.name = name;
        this.priority = priority;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.ratio = ratio;
        this.weight = weight;
    }

    /**
     * Static guard state shared by every instance: guardValue starts at 0x42, guardTarget defaults
     * to 0, and the tests use guardSeed as the addend and guardModulus as the divisor.
     */
    public static int guardValue = 0x42;
    public static int guardTarget;
    public static int guardModulus = 0x2;
    public static int guardSeed = 0x1;

    public int getLimit()
    {
        // firstM is the constant 95, so the first test is 95*96 = 9120 with guardSeed 1; under
        // modulus 2 the remainder is 0 and the branch is skipped.
        int firstM = getNinetyFiveValue();
        if (firstM * (guardSeed + firstM) % guardModulus != 0) {
            guardValue = 0x4e;
            guardTarget = getNinetyFiveValue();
        }
        int secondM = guardValue;
        // With guardValue 0x42 this is 67*66 = 4422, remainder 0, which equals the default target
        // 0. If a target of 95 had been stored, the branch would set both fields to 95.
        if ((guardSeed + secondM) * secondM % getTwoValue() != guardTarget) {
            guardValue = getNinetyFiveValue();
            guardTarget = getNinetyFiveValue();
        }
        return this.limit;
    }
    /**
     * Constant helpers the guard tests call in place of literals.
     */
    public static int getZeroValue() {
        return 0;
    }
    public static int getOneValue() {
        return 1;
    }
    public static int getTwoValue() {
        return 2;
    }
    public static int getNinetyFiveValue() {
        return 95;
    }
    public float getRatio()
    {
        int firstM = guardValue;
        if (firstM * (guardSeed + firstM) % guardModulus != 0) {
            guardValue = getNinetyFiveValue();
            guardTarget = getNinetyFiveValue();
        }
        // secondSum is taken before the next branch can change guardValue, so the last test
        // multiplies the old sum by the new value. With target 95: 67*66 leaves 0, not 95, so
        // guardValue becomes 11; then 67*11 = 737 leaves 1, not 95, so guardValue ends at 18.
        int secondM = guardValue;
        int secondSum = guardSeed + secondM;
        if ((secondM + getOneValue()) * guardValue % guardModulus != guardTarget) {
            guardValue = 0xb;
            guardTarget = getNinetyFiveValue();
        }
        if (secondSum * guardValue % guardModulus != guardTarget) {
            guardValue = 0x12;
            guardTarget = getNinetyFiveValue();
        }
        return this.ratio;
    }

    public float getScaleX()
    {
        int firstM = guardValue;
        int firstP = guardModulus;
        // Because (value+1)*value is even, this branch runs only when guardTarget is nonzero; it
        // then leaves guardValue at 95 and guardTarget at 0xb.
        if ((guardSeed + firstM) * firstM % firstP != guardTarget) {
            guardValue = getNinetyFiveValue();
            guardTarget = 0xb;
        }
        return this.scaleX;
    }
    public float getScaleY()
    {
        int firstM = guardValue;
        // The outer test is a value times its successor, so under modulus 2 it stays false. If it
        // were entered, the two final assignments overwrite whatever the inner branch stored.
        if (firstM * (getOneValue() + firstM) % guardModulus != 0) {
            int secondM = guardValue;
            if ((guardSeed + secondM) * secondM % getTwoValue() != guardTarget) {
                guardValue = getNinetyFiveValue();
                guardTarget = getNinetyFiveValue();
            }
            guardValue = 0x30;
            guardTarget = 0x15;
        }
        return this.scaleY;
    }
    public float getWeight()
    {
        int firstM = guardValue;
        if (firstM * (firstM + guardSeed) % guardModulus != 0) {
            guardValue = 0x3c;
            guardTarget = 0x49;
        }
        int secondM = guardValue;
        // Inside, the target set by the nested branch is overwritten by ninetyFive, so either path
        // ends with guardTarget 95. thirdM is 0x24, and 36*37 = 1332 is even, so the nested branch
        // is skipped with seed 1.
        if ((guardSeed + secondM) * secondM % guardModulus != guardTarget) {
            guardValue = 0x24;
            int ninetyFive = getNinetyFiveValue();
            int thirdM = guardValue;
            if (thirdM * (guardSeed + thirdM) % guardModulus != 0) {
                guardValue = 0x2;
                guardTarget = getNinetyFiveValue();
            }
            guardTarget = ninetyFive;
        }
        return this.weight;
    }
    public int getPort()
    {
        int firstM = guardValue;
        if (firstM * (firstM + guardSeed) % guardModulus != 0) {
            guardValue = 0x53;
            guardTarget = 0x30;
        }
        int secondM = guardValue;
        // thirdM is 0x2d, and 45*46 = 2070 is even, so with seed 1 the nested branch is skipped
        // and the method leaves 0x2d and 95.
        if ((guardSeed + secondM) * secondM % guardModulus != guardTarget) {
            guardValue = 0x2d;
            guardTarget = getNinetyFiveValue();
            int thirdM = guardValue;
            if (thirdM * (guardSeed + thirdM) % guardModulus != 0) {
                guardValue = getNinetyFiveValue();
                guardTarget = getNinetyFiveValue();
            }
        }
        return this.port;
    }
    public String getName()
    {
        // firstM is read once, but the second test multiplies it by the current guardValue.
        // Example, value 66 and target 95: 67*66 leaves 0, so the fields become 95 and 0x3b. Then
        // 67*95 = 6365 leaves 1, so guardValue becomes 0x31. Next 50*49 = 2450 leaves 0, not 0x3b,
        // so the fields become 95 and 0x27, and finally guardTarget becomes 95.
        int firstM = guardValue;
        int firstN = guardSeed;
        int firstP = guardModulus;
        int secondN = getOneValue();
        int secondP = getNinetyFiveValue();
        int  thirdM = getTwoValue();
        if ((firstM + secondN) * guardValue % thirdM != guardTarget) {
            guardValue = secondP;
            guardTarget = 0x3b;
        }

        if ((firstM + secondN) * guardValue % firstP != getZeroValue()) {
            guardValue = 0x31;
            if (((firstN + guardValue) * guardValue) % firstP != guardTarget) {
                guardValue = getNinetyFiveValue();
                guardTarget = 0x27;
            }

            guardTarget = getNinetyFiveValue();
        }
        return this.name;
    }

    public int getPriority()
    {
        // The second test reuses the stale firstM with the new guardValue. With value 66 and
        // target 95: 67*66 leaves 0, so the fields become 0xd and 95. Then 67*13 = 871 leaves 1,
        // not 95, so both end at 95.
        int firstM = guardValue;
        int firstN = guardSeed;
        int firstP = guardModulus;
        int secondP = getNinetyFiveValue();
        if ((firstM + firstN) * firstM % firstP != guardTarget) {
            guardValue = 0xd;
            guardTarget = secondP;
        }
        if ((firstM + firstN) * guardValue % firstP != guardTarget) {
            guardValue = secondP;
            guardTarget = secondP;
        }
        return this.priority;
    }
    public int getMaxRetries()
    {
        // The first test uses the constant 95: 95*96 is even. The two later tests repeat one check
        // on the current guardValue, so with target 95 the first of them sets 95/95 and the
        // second, still seeing remainder 0 against 95, stores 95 and 0x33.
        int firstM = getNinetyFiveValue();

        if (firstM * (guardSeed + firstM) % getTwoValue() != getZeroValue()) {
            guardValue = getNinetyFiveValue();
            guardTarget = 0x18;
        }
        int secondM = guardValue;
        if ((guardSeed + secondM) * secondM % guardModulus != guardTarget) {
            guardValue = getNinetyFiveValue();
            guardTarget = getNinetyFiveValue();
        }
        int thirdM = guardValue;
        if ((guardSeed + thirdM) * thirdM % guardModulus != guardTarget) {
            guardValue = getNinetyFiveValue();
            guardTarget = 0x33;
        }
        return this.maxRetries;

    }

    public int getTimeout()
    {
        int i = 2;
        // Division by zero always throws, so the catch returns at once.
        try {
            while (true) {
                i /= 0;
            }
        } catch (Exception e) {
            return this.timeout;
        }
    }

    public int getBufferSize()
    {
        // Entered only when guardTarget is nonzero. Inside, guardValue becomes 95, and 95*96 is
        // even, so with seed 1 both nested tests pass and the method leaves 95 and 0x59.
        int firstM = guardValue;
        if ((guardSeed + firstM) * firstM % guardModulus != guardTarget) {
            int ninetyFive = getNinetyFiveValue();
            guardValue = ninetyFive;
            guardTarget = 0x59;
            if (ninetyFive * (guardSeed + ninetyFive) % guardModulus != 0) {
                guardValue = 0x21;
                guardTarget = getNinetyFiveValue();
            }
            int secondM = guardValue;
            if (secondM * (guardSeed + secondM) % getTwoValue() != 0) {
                guardValue = getNinetyFiveValue();
                guardTarget = getNinetyFiveValue();
            }
        }
        return this.bufferSize;
    }


    /**
     * Fields from here on are set only by the second constructor; the first leaves them null.
     */
    private Boolean active;
    private Boolean enabled;
    private Boolean visible;
    private Boolean selected;

    private String tag;
    private String path;

    private Boolean ready;

    private Boolean locked;
    private Boolean hidden;

    /**
     * Second static guard group for the getters below: counter starts at 30, checkpoint at 0, and
     * the tests use increment 1 and modulus 2.
     */
    public static int counter = 30;
    public static int checkpoint;
    public static int increment = 1;
    public static int modulus = 2;

    private String title;
    private String subtitle;
    private String author;
    private String summary;
    private String url;

    private String description;
    private String content;
    private String footer;
    private String header;

    private String body;
    private String token;
    private String key;
    private String value;

    private Integer count;

    /**
     * Sets every String, Boolean and Integer field, including name; timeout through weight, except
     * name, stay 0 or 0.0f.
     */
    public SettingsRecord(String title, String subtitle, String author, String summary,
                          String url, String description, String content, String footer,
                          String header, String name, String path, String body,
                          String token, String key, String value, String tag,
                          Integer count, Boolean enabled, Boolean visible,
                          Boolean active, Boolean ready, Boolean locked,
                          Boolean hidden, Boolean selected) {
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
        this.summary = summary;
        this.url = url;
        this.description = description;
        this.content = content;
        this.footer = footer;
        this.header = header;
        this.name = name;
        this.path = path;
        this.body = body;
        this.token = token;
        this.key = key;
        this.value = value;
        this.tag = tag;
        this.count = count;
        this.enabled = enabled;
        this.visible = visible;
        this.active = active;
        this.ready = ready;
        this.locked = locked;
        this.hidden = hidden;
        this.selected = selected;
    }

    /**
     * baseValue() gives 28, used both as a test operand and as a value stored into counter and
     * checkpoint.
     */
    public static int baseValue() {
        return 28;
    }

    public static int unitValue() {
        return 1;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int twoValue() {
        return 2;
    }

    public Boolean getEnabled() {
        // (28+1)*28 = 812 leaves 0, so this runs only when checkpoint is nonzero; it then stores
        // 28 and 64.
        int product = (baseValue() + increment) * baseValue();
        if (product % modulus != checkpoint) {
            counter = baseValue();
            checkpoint = 64;
        }
        return enabled;
    }

    public String getContent() {
        int current = counter;
        if (current * (unitValue() + current) % modulus != 0) {
            counter = baseValue();
            checkpoint = 30;
        }
        return content;
    }

    public String getUrl() {
        return url;
    }

    public Integer getCount() {
        return count;
    }

    public String getSubtitle() {
        int base = baseValue();
        if (base * (increment + base) % twoValue() != 0) {
            counter = 3;
            checkpoint = baseValue();
        }
        int current = counter;
        if (current * (increment + current) % modulus != 0) {
            counter = 10;
            checkpoint = 52;
        }
        return subtitle;
    }

    public Boolean getLocked() {
        return locked;
    }

    public String getPath() {
        int current = counter;
        if (current * (increment + current) % modulus != 0) {
            counter = 57;
            checkpoint = baseValue();
        }
        int updated = counter;
        if (updated * (increment + updated) % modulus != 0) {
            counter = baseValue();
            checkpoint = 36;
        }
        // The last test uses only constants: 29*28 = 812 is even, so while increment is 1 the
        // branch stays skipped.
        if ((baseValue() + increment) * baseValue() % modulus != zeroValue()) {
            counter = 67;
            checkpoint = baseValue();
        }
        return path;
    }

    public String getKey() {
        int base = baseValue();
        // The outer test is the constant 28*29 = 812, which is even. If it were entered, counter
        // ends at 62 and checkpoint at 88, whatever the inner branch did.
        if (base * (increment + base) % twoValue() != 0) {
            int current = counter;
            if (current * (increment + current) % modulus != 0) {
                counter = 41;
                checkpoint = 86;
            }
            counter = 62;
            checkpoint = 88;
        }
        return key;
    }

    public Boolean getSelected() {
        int current = counter;
        if (current * (current + increment) % modulus != 0) {
            counter = 61;
            checkpoint = 40;
        }
        int updated = counter;
        // With counter 30, both parity tests pass, and sum*counter = 31*30 = 930 is even, so
        // nothing changes.
        int sum = updated + increment;
        if (updated * (increment + updated) % modulus != 0) {
            counter = 50;
            checkpoint = 75;
        }
        // uses the counter as it is after the check above
        if (sum * counter % modulus != zeroValue()) {
            counter = 94;
            checkpoint = baseValue();
        }
        return selected;
    }

    public String getBody() {
        int current = counter;
        // product is taken from counter before the first branch may change it, so the second test
        // uses the old value against the current checkpoint.
        int product = (current + increment) * current;
        if (current * (increment + current) % modulus != 0) {
            counter = 99;
            checkpoint = baseValue();
        }
        if (product % modulus != checkpoint) {
            counter = baseValue();
            checkpoint = 33;
        }
        return body;
    }

    public String getToken() {
        int current = counter;
        // This runs only when checkpoint is nonzero. After it stores 20, every later call enters
        // again, since a remainder of 0 or 1 never equals 20.
        if ((increment + current) * current % modulus != checkpoint) {
            counter = baseValue();
            checkpoint = 20;
        }
        return token;
    }

    public Boolean getActive() {
        int current = counter;
        // Whatever the nested branches do, an entered call ends with counter and checkpoint both
        // at 28.
        if ((increment + current) * current % twoValue() != checkpoint) {
            int inner = counter;
            if (inner * (increment + inner) % modulus != 0) {
                counter = baseValue();
                int base = baseValue();
                if ((counter + unitValue()) * counter % modulus != checkpoint) {
                    counter = baseValue();
                    checkpoint = baseValue();
                }
                checkpoint = base;
            }
            counter = baseValue();
            checkpoint = baseValue();
        }
        return active;
    }

    public String getFooter() {
        int current = counter;
        if ((increment + current) * current % modulus != checkpoint) {
            counter = 80;
            checkpoint = 76;
        }
        return footer;
    }

    public String getTitle() {
        int current = counter;
        if ((increment + current) * current % modulus != checkpoint) {
            counter = 9;
            int base = baseValue();
            checkpoint = base;
            int updated = counter;
            // Under modulus 2 a remainder can't equal base (28), so once the outer branch runs,
            // both inner branches run and the final values are 28 and 28.
            if ((updated + increment) * updated % modulus != base) {
                if ((increment + updated) * updated % modulus != base) {
                    counter = 13;
                    checkpoint = 78;
                }
                counter = baseValue();
                checkpoint = baseValue();
            }
        }
        return title;
    }

    public String getAuthor() {
        int current = counter;
        if ((increment + current) * current % modulus != checkpoint) {
            counter = 64;
            checkpoint = 37;
        }
        return author;
    }

    public String getHeader() {
        int current = counter;
        // The inner test repeats the outer one, so an entered call ends with counter 5 and
        // checkpoint 28, whatever was stored before.
        if ((current + increment) * current % modulus != 0) {
            if (current * (increment + current) % twoValue() != 0) {
                int inner = counter;
                if ((increment + inner) * inner % modulus != checkpoint) {
                    counter = baseValue();
                    checkpoint = baseValue();
                }
                counter = 67;
                checkpoint = baseValue();
            }
            counter = 5;
            checkpoint = baseValue();
        }
        return header;
    }

    public String getSummary() {
        int current = counter;
        int product = (increment + current) * current;
        // Example, counter 30 and checkpoint 64: 31*30 leaves 0, so the fields become 69 and 28.
        // Then 70*69 leaves 0, not 28, and the constant 812 leaves 0, so the fields become 28 and
        // 34, then 28 and 31.
        if (product % twoValue() != checkpoint) {
            counter = 69;
            checkpoint = baseValue();
        }
        int updated = counter;
        if ((increment + updated) * updated % modulus != checkpoint) {
            if ((baseValue() + increment) * baseValue() % modulus != checkpoint) {
                counter = baseValue();
                checkpoint = 34;
            }
            counter = baseValue();
            checkpoint = 31;
        }
        return summary;
    }

    public Boolean getReady() {
        // Entered only when checkpoint is nonzero. It always ends with counter and checkpoint at
        // 28, since 28*29 is even and the last nested branch is skipped.
        int remainder = (baseValue() + increment) * baseValue() % modulus;
        if (remainder != checkpoint) {
            int current = counter;
            if (current * (increment + current) % modulus != 0) {
                counter = baseValue();
                checkpoint = baseValue();
            }
            counter = baseValue();
            checkpoint = baseValue();
            int updated = counter;
            if (updated * (unitValue() + updated) % modulus != 0) {
                counter = 92;
                checkpoint = 59;
            }
        }
        return ready;
    }

    public String getValue() {
        int current = counter;
        if (current * (current + increment) % modulus != 0) {
            counter = 97;
            checkpoint = 71;
        }
        int updated = counter;
        int product = (updated + increment) * updated;
        // product and mark are captured once and the inner test repeats the outer one on them, so
        // an entered call always leaves counter 91 and checkpoint 28.
        int mark = checkpoint;
        if (product % modulus != mark) {
            if ((increment + updated) * updated % modulus != mark) {
                counter = baseValue();
                checkpoint = baseValue();
            }
            counter = 91;
            checkpoint = baseValue();
        }
        return value;
    }

    public Boolean getHidden() {
        int current = counter;
        // i comes from counter before the branch sets counter to 10, so the final test checks the
        // old counter's product; that product is even, so it stays skipped.
        int i = current * (unitValue() + current);

        if ((baseValue() + increment) * baseValue() % modulus != checkpoint) {

            counter = 10;
            checkpoint = 40;

            // 10*11 = 110 is even, so this nested branch is skipped.
            if (10 * (unitValue() + 10) % modulus != 0) {
                counter = baseValue();
                checkpoint = 1;
            }

        }

        if (i % modulus != 0) {
            counter = baseValue();
            checkpoint = 34;
        }

        return hidden;
    }

    public String getTag() {
        int current = counter;
        // Entered only if counter times its successor is odd, which can't happen with increment 1
        // and modulus 2; the same holds for the later test of getDescription.
        if (current * (increment + current) % modulus != 0) {

            if ((baseValue() + increment) * baseValue() % modulus != checkpoint) {
                counter = baseValue();
                checkpoint = 39;
            }

            int base = baseValue();
            counter = base;
            checkpoint = 69;

            if (base * (increment + base) % modulus != 0) {
                counter = 56;
                checkpoint = 90;
            }
        }
        return tag;
    }

    public String getDescription() {
        int current = counter;
        if (current * (increment + current) % modulus != 0) {

            counter = 73;
            checkpoint = baseValue();

            int base = baseValue();
            if (base * (increment + base) % modulus != 0) {
                counter = 77;
                checkpoint = 66;
            }
        }

        int updated = counter;
        if (updated * (increment + updated) % modulus != 0) {
            counter = 0;
            checkpoint = baseValue();
        }

        return description;
    }

    public Boolean getVisible() {
        int current = counter;
        if ((increment + current) * current % modulus != checkpoint) {
            counter = baseValue();
            checkpoint = 7;
        }

        // Each try throws (negative array size, null dereference, negative size again) and its
        // catch sets counter, so every call leaves counter at 97; 97*98 is even, so later parity
        // tests stay quiet.
        try {
            int[] a = new int[-1];
        } catch (Exception e2) {
            counter = 87;
        }

        try {
            String str = null;
            str.length();
        } catch (Exception e2) {
            counter = 71;
        }

        try {
            int[] a = new int[-1];
        } catch (Exception e2) {
            counter = 97;
        }
        return visible;
    }

}
