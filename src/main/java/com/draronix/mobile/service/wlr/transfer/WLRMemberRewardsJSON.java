/*
 * Holds a member's rewards reply: member details plus the year-to-date and total award amounts,
 * all kept as strings. WLRService builds one of these by parsing the reply with Gson, or returns a
 * default instance when nothing comes back. It extends BaseJSON, whose own fields are not listed
 * here.
 */
package com.draronix.mobile.service.wlr.transfer;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;

/**
 * POJO class to create JSON string representation.
 */
public class WLRMemberRewardsJSON extends BaseJSON implements Serializable {
    private static final long serialVersionUID = 1L;

    private WLRMemberJSON memberInfo;
    private String memberYTDAward;
    private String memberTotalAward;

    /**
     * Gson builds the object through this no-argument constructor, so any field missing from the
     * JSON keeps these non-null defaults.
     */
    public WLRMemberRewardsJSON() {
        this(new WLRMemberJSON(), "", "");
    }

    public WLRMemberRewardsJSON(WLRMemberJSON memberInfo, String memberYTDAward, String memberTotalAward) {
        this.memberInfo = memberInfo;
        this.memberYTDAward = memberYTDAward;
        this.memberTotalAward = memberTotalAward;
    }

    /**
     * Embeds memberInfo through its own toString and ends with CRLF, the same as the other
     * transfer classes.
     */
    public String toString() {
        return "WLRMemberRewardsJSON: " +
                "memberInfo[" + memberInfo + "] " +
                "memberYTDAward[" + memberYTDAward + "] " +
                "memberTotalAward[" + memberTotalAward + "]\r\n";
    }

    public WLRMemberJSON getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(WLRMemberJSON memberInfo) {
        this.memberInfo = memberInfo;
    }

    public String getMemberYTDAward() {
        return memberYTDAward;
    }

    public void setMemberYTDAward(String memberYTDAward) {
        this.memberYTDAward = memberYTDAward;
    }

    public String getMemberTotalAward() {
        return memberTotalAward;
    }

    public void setMemberTotalAward(String memberTotalAward) {
        this.memberTotalAward = memberTotalAward;
    }

}
