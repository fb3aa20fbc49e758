/*
 * Login screen for the WLR account. If WLRHelper reports an existing login, it launches the WLR
 * detail screen. It then builds the name and password form and picks the button's click handler
 * from the launching intent's "origin" extra. Finally it records a page view.
 */
package com.draronix.mobile.ui.wlr;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;

public class WLRLoginActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The detail intent comes from WLRHelper, starting from a bare "wlrDetail" action.
		// onCreate does not return after this launch, so the form below is still built.
		if (WLRHelper.isLoggedIn(this)) {
			Executor.startActivity(
					this,
					WLRHelper.getWLRDetailIntent(this, new Intent(
							"wlrDetail")));
		}

		setContentView(R.layout.wlr_login);

		EditText userNameText = (EditText) findViewById(R.id.wlr_user_name);
		EditText passwordText = (EditText) findViewById(R.id.wlr_password);
		Button wlrLoginButton = (Button) findViewById(R.id.wlr_login_button);

		// Only an "origin" extra equal to "checkout", ignoring case, selects the checkout handler.
		// A missing extra (null) or any other value gets the detail handler.
		if ("checkout".equalsIgnoreCase(getIntent().getStringExtra("origin"))) {
			WLRCheckoutListener wlrCheckoutListener = new WLRCheckoutListener(
					userNameText, passwordText);
			wlrLoginButton.setOnClickListener(wlrCheckoutListener);
		} else {
			WLRDetailListener wlrDetailListener = new WLRDetailListener(
					userNameText, passwordText);
			wlrLoginButton.setOnClickListener(wlrDetailListener);
		}
		// Runs on every onCreate, including when the detail screen was just launched above.
		CoremetricsService coremetricsService = CoremetricsService.getInstance();
		coremetricsService.firePageViewTag(this,
				"ANDROID_APP:PROFILE:Account_Worklife_Login");

	}
}
