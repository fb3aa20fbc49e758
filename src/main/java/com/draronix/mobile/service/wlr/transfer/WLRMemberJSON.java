package com.draronix.mobile.service.wlr.transfer;

import java.io.Serializable;

/**
 * POJO class to create JSON string representation of a rewards member.
 */
public class WLRMemberJSON implements Serializable {
    private static final long serialVersionUID = 1L;

    // Empty rather than null when the response leaves them out: callers compare the member
    // number with "" to spot a failed look-up.
    private String firstName = "";
    private String lastName = "";
    private String memberNumber = "";

    public WLRMemberJSON() {
    }

    public String toString() {
        return "WLRMemberJSON: " +
                "firstName[" + firstName + "] " +
                "lastName[" + lastName + "] " +
                "memberNumber[" + memberNumber + "]";
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

}
