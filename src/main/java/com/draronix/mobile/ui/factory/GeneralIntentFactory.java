/*
 * Builds Intents for shared screens (home, login, error, more) by action name, and opens the
 * system dialer for a phone number; getInstance returns one instance created when the class loads.
 */
package com.draronix.mobile.ui.factory;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class GeneralIntentFactory {
	
	private static GeneralIntentFactory instance = new GeneralIntentFactory();
	
	/**
	 * Get an instance of GeneralIntentFactory class.
	 * @return GeneralIntentFactory instance.
	 */
	static public GeneralIntentFactory getInstance() {
		return instance;
	}
	
	public Intent launchHomePage() {		
		Intent newIntent = new Intent("homePage");
		return newIntent;
	}
	
	public Intent launchLoginPage() {		
		Intent newIntent = new Intent("loginPage");
		return newIntent;
	}
	
	public Intent launchErrorPage() {
		return new Intent("error");
	}
	
	public void dialPhone(View button, String phoneNumber) {
		// The number is appended to a tel: URI as given; DIAL fills in the dialer without placing
		// the call.
		Intent intent = new Intent("android.intent.action.DIAL",Uri.parse("tel:" + phoneNumber));
		button.getContext().startActivity(intent);		
	}

	public Intent launchMorePage() {
		return new Intent("moreDetail");
	}

	public Intent launchMorePageNoHistory() {
		Intent returnIntent = new Intent("moreDetail");
		// NO_HISTORY keeps this more screen off the back stack.
		returnIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		return returnIntent;
	}

	
}
