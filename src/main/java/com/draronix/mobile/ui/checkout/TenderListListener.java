package com.draronix.mobile.ui.checkout;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.draronix.mobile.service.checkout.transfer.TenderInfoMobile;
import com.draronix.mobile.service.checkout.transfer.TenderListJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import java.util.ArrayList;

/**
 * Item-click handler for a tender list. The position indexes straight into getTenders(), so it
 * must not count any header rows.
 */
public class TenderListListener
{
    /** Tender JSON */
    private TenderListJSON tenderJSON;

    /** This is needed to disable all radio buttons after a new one has been selected */
    private ArrayList<RadioButton> radios;

    /**
     * Tender OnClick Listener
     */
    public AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener()
    {
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
        {
            // Clear all radio buttons
            for (RadioButton radio : radios)
            {
                // Every shared button is unchecked first, so only the clicked row stays checked.
                radio.setChecked(false);
            }
            
            // Select the current radio button
            ((RadioButton)view.findViewById(R.id.tender_check_box)).setChecked(true);
            
            // The position that selected the row also picks the tender sent on to order
            // submission.
            TenderInfoMobile tender = tenderJSON.getTenders().get(position);

            // Continue to order submission with the selected tender
            Executor.startActivity(view.getContext(), new ODIntent("submitOrder", tender));
        }
    };
    
    /**
     * Constructor
     * @param tenderJson TenderListJSON
     * @param radios Radio buttons of the list
     */
    public TenderListListener(TenderListJSON tenderJson, ArrayList<RadioButton> radios)
    {
        this.tenderJSON = tenderJson;
        this.radios = radios;
    }

}
