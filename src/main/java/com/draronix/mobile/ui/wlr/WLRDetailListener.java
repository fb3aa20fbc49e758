package com.draronix.mobile.ui.wlr;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.draronix.mobile.ui.util.Executor;

public class WLRDetailListener implements View.OnClickListener {
	private EditText userNameText;
	private EditText passwordText;

	/**
	 * Signs the member in with the typed credentials and shows their Worklife Rewards detail.
	 * @param userNameText
	 * @param passwordText
	 */
	public WLRDetailListener(EditText userNameText, EditText passwordText) {
		this.userNameText = userNameText;
		this.passwordText = passwordText;
	}

	@Override
	public void onClick(View v) {
		String userName = userNameText.getText().toString();
		String password = passwordText.getText().toString();

		// The credentials travel as the intent's params; WLRDetailAsyncTask rejects blank ones
		// and saves the session once the look-up has run.
		Executor.startActivity(v.getContext(),
				WLRHelper.getWLRDetailIntent(userName, password, new Intent("wlrDetail")));
	}

}
