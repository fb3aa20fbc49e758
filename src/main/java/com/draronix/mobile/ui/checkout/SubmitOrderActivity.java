/*
 * Shows the checkout review screen from a CheckoutJSON payload and wires each section to the next
 * step of the flow. Both confirm buttons drop the application's cached cart and move to
 * "confirmOrder". The payment and shipping sections start "tenderList" and "shippingList", and the
 * list listeners in this package start "submitOrder" again with the chosen tender or address. The
 * rewards section opens a login screen.
 */
package com.draronix.mobile.ui.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.draronix.mobile.service.checkout.transfer.CheckoutJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.factory.WLRIntentFactory;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODApplication;
import com.draronix.mobile.ui.util.ODIntent;

/**
 * This activity represents the Orders Management Checkout Screen.
 */
public class SubmitOrderActivity extends BaseCheckoutActivity
{

    /**
     * @param savedInstanceState Bundle
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // setContentView has to run before the findViewById calls below, because those ids are
        // looked up in this layout.
        setContentView(R.layout.checkout);

        Button checkoutButton = (Button) findViewById(R.id.confirm_button);
        // The listener fields are instance initializers, so they are already set when onCreate
        // runs, even though they are declared after it.
        checkoutButton.setOnClickListener(confirmListener);

        Button checkoutButtonTop = (Button) findViewById(R.id.confirm_button_top);
        // The top button shares confirmListener with the bottom one, so both complete the order in
        // the same way.
        checkoutButtonTop.setOnClickListener(confirmListener);

        // Payment Info Click Listener
        LinearLayout paymentInformation = (LinearLayout) findViewById(R.id.payment_information);
        paymentInformation.setOnClickListener(paymentInformationListener);

        // Shipping Info Click Listener
        LinearLayout shippingInformation = (LinearLayout) findViewById(R.id.shipping_information);
        shippingInformation.setOnClickListener(shippingInformationListener);
        
        // Worklife Rewards Info Click Listener
        LinearLayout worklifeRewardsInformation = (LinearLayout) findViewById(R.id.worklife_rewards_section);
        worklifeRewardsInformation.setOnClickListener(worklifeRewardsInformationListener);

        // Retrieve the data passed into the activity from an Asynch Task
        CheckoutJSON jsonInfo = (CheckoutJSON)getPayLoad();

        // Order details are rendered only when the payload passes validation. The listeners above
        // are attached either way, so the sections stay clickable.
        if (validateAsyncData(jsonInfo))
        {
            renderOrderDetails(jsonInfo);
        }
    }

    /**
     * OnClick Listener for Checkout Buttons
     */
    private View.OnClickListener confirmListener = new View.OnClickListener()
    {

        public void onClick(View v)
        {
            // clear the cart 
            ODApplication application = (ODApplication)v.getContext().getApplicationContext();
            // The cart is invalidated on the application object before the confirm screen starts,
            // so the change is not tied to this activity.
            application.invalidateCart();
            // launch confirmOrder page       
            Executor.startActivity(v.getContext(), new ODIntent("confirmOrder"));
        }
    };

    private View.OnClickListener paymentInformationListener = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            Executor.startActivity(v.getContext(), new ODIntent("tenderList"));
        }
    };

    private View.OnClickListener shippingInformationListener = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            // Picking an address from the started list leads back to "submitOrder" with that
            // address as the object parameter.
            Executor.startActivity(v.getContext(), new ODIntent("shippingList"));
        }
    };
    
    private View.OnClickListener worklifeRewardsInformationListener = new View.OnClickListener()
    {
        public void onClick(View v)
        {            
        	// The rewards login intent comes from WLRIntentFactory with the "checkout" argument.
        	// It is started with this activity's startActivity, not through Executor as the other
        	// sections are.
        	Intent intent = WLRIntentFactory.getInstance().launchWLRLogin(
					"checkout");
        	
			startActivity(intent);
        }
    };
}
