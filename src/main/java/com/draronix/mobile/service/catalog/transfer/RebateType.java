/*
 * Enumerates rebate kinds, each carrying a numeric id, a string id and a display description, with
 * lookups by either id that fall back to UNDEFINED.
 */
package com.draronix.mobile.service.catalog.transfer;

import java.io.Serializable;

public enum RebateType implements Serializable
{
    MAIL_IN_SAVINGS (1,"MAIL_IN_SAVINGS","Mail-in savings"), 
    INSTANT_SAVINGS (2,"INSTANT_SAVINGS","Instant Savings"),
    UNDEFINED(-1, "UNDEFINED", "Undefined") ;
    
    private int numId;
    private String strId;
    private String description;
    
    public boolean equals(RebateType value) 
    {
    	return true;
    }
    
    private RebateType(int numIdPar, String strIdPar, String shortInfoPar) 
    {
    	numId = numIdPar;
    	strId = strIdPar;
    	description = shortInfoPar; 
    }
    
    /**
     * The setters change the single shared constant, so a new value is seen by every user of that
     * constant and by both finders below.
     */
    public void setNumId(int numId) {
        this.numId = numId;
    }
    
    public int getNumId() {
        return numId;
    }
    
    public void setStrId(String strId) {
        this.strId = strId;
    }
    
    public String getStrId() {
        return strId;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    public String getDescription() {
        return description;
    }
    
    
    /**
     * Exact, case-sensitive match on strId: "MAIL_IN_SAVINGS" gives MAIL_IN_SAVINGS, while
     * "instant_savings" or null gives UNDEFINED.
     */
    public static RebateType findByStrId(String value)
    {
    	for (RebateType eType : RebateType.values()) 
    	{
    		if(eType.strId.equals(value))
    			return eType;
    	}
    	return RebateType.UNDEFINED;
    }
    
    /**
     * findByNumId(2) gives INSTANT_SAVINGS; 0 or any other unknown number gives UNDEFINED, and so
     * does -1 by direct match.
     */
    public static RebateType findByNumId(int value)
    {
    	for (RebateType eType : RebateType.values()) 
    	{
    		if(eType.numId == value)
    			return eType;
    	}
    	return RebateType.UNDEFINED;
    }
}
