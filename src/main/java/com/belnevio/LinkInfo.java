/*
 * Holds a link's title, URL and three flags, set once in the constructor and returned through
 * getters. Some getters also run modular checks on the shared static counters count, step, delta
 * and iter, and may reassign them as a side effect, so those statics are shared across every
 * instance and call, while the returned field value does not depend on them.
 */
package com.belnevio;

public class LinkInfo {
    public static int count = 66;
    public static int iter;
    public static int delta = 2;
    public static int step = 1;
    private String url;
    private boolean enabled;
    private boolean secure;
    private String title;
    private boolean visible;

    public LinkInfo(String title, String url, boolean secure, boolean enabled, boolean visible) {
        this.title = title;
        this.url = url;
        this.secure = secure;
        this.enabled = enabled;
        this.visible = visible;
    }

    public String getTitle() {
        try {
            return this.title;
        } catch (Exception e) {
            throw e;
        }
    }

    public String getUrl() {
        int current = count;
        // With the initial count 66 and step 1, 66 * 67 = 4422 is even, so modulo delta 2 gives 0
        // and this branch is skipped; the URL is copied into a local before the later checks, so
        // they cannot change what is returned.
        if (current * (step + current) % delta != 0) {
            count = getCode();
            step = 33;
        }

        String url;
        try {
            url = this.url;
        } catch (Exception e) {
            throw e;
        }

        int code = getCode();
        if (code * (step + code) % delta != 0) {
            count = 96;
            step = getCode();
        }

        current = count;
        if (current * (getValue() + current) % delta != 0) {
            count = 50;
            delta = getCode();
        }

        return url;
    }

    public boolean isEnabled() {
        try {
            return this.enabled;
        } catch (Exception e) {
            throw e;
        }
    }

    public boolean isVisible() {
        int value = 0;
        while (true) {
            // Always throws; the handler returns the field.
            try {
                value /= 0;
            } catch (Exception e) {
                // This write to count persists after the return and is seen by later getUrl and
                // isSecure checks on any instance.
                count = 75;
                return this.visible;
            }

            try {
                while (true) {
                    int[] empty = new int[-1];
                }
            } catch (Exception e) {
                count = getCode();
            }
        }
    }

    public boolean isSecure() {
        try {
            int current = count;
            if (current * (step + current) % delta != 0) {
                count = getCode();
                iter = 90;
            }

            boolean secure = this.secure;

            current = count;
            // iter starts at 0, so with count 66 and step 1, 67 * 66 % 2 = 0 equals it and neither
            // this check nor the getKey one below changes the statics.
            if ((step + current) * current % delta != iter) {
                count = getCode();
                iter = getCode();
            }

            current = count;
            if ((step + current) * current % getKey() != iter) {
                count = 75;
                iter = 94;
            }

            return secure;
        } catch (Exception e) {
            throw e;
        }
    }

    public static int getCode() {
        return 2;
    }

    public static int getValue() {
        return 1;
    }

    public static int getKey() {
        return 2;
    }

    public static int getVersion() {
        return 0;
    }
}
