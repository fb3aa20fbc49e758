/*
 * Stores six strings and seven Boolean flags and returns them through getters. Most getters first
 * test products such as (currentValue + unitValue) * currentValue modulo divisor against the
 * public static counters, and may overwrite those counters. The returned field is never affected.
 * The counters are shared by every instance, so one getter's writes change which branches later
 * calls take. With the starting values 34, 1, 2 and 0, a product such as 35 * 34 = 1190 leaves
 * remainder 0, equal to expectedRemainder, so no if branch runs.
 */
package com.belnevio;

/**
 * Holds a set of string and flag values. The arithmetic checks in the getters only
 * update the shared static counters and never change the returned value.
 */
public class SettingsHolder2 {
    /**
     * Set once by the constructor exactly as passed, with no checks, so any of them may be null.
     */
    private String title, subtitle, author, label, description, url;
    /**
     * Boolean wrappers rather than primitives, so a null flag is returned as null, and a caller
     * that unboxes it gets a NullPointerException.
     */
    private Boolean enabled, visible, locked, pinned, archived, starred, hidden;

    /**
     * Public and static, so all instances and any outside code share these four counters, and the
     * getters can reset them.
     */
    public static int currentValue = 34;
    public static int unitValue = 1;
    public static int divisor = 2;
    public static int expectedRemainder = 0;

    public static int getTwo() { return 2; }

    public static int getFourteen() { return 14; }

    public static int getZero() { return 0; }

    public static int getOne() { return 1; }

    public SettingsHolder2(String title, String subtitle, String author, String label, String description, String url, Boolean enabled, Boolean visible, Boolean locked, Boolean pinned, Boolean archived, Boolean starred, Boolean hidden) {
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
        this.label = label;
        this.description = description;
        this.url = url;
        this.enabled = enabled;
        this.visible = visible;
        this.locked = locked;
        this.pinned = pinned;
        this.archived = archived;
        this.starred = starred;
        this.hidden = hidden;
    }

    /**
     * product is taken from the entry value of currentValue, so the second test still uses the old
     * value even if the first branch set currentValue to 14.
     */
    public String getTitle() { int product = (currentValue + unitValue) * currentValue;
        if ((currentValue * (currentValue + unitValue) % divisor) == expectedRemainder) {} else { currentValue = getFourteen();
        expectedRemainder = getFourteen();}if ( (product % divisor) != getZero()) { currentValue = getFourteen();
            unitValue = 13;}
        return title; }

    public String getSubtitle() {
        if ( (currentValue * (currentValue + getOne()) % divisor) != 0)
        {currentValue = getFourteen();
            expectedRemainder = getFourteen(); }
        return subtitle; }

    /**
     * The second test below reruns with whatever the first branch wrote, so the two tests can
     * disagree.
     */
    public String getAuthor() { if (((currentValue + unitValue)*currentValue) % divisor == expectedRemainder) {} else { currentValue = 99;
        expectedRemainder = getFourteen();}
        if (((currentValue + unitValue)*currentValue) % divisor != expectedRemainder) {
            // Any values set here are overwritten at once by the assignments to 15 and 77 that
            // follow.
            if (((unitValue + currentValue)*currentValue) % divisor != expectedRemainder) { currentValue = 89;
                expectedRemainder = 50; }
            currentValue = 15; expectedRemainder = 77; }
        return author; }

    /**
     * Whatever this test does, the catch below leaves currentValue at 5 on every call.
     */
    public String getLabel() { if ((currentValue * (currentValue + unitValue) % divisor) != 0) { currentValue =88;
        expectedRemainder = getFourteen();}
        // the allocation always throws, so only the catch block runs
        try {while(true){int[] i=new int[-1];}}catch (Exception e){ currentValue = 5;}
        return label; }

    /**
     * The three tests run in order, each seeing the previous one's writes. After currentValue = 14
     * and expectedRemainder = 14, (14 + 1) * 14 = 210 and 210 % 2 = 0, which differs from 14, so
     * the next branch runs too.
     */
    public String getDescription() { if (((currentValue + unitValue)*currentValue % divisor) != expectedRemainder) {
        currentValue = getFourteen();
        expectedRemainder = getFourteen(); } if ( (currentValue + unitValue)*currentValue % divisor != expectedRemainder) {

        currentValue = getFourteen();
        expectedRemainder = 79; } if (((currentValue * (unitValue + currentValue)) % divisor) != expectedRemainder) {
        currentValue = getFourteen();
        expectedRemainder = 13;}

        return description; }

    public String getUrl() { return url; }

    public Boolean getEnabled() { int product = (currentValue + getOne()) *currentValue;
        // Divides by getTwo() instead of divisor, so this test ignores changes to divisor.
        if (((currentValue + getOne()) *currentValue) % getTwo() != expectedRemainder) {
        currentValue = getFourteen();
        expectedRemainder = 80;}if (  product % divisor != expectedRemainder) {
        if (  ( (currentValue  * (unitValue+ currentValue)) % divisor) != 0) {
        currentValue = 92;
        expectedRemainder = 65;}
        currentValue = getFourteen();
        expectedRemainder = getFourteen(); }
        return enabled; }

    public Boolean getLocked() {if (  ( (currentValue * (unitValue + currentValue)) % divisor) == 0) {} else {currentValue= getFourteen(); expectedRemainder=10; }return locked; }

    /**
     * previous keeps the entry value for the second test, which mixes it with the possibly updated
     * currentValue.
     */
    public Boolean getPinned() { int previous = currentValue;
        if (  (currentValue +  getOne())  * currentValue % divisor != expectedRemainder) { currentValue = 43; expectedRemainder =0;}
        if (  ((unitValue + previous)*currentValue % divisor) != expectedRemainder) {
            if (  (currentValue * (unitValue + currentValue)) % divisor != 0) {
                currentValue = getFourteen();expectedRemainder = getFourteen();}
            currentValue = 34; expectedRemainder = getFourteen();}  return pinned;
    }

    public Boolean getArchived() { if (  ((currentValue + unitValue)*currentValue % divisor) != expectedRemainder) {
        if (  (currentValue * (unitValue + currentValue)) % divisor != 0) {
            currentValue = getFourteen();
            expectedRemainder = 40; }
        currentValue = 27;  expectedRemainder = getFourteen();}
        if ( (currentValue * (getOne() + currentValue)) % getTwo() !=  0) {currentValue = getFourteen();
            expectedRemainder = 76;}  return archived; }

    public Boolean getStarred() {
        if (  (currentValue * (unitValue + currentValue)) % divisor !=  getZero()) {
            if (  (currentValue * (unitValue + currentValue)) % divisor != getZero()) { currentValue = getFourteen();  expectedRemainder = getFourteen();}
            // With unitValue 1, (89 + 1) * 89 = 8010 and 8010 % 2 = 0, which differs from the 14
            // just set, so this inner branch runs and currentValue ends at 97.
            currentValue = 89; expectedRemainder = getFourteen();if (  ((currentValue+ unitValue) * currentValue) % divisor != expectedRemainder) {currentValue = 97;
                expectedRemainder = getFourteen(); } }
        return starred; }

    public Boolean getVisible() {
        int product = currentValue * (getOne() + currentValue);
        // Uses the constant 14 instead of currentValue. With unitValue 1, 14 * 15 = 210, which is
        // even, so the branch is skipped.
        if (  (getFourteen() * (unitValue + getFourteen())) % divisor != 0) {
            currentValue = getFourteen();  expectedRemainder = getFourteen();
        }if (  product % divisor != 0) {
            currentValue = getFourteen();  expectedRemainder =getFourteen(); }
        return visible; }

    public Boolean getHidden() {
        if (  (currentValue * (unitValue + currentValue)) % divisor != 0) {
            currentValue = getFourteen();  expectedRemainder = getFourteen(); }
        return hidden;
    }
}
