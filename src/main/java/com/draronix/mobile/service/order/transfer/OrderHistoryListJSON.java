package com.draronix.mobile.service.order.transfer;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.checkout.transfer.OrderInfoMobile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class OrderHistoryListJSON: one page of the customer's order history and whether a further
 * page follows.
 * 
 */
public class OrderHistoryListJSON extends BaseJSON implements Serializable {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /** The orders of this page; empty rather than null when the response has none. */
    private List<OrderInfoMobile> orders = new ArrayList<OrderInfoMobile>();

    /** Whether a next page exists. */
    private boolean next = false;

    /**
     * Instantiates a new order history list json.
     */
    public OrderHistoryListJSON() {
        super();
    }

    public List<OrderInfoMobile> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderInfoMobile> orders) {
        this.orders = orders;
    }

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

}
