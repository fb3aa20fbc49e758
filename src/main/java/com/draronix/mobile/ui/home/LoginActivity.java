/*
 * Shows the login form, pre-filling the login id with the name saved after the last successful
 * login and wiring the login button to LoginListener. Extras on the launching intent decide which
 * optional panels appear: an "origin" of "submitOrder" reveals registration, and a "trigger-code"
 * of "7" reveals the postal-code option. The register and postal buttons pass these extras on to
 * the next screen.
 */
package com.draronix.mobile.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.FormattedParameters;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.StateHelper;

public class LoginActivity extends BaseActivity {

	@Override
	public boolean isTransient() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		EditText loginIdEditText = (EditText) findViewById(R.id.login_id);

		Button loginButton = (Button) findViewById(R.id.login_button);
		LoginListener loginListener = new LoginListener(this);
		loginButton.setOnClickListener(loginListener);

		// The saved name defaults to an empty string, so a blank or whitespace-only name leaves
		// the field untouched.
		String loginName = StateHelper.getInstance().load(this, "loginName", "");
		if (loginName.trim().length() > 0)
			loginIdEditText.setText(loginName);
		
		if (getIntent().hasExtra("origin") && getIntent().getStringExtra("origin").equalsIgnoreCase("submitOrder")){
			LinearLayout panelRegister = (LinearLayout)findViewById(R.id.panel_register);
			panelRegister.setVisibility(LinearLayout.VISIBLE);							
		}		
		
		if (getIntent().hasExtra("trigger-code") && getIntent().getStringExtra("trigger-code").equalsIgnoreCase("7")) {
			LinearLayout panelPostal = (LinearLayout)findViewById(R.id.panel_postal);
			panelPostal.setVisibility(LinearLayout.VISIBLE);
		}
		
		Button registerButton = (Button)findViewById(R.id.register_button);
		registerButton.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				ODIntent i = new ODIntent("register1");
				// Forwards origin only when this screen received one.
				if (getIntent().hasExtra("origin"))
					i.putExtra("origin", getIntent().getStringExtra("origin"));
				Executor.startActivity(LoginActivity.this, i);
			}
		});						
		
		Button postalButton = (Button) findViewById(R.id.postal_button);
		postalButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View paramView) {
				// Passes params, origin and success-intent on under the same keys that
				// PostalLoginActivity reads back.
				FormattedParameters params = (FormattedParameters) getIntent().getExtras().getSerializable("params");
				ODIntent postalIntent = new ODIntent("postalLogin", params);
				postalIntent.putExtra("origin", getIntent().getStringExtra("origin"));
				postalIntent.putExtra("success-intent", getIntent().getStringExtra("success-intent"));
				startActivity(postalIntent);
				
			}
		});



		CoremetricsService.getInstance().firePageViewTag(this,
				"ANDROID_APP:PROFILE:Account_Login");

	}

}
