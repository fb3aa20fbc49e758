package com.draronix.mobile.ui.checkout.registration;

import android.os.Bundle;
import android.widget.Button;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

/**
 * First registration step (action "register1"): name, e-mail and password. The next button
 * validates them and checks the login name through RegistrationStep1Listener, which reads the
 * extra "origin" from this activity's intent.
 */
public class RegistrationStep1Activity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register1);

		Button buttonNext = (Button) this.findViewById(R.id.button_next);
		buttonNext.setOnClickListener(new RegistrationStep1Listener(this));
	}
}
