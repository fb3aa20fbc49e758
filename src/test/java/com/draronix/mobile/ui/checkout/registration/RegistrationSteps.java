package com.draronix.mobile.ui.checkout.registration;

import static com.draronix.mobile.ui.checkout.CheckoutSteps.type;

import android.content.Intent;

import com.draronix.mobile.ui.R;

import org.robolectric.Robolectric;

/** The registration steps as the tests fill them in; Next is left for the test to press. */
final class RegistrationSteps {

	private RegistrationSteps() {
	}

	/** Step 1, as the login page's Register button opens it, filled for Mr Lee. */
	static RegistrationStep1Activity stepOne(String firstName, String email, String password, String retyped) {
		RegistrationStep1Activity step1 = Robolectric.buildActivity(RegistrationStep1Activity.class,
				new Intent("register1")).setup().get();
		type(step1, R.id.first_name, firstName);
		type(step1, R.id.last_name, "Lee");
		type(step1, R.id.email, email);
		type(step1, R.id.password, password);
		type(step1, R.id.retype_password, retyped);
		return step1;
	}

	/** Step 2 for the intent, with the card holder, the card number and code and the street and city typed in. */
	static RegistrationStep2Activity stepTwo(Intent intent, String cardNumber, String securityCode) {
		RegistrationStep2Activity step2 = Robolectric.buildActivity(RegistrationStep2Activity.class, intent).setup().get();
		type(step2, R.id.credit_card_holder, "Sam Lee");
		type(step2, R.id.credit_card_number, cardNumber);
		type(step2, R.id.credit_card_cvv, securityCode);
		type(step2, R.id.credit_card_line1, "1 Main St");
		type(step2, R.id.credit_card_city, "Boca Raton");
		return step2;
	}
}
