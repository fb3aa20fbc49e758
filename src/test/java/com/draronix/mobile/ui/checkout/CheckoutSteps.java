package com.draronix.mobile.ui.checkout;

import android.app.Activity;
import android.widget.EditText;

import com.draronix.mobile.service.checkout.transfer.RegistrationData;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

/** The steps the checkout and registration tests share: a new account and the typing into forms. */
public final class CheckoutSteps {

	private CheckoutSteps() {
	}

	/** What registration step 2 sends for a new account with a card. */
	public static RegistrationData registration(String email) {
		RegistrationData reg = new RegistrationData();
		reg.setFirstName("Sam");
		reg.setLastName("Lee");
		reg.setEmail(email);
		reg.setPassword("secret9");
		reg.setLine1("1 Main St");
		reg.setLine2("");
		reg.setCity("Boca Raton");
		reg.setState("FL");
		reg.setZip("33431");
		reg.setCountry("USA");
		reg.setCardHolderName("Sam Lee");
		reg.setCardNumber("4111111111111111");
		reg.setCardExpMo("12");
		reg.setCardExpYr("2030");
		reg.setPin("123");
		return reg;
	}

	/**
	 * Makes a new account from the given screen as registration step 2 makes it, with a login name
	 * no earlier test used; the app then starts the review of the cart.
	 */
	public static void newAccount(Activity from, String name) {
		ODIntent account = new ODIntent("createAccount", registration(name + System.nanoTime() + "@example.com"));
		account.setSuccessIntent(new ODIntent("submitOrder"));
		Executor.startActivity(from, account);
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}
}
