package com.draronix.mobile.service.order.transfer;

import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.checkout.transfer.BillingInfoMobile;
import com.draronix.mobile.service.checkout.transfer.OrderInfoMobile;
import com.draronix.mobile.service.checkout.transfer.ShippingInfoMobile;

import java.io.Serializable;

/**
 * The Class OrderHistoryDetailJSON.
 * 
 */
public class OrderHistoryDetailJSON extends BaseJSON implements Serializable {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = -790607424712069811L;

    /** The order. */
    private OrderInfoMobile order = new OrderInfoMobile();

    /** The billing. */
    private BillingInfoMobile billing = new BillingInfoMobile();

    /** The shipping. */
    private ShippingInfoMobile shipping = new ShippingInfoMobile();

    /**
     * Instantiates a new order history detail json.
     */
    public OrderHistoryDetailJSON() {
        // Gson builds instances through this constructor, so fields missing from the JSON keep
        // these defaults. Success stays false, and order, billing and shipping stay as empty
        // objects rather than null.
        super();
    }

    /**
     * Instantiates a new order history detail json.
     * 
     * @param order
     *            the order
     * @param billing
     *            the billing
     * @param shipping
     *            the shipping
     */
    public OrderHistoryDetailJSON(OrderInfoMobile order, BillingInfoMobile billing, ShippingInfoMobile shipping) {
        // Arguments are stored as given, so a null argument makes the matching getter return null.
        // Success stays false.
        this.order = order;
        this.billing = billing;
        this.shipping = shipping;
    }

    public OrderInfoMobile getOrder() {
        return order;
    }

    public void setOrder(OrderInfoMobile order) {
        this.order = order;
    }

    public BillingInfoMobile getBilling() {
        return billing;
    }

    public void setBilling(BillingInfoMobile billing) {
        this.billing = billing;
    }

    public ShippingInfoMobile getShipping() {
        return shipping;
    }

    public void setShipping(ShippingInfoMobile shipping) {
        this.shipping = shipping;
    }

}
