/*
 * Enumerates screen transition kinds, each with a numeric id, a short string code and a readable
 * description, and resolves a code back to its constant, falling back to UNDEFINED.
 */
package com.draronix.mobile.service.util;

public enum TransitionType {
    SLIDELEFT(1, "SR", "Slide Right to Left"),
    SLIDEUP(2, "SU", "Slide Up"),
    FADE(3, "FA", "Fade"),
    UNDEFINED(-1, "", "UNDEFINED");
    private final int    numId;
    private final String strId;
    private final String description;

    TransitionType(final int numId, final String strId, final String description) {
        this.numId = numId;
        this.strId = strId;
        this.description = description;
    }

    /**
     * This overloads rather than overrides Object.equals and compares numeric ids only; a null
     * argument throws NullPointerException.
     */
    public boolean equals(final TransitionType actionType) {
        return (actionType.getNumId() == this.numId);
    }

    public int getNumId() {
        return numId;
    }

    public String getStrId() {
        return strId;
    }

    public String getDescription() {
        return description;
    }

    // find specific enum by its strId
    public static TransitionType findByStrId(final String strId) {
        // Null skips the search; matching is exact and case-sensitive, so "sr" yields UNDEFINED.
        if (strId != null) {
            for (TransitionType element : values()) {
                if (element.getStrId().equals(strId)) {
                    return element;
                }
            }
        }
        return UNDEFINED;
    }
}
