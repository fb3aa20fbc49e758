/*
 * Lets a user continue with a postal code instead of an account login. Each time the screen
 * resumes it starts a "determineZipLocation" request. repopulate stores the location and postal
 * code and fills the input box. The continue button and the keyboard Go action both call
 * performZipLogin, which validates the code and starts "doPostalLogin" with a two-step success
 * chain built from the extras the login screen forwarded.
 */
package com.draronix.mobile.ui.home;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.FormattedParameters;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.PopupUtil;

public class PostalLoginActivity extends BaseActivity {

	/**
	 * Null until repopulate supplies one, so a postal login made before then sends a null
	 * location.
	 */
	private Location location = null;
	private String postalCode = "";

	@Override
	public void onResume() {
		super.onResume();

		Executor.startActivity(this, new ODIntent("determineZipLocation",
				new ODIntent("")));		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.postallogin);

		final Button continueButton = (Button) findViewById(R.id.continue_button);
		Button loginButton = (Button) findViewById(R.id.login_button);

		continueButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				performZipLogin(v);
			}
		});

		loginButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View paramView) {
				startActivity(new Intent("loginPage"));				
			}
		});
		

		EditText zipBox = (EditText) findViewById(R.id.postal_code);
		zipBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Every editor action is consumed by returning true, but only Go submits.
				if (actionId == EditorInfo.IME_ACTION_GO) {
					performZipLogin(v);
				}
				return true;
			}

		});

	}

	public void performZipLogin(View v) {
		EditText zipBox = (EditText) findViewById(R.id.postal_code);

		// Codes shorter than five characters after trimming are rejected: "1234" shows a prompt
		// while "12345" proceeds. The untrimmed text is what gets sent.
		if (zipBox.getText().toString().trim().length() < 5) {
			PopupUtil.toast(v.getContext(),
					getString(R.string.please_provide_zip));
		}

		else {
			ODIntent intent = new ODIntent("doPostalLogin",
					getLocation(), zipBox.getText().toString());
			FormattedParameters params = (FormattedParameters) getIntent()
					.getExtras().get("params");

			// success intent will be intent that originated this.
			// principal will be location, postal code entered.

			String action = getIntent().getStringExtra("origin");
			// On success the "origin" action runs with the forwarded params, and its own success
			// step is the action named in "success-intent".
			ODIntent successIntent = new ODIntent(action, params);
			successIntent.setSuccessIntent(new ODIntent(getIntent()
					.getStringExtra("success-intent")));
			intent.setSuccessIntent(successIntent);

			Executor.startActivity(this, intent);
		}

	}

	public Location getLocation() {
		return location;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void repopulate(Location location, String postalCode) {
		this.postalCode = postalCode;
		this.location = location;
		EditText zipBox = (EditText) findViewById(R.id.postal_code);
		zipBox.setText(postalCode);
	}

}
