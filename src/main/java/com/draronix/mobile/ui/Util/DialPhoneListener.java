package com.draronix.mobile.ui.util;

import android.view.View;

import com.draronix.mobile.ui.factory.GeneralIntentFactory;

/**
 * This class gets constructed with a phone number string and provides ability 
 * to place a call directly.
 */
public class DialPhoneListener implements View.OnClickListener {
	
	private String phoneNumber;
	
	public DialPhoneListener(String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}
	
	public void onClick(View v) 
    {
		// The number is passed on unchanged; the dialling is done by GeneralIntentFactory.
		GeneralIntentFactory.getInstance().dialPhone(v, phoneNumber);	
	}

}
