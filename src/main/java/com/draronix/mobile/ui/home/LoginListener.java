/*
 * Handles the login button. It checks that the login id and password are not blank, then starts a
 * "loginPage" request carrying the two values as object params, in the order LoginAsyncTask reads
 * them. The login screen's own intent is copied as the success intent, and the cached cart is
 * invalidated before the request starts.
 */
package com.draronix.mobile.ui.home;

import android.view.View;
import android.widget.EditText;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODApplication;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.PopupUtil;

import java.util.ArrayList;

public class LoginListener implements View.OnClickListener {

	private BaseActivity activity;

	public LoginListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ArrayList<Integer> requiredFieldIds = new ArrayList<Integer>();
		requiredFieldIds.add(R.id.login_id);
		requiredFieldIds.add(R.id.login_password);

		EditText loginIdEditText = (EditText) activity
				.findViewById(R.id.login_id);
		EditText passwordEditText = (EditText) activity
				.findViewById(R.id.login_password);

		// Fields are checked in list order and only the first blank one is reported. For example,
		// a field with hint "Password" gives "Password is a required field.". Whitespace-only
		// input counts as blank.
		for (Integer key : requiredFieldIds) {
			View view = activity.findViewById(key);

			if (view instanceof EditText
					&& ((EditText) view).getText().toString().trim().length() == 0) {
				view.bringToFront();
				view.requestFocus();
				PopupUtil.toast(v.getContext(), ((EditText) view).getHint()
						.toString()
						+ " is a required field.");
				return;
			}
		}

		String loginId = loginIdEditText.getText().toString();
		String password = passwordEditText.getText().toString();
		ODIntent intent = new ODIntent("loginPage", loginId, password);
		ODIntent successIntent = new ODIntent(activity.getIntent());
		intent.setSuccessIntent(successIntent);

		ODApplication application = (ODApplication)v.getContext().getApplicationContext();
		application.invalidateCart();

		Executor.startActivity(v.getContext(), intent);

	}
}
