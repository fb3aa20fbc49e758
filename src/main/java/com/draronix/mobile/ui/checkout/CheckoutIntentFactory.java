package com.draronix.mobile.ui.checkout;

import android.content.Intent;

/**
 * CheckoutIntentFactory is an instanceable class for building intents for navigation and control
 * of the apps views.
 *  
 */
public class CheckoutIntentFactory {
	/**
	 * There is one eagerly created, shared instance. Each call below still returns a new Intent.
	 */
	private static CheckoutIntentFactory instance = new CheckoutIntentFactory();
	
	public static CheckoutIntentFactory getInstance(){
		return instance;
	}

	public Intent launchCreateTender(){
		// The intent carries only an action string, so it is resolved by whichever activity
		// declares a matching intent filter.
		Intent intent = new Intent("createTender");
		return intent;
	}
	
	public Intent launchCreateShipping(){
		Intent intent = new Intent("createShipping");
		return intent;
	}
}
