/*
 * Validates the first registration step when its button is clicked. If every check passes, it
 * starts a login name check that carries on to step two. Checks run in a fixed order and stop at
 * the first failure with a toast: blank required fields, password mismatch, a password shorter
 * than six characters, then email format. Name, email and password travel on in a RegistrationData
 * object.
 */
package com.draronix.mobile.ui.checkout.registration;

import android.view.View;
import android.widget.EditText;

import com.draronix.mobile.service.checkout.transfer.RegistrationData;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.PopupUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validate and proceed.
 *
 */
public class RegistrationStep1Listener implements View.OnClickListener {

	private BaseActivity activity;
	
	public RegistrationStep1Listener(BaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		
		// Get the editable objects
		EditText textFirstName = (EditText) activity.findViewById(R.id.first_name);
		EditText textLastName = (EditText) activity.findViewById(R.id.last_name);
		EditText textEmail = (EditText) activity.findViewById(R.id.email);
		EditText textPassword = (EditText) activity.findViewById(R.id.password);
		EditText textRetypePassword = (EditText) activity.findViewById(R.id.retype_password);
		
		// Check that required fields are filled
		ArrayList<Integer> requiredFields = new ArrayList<Integer>();
		requiredFields.add(R.id.first_name);
		requiredFields.add(R.id.last_name);
		requiredFields.add(R.id.email);
		requiredFields.add(R.id.password);
		requiredFields.add(R.id.retype_password);
		// Fields are checked in list order, so focus goes to the first blank one, and its hint
		// text names it in the toast. Input made only of whitespace counts as blank.
		for (Integer key : requiredFields) {
			View requiredField = activity.findViewById(key);
			if (requiredField instanceof EditText) {
				if(((EditText) requiredField).getText().toString().trim().length() == 0) {
					requiredField.bringToFront();
					requiredField.requestFocus();
					PopupUtil.toast(v.getContext(), ((EditText) requiredField).getHint().toString() + " " + requiredField.getContext().getString(R.string.checkout_required_field));
					return;
				}
			}
		}
		
		// Compare the passwords
		if(!textPassword.getText().toString().equals(textRetypePassword.getText().toString())) {
			textRetypePassword.requestFocus();
			PopupUtil.toast(v.getContext(), v.getContext().getString(R.string.checkout_password_doesnt_match));
			return;
		}
		// Password min length of 6
		if(textPassword.getText().toString().trim().length() < 6) {
			textRetypePassword.requestFocus();
			PopupUtil.toast(v.getContext(), v.getContext().getString(R.string.checkout_password_too_short));
			return;
		}
		//Check email
		Pattern p = Pattern.compile(".+@.+\\.[a-zA-Z]+");
		Matcher m = p.matcher(textEmail.getText().toString().trim());
		if(!m.matches()) {
			textEmail.requestFocus();
			PopupUtil.toast(v.getContext(), activity.getString(R.string.checkout_enter_valid_email));
			return;
		}
		
		// Do the real work!
        RegistrationData regData = new RegistrationData();
        regData.setFirstName(textFirstName.getText().toString());
        regData.setLastName(textLastName.getText().toString());
        regData.setEmail(textEmail.getText().toString().trim());
        regData.setPassword(textPassword.getText().toString());
        // The validateLoginName action is the one started here; step two is attached to it as its
        // success intent rather than started directly.
        ODIntent regIntent = new ODIntent("validateLoginName", regData);
        ODIntent successIntent = new ODIntent("register2", regData);
        
        // Retain origin of the initial request
        if(activity.getIntent().hasExtra("origin")) {
        	successIntent.putExtra("origin", activity.getIntent().getExtras().getString("origin"));
        }
        
        regIntent.setSuccessIntent(successIntent);
		Executor.startActivity(activity, regIntent);
	}
}
