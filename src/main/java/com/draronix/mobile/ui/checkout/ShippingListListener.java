package com.draronix.mobile.ui.checkout;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.draronix.mobile.service.account.transfer.ShippingListJSON;
import com.draronix.mobile.service.checkout.transfer.ShippingInfoMobile;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import java.util.ArrayList;

/**
 * Item-click handler for a list of shipping addresses. The click position indexes straight into
 * getShippingList(), so the list must have no rows before the addresses.
 */
public class ShippingListListener
{
    /** Shipping JSON */
    private ShippingListJSON shippingJSON;

    /** This is needed to disable all radio buttons after a new one has been selected */
    private ArrayList<RadioButton> radios;

    /**
     * Shipping OnClick Listener
     */
    public AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener()
    {
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
        {
            // Clear all radio buttons
            for (RadioButton radio : radios)
            {
                // Every button in the shared list is unchecked first, so only the clicked row
                // stays checked.
                radio.setChecked(false);
            }

            // Select the current radio button
            ((RadioButton)view.findViewById(R.id.shipping_check_box)).setChecked(true);

            // The position that selected the row also picks the address sent on to order
            // submission.
            ShippingInfoMobile shippingInfo = shippingJSON.getShippingList().get(position);

            // Continue to order submission with the selected shipping address
            Executor.startActivity(view.getContext(), new ODIntent("submitOrder", shippingInfo));
        }
    };

    /**
     * Constructor
     * @param shippingJSON ShippingListJSON
     * @param radios Radio buttons of the list
     */
    public ShippingListListener(ShippingListJSON shippingJSON, ArrayList<RadioButton> radios)
    {
        this.shippingJSON = shippingJSON;
        this.radios = radios;
    }

}
