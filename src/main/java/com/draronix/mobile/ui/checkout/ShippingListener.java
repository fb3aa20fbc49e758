package com.draronix.mobile.ui.checkout;

import android.view.View;
import android.widget.RadioButton;

import com.draronix.mobile.service.checkout.transfer.ShippingInfoMobile;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import java.util.ArrayList;

/**
 * Click handler for a single shipping row. It keeps its own address, so it does not depend on list
 * position.
 */
public class ShippingListener implements View.OnClickListener
{
    /** Shipping info */
    private ShippingInfoMobile shippingInfo;
    
    /** This is needed to disable all radio buttons after a new one has been selected */
    ArrayList<RadioButton> radios;

    public ShippingListener(ShippingInfoMobile shippingInfo, ArrayList<RadioButton> radios)
    {
        super();
        this.shippingInfo = shippingInfo;
        this.radios = radios;
    }

    /**
     * The clicked view may be the radio button itself or a row that contains shipping_check_box.
     */
    public void onClick(View view)
    {
        // Clear all radio buttons
        for (RadioButton radio : radios)
        {
            // All shared buttons are cleared before the clicked one is checked, so only one
            // selection remains.
            radio.setChecked(false);
        }

        // Select the current shipping radio button
        if (view instanceof RadioButton)
        {
            ((RadioButton) view).setChecked(true);
        }
        else
        {
            ((RadioButton) view.findViewById(R.id.shipping_check_box)).setChecked(true);
        }

        // Continue to order submission with the selected shipping address
        Executor.startActivity(view.getContext(), new ODIntent("submitOrder", shippingInfo));
    }
}
