package com.draronix.mobile.service.order.transfer;

/**
 * A list of predefined constants representing the possible results for the page search
 * 
 */
public enum PagingType {

    /**
     * The string codes T, F and B are what OrderService sends as pageIndex. Changing them changes
     * the request.
     */
    TOP(0, "T", "Top of the list"),

    FORWARD(1, "F", "Forward one page"),

    BACK(2, "B", "Back one page"),

    /**
     * UNDEFINED is the fallback of both finders. Its -1 and empty code must stay unused by other
     * constants.
     */
    UNDEFINED(-1, "", "Undefined");

    /** container for the type id- primarily intended for external storage */
    private int pageTypeId;

    /** container for the full string value for the type - primarily intended for use in data transfer */
    private String pageTypeCode;

    /** container for the description itself */
    private String pageTypeDescription;

    /**
     * This overloads rather than overrides Object.equals, so it applies only when the argument's
     * static type is PagingType. A null argument throws NullPointerException.
     */
    public boolean equals(PagingType value) {
        return (value.getNumId() == this.getNumId());
    }

    /**
     * Constructor that used to provide the custom values for the constants
     * 
     * @param numericCode
     *            the numerical code for the type
     * @param fullCode
     *            the full code(string identifier) for the type
     * @param description
     *            the type full text description
     */
    private PagingType(int numericCode, String fullCode, String description) {
        pageTypeId = numericCode;
        pageTypeCode = fullCode;
        pageTypeDescription = description;
    }

    /**
     * Gets the full description of the type
     * 
     * @return full description
     */
    public String getDescription() {
        return pageTypeDescription;
    }

    /**
     * Gets the full string id(code)
     * 
     * @return the full textual id
     */
    public String getStrId() {
        return pageTypeCode;
    }

    /**
     * Gets the numeric id(code)
     * 
     * @return the numeric id
     */
    public int getNumId() {
        return pageTypeId;
    }

    /**
     * Retrieves the specific PagingType object based on the provided numeric id
     * 
     * @param id
     *            the id
     * @return PagingType object representing the provided id, or UNDEFINED if no such object exist
     */
    public static PagingType findByNumId(int id) {
        // The scan runs in declaration order and the first match wins, so numeric ids must stay
        // unique.
        for (PagingType val : values()) {
            if (val.getNumId() == id) {
                return val;
            }
        }
        return UNDEFINED;
    }

    /**
     * Retrieves the specific PagingType based on the provided full string id(code)
     * 
     * @param code
     *            String of the code code
     * @return PagingType that relates to provided string code, or UNDEFINED if no such code exists
     */
    public static PagingType findByStrId(final String code) {
        // A null code yields UNDEFINED instead of throwing. Matching is case-sensitive, so "t"
        // yields UNDEFINED.
        if (null != code) {
            for (PagingType val : values()) {
                if (val.getStrId().equals(code)) {
                    return val;
                }
            }
        }
        return UNDEFINED;
    }
}
