/*
 * Click listener that keeps the one phone number given at construction, and on each click passes
 * it with the clicked view to GeneralIntentFactory's dialPhone.
 */
package com.draronix.mobile.ui.more;

import android.view.View;

import com.draronix.mobile.ui.factory.GeneralIntentFactory;

public class DialPhoneListener implements View.OnClickListener
{
	private String phoneNumber;
	public DialPhoneListener(String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}

	public void onClick(View v)
	{
		GeneralIntentFactory.getInstance().dialPhone(v, this.phoneNumber);
	}
}
