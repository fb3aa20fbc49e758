/*
 * Serializable holder for one member number, with an empty default so toString never prints null
 * unless a setter passes null.
 */
package com.draronix.mobile.service.wlr.transfer;

import java.io.Serializable;

/**
 * POJO class to create JSON string representation.
 */
public class WLRMemberLookupJSON implements Serializable {
    private static final long serialVersionUID = 1L;
    private String memberNumber;

    /**
     * Delegates to the one-argument constructor with "", so a bare instance carries an empty
     * number.
     */
    public WLRMemberLookupJSON() {
        this("");
    }

    public WLRMemberLookupJSON(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public String toString() {
        return "WLRMemberLookupJSON: memberNumber[" + memberNumber + "]\r\n";
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }
}
