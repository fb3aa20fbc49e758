package com.draronix.mobile.ui.checkout;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.draronix.mobile.service.checkout.transfer.CheckoutJSON;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.factory.GeneralIntentFactory;

/**
 * ConfirmOrderActivity is an activity wrapper for the confirm.xml layout.  
 * It displays the confirmed order details and returns to the home page
 * from the continue button.
 * 
 * @see BaseCheckoutActivity
 */
public class ConfirmOrderActivity extends BaseCheckoutActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm);
		// The continue button is wired before the payload is validated, so the user can still
		// leave this screen when the data is invalid.
		Button continueButton = (Button)findViewById(R.id.continue_button);
		continueButton.setOnClickListener(continueListener);
		
		// Details are rendered and the page-view tag is fired only when the payload passes
		// validation.
		CheckoutJSON jsonInfo = (CheckoutJSON)getPayLoad();
		if(validateAsyncData(jsonInfo)){
			renderOrderDetails(jsonInfo);
			
			//Throw all the CM tags
			throwAllCMTags(jsonInfo);
		}		
	} 
	
	/** listener for the continue button, which opens the home page */
    private View.OnClickListener continueListener = new View.OnClickListener(){
    	@Override
    	public void onClick(View v) {
    		startActivity(GeneralIntentFactory.getInstance().launchHomePage());
    	}   	
    };
    
    private void throwAllCMTags(CheckoutJSON jsonInfo){
    	//Throw Page-View tag
		CoremetricsService.getInstance().firePageViewTag(this, "ANDROID_APP:CHECKOUT:Order_Confirmation_Thankyou" );	
    }
}
