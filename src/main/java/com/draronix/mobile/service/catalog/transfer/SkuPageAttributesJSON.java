/*
 * Wraps a list of NameValuePairJSON entries for a sku's attributes; the no-arg constructor starts
 * it empty, and the list constructor keeps the caller's list as given.
 */
package com.draronix.mobile.service.catalog.transfer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class SkuPageAttributesJSON implements Serializable 
{
    private static final long serialVersionUID = 1L;
    private List<NameValuePairJSON> pairs;
    
    public SkuPageAttributesJSON()
    {
        this(new ArrayList<NameValuePairJSON>());
    }
    
    public SkuPageAttributesJSON(List<NameValuePairJSON> pairs)
    {
        this.pairs = pairs;
    }
    
    /**
     * Pairs are appended back to back with no separator; a null list prints
     * "SkuPageAttributesJSON: pairs[]".
     */
    public String toString() 
    {
        StringBuffer sb = new StringBuffer(1024);
        sb.append("SkuPageAttributesJSON: pairs["); 
        
        if (pairs != null) 
            for (NameValuePairJSON pair : pairs) sb.append(pair);
        
        sb.append("]");
        return sb.toString();
    }
    
    public List<NameValuePairJSON> getPairs()
    {
        return pairs;
    }
    
    /**
     * Takes an ArrayList even though getPairs returns List.
     */
    public void setPairs(ArrayList<NameValuePairJSON> companies)
    {
        this.pairs = companies;
    }
    
}
