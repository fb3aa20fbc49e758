package com.draronix.mobile.ui.factory;

import android.content.Intent;

public class CartIntentFactory {
		
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static CartIntentFactory instance = new CartIntentFactory();
	
	/**
	 * Get an instance of CartIntentFactory class.
	 * @return CartIntentFactory instance.
	 */
	static public CartIntentFactory getInstance() {
		return instance;
	}
		
	/**
	 * Launches cart page.
	 * @return Intent
	 */
	public Intent launchDisplayCart() {
		// Implicit action; it only resolves if an activity declares a matching intent filter.
		Intent newIntent = new Intent("cartDisplay");
		return newIntent;
	}

	public Intent launchInvalidCart() {
		Intent newIntent = new Intent("cartInvalidDisplay");
		return newIntent;
	}
	
}
