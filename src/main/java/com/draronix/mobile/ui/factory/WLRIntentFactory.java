package com.draronix.mobile.ui.factory;

import android.content.Intent;

public class WLRIntentFactory {
	
	private static String ORIGIN = "origin";
	
	/*
	 * Holds an instance of the WLRIntentFactory to be shared by all.
	 */
	private static WLRIntentFactory instance = new WLRIntentFactory();
	
	/*
	 * Get an instance of WLRIntentFactory class.
	 * 
	 * @return WLRIntentFactory instance.
	 */
	static public WLRIntentFactory getInstance() {
		return instance;
	}
	
	/**
	 * @return
	 */
	public Intent launchWLRLogin() {
		// No origin extra is set, so the receiving screen sees none.
		Intent intent = new Intent("wlrLogin");
		return intent;
	}	

	public Intent launchWLRLogin(String origin) {
		Intent intent = new Intent("wlrLogin");
		// Stored even when origin is null.
		intent.putExtra(ORIGIN, origin);
		return intent;
	}	

	
}
