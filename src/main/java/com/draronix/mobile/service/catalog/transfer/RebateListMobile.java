/*
 * Holds a list of RebateDetailMobile entries; the no-arg constructor starts it empty, while the
 * other constructor and the setter store the caller's list itself, null included.
 */
package com.draronix.mobile.service.catalog.transfer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class RebateListMobile implements Serializable
{
    private static final long serialVersionUID = 1L;

    public RebateListMobile() {
        rebates = new ArrayList<RebateDetailMobile>();
    }
    
    public RebateListMobile(List<RebateDetailMobile> rebates) {
        this.rebates = rebates;
    }
    
    /**
     * SkuPageJSON starts each page with an empty instance of this class.
     */
    private List<RebateDetailMobile> rebates;
    
    public void setRebates(List<RebateDetailMobile> rebates) {
        this.rebates = rebates;
    }
    
    public  List<RebateDetailMobile> getRebates() {
        return this.rebates;
    }
}
