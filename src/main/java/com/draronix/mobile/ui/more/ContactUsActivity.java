/*
 * Shows the contact screen: sets the layout, fills the message text and wires the phone button to
 * dial a fixed number through DialPhoneListener. The button shows the same number text either way.
 * On devices that can't make calls the listener stays attached, but the button is made
 * non-clickable.
 */
package com.draronix.mobile.ui.more;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.draronix.mobile.service.util.DeviceCapabilityHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

public class ContactUsActivity extends BaseActivity
{
     /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        /* populate page data */

        setContentView(R.layout.contact_us);

        // Set message text
        TextView messageTextView = (TextView) findViewById(R.id.custservice_message);
        messageTextView.setText(R.string.contact_us_message);

        // Hook up phone number button
        Button callNumberLayout = (Button) findViewById(R.id.storelocator_detail_phone);
        callNumberLayout.setOnClickListener(new DialPhoneListener("18004633768")); // "1.800.GO.DEPOT"

        //Set phone number text field
        if(DeviceCapabilityHelper.canMakePhoneCall(this))
        {
            // This finds the same button as callNumberLayout, looked up again by the same id.
            Button callButton = (Button) findViewById(R.id.storelocator_detail_phone);
            callButton.setText("1.800.GO.DEPOT");
        }
        else
        {
            Button callButton = (Button) findViewById(R.id.storelocator_detail_phone);
            callButton.setText("1.800.GO.DEPOT");

            // This must come after setOnClickListener, because setting a click listener makes the
            // view clickable again.
            callNumberLayout.setClickable(false);
        }

    }
}
