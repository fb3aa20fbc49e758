package com.draronix.mobile.ui.checkout;

import static com.draronix.mobile.ui.ServerTestBase.next;
import static com.draronix.mobile.ui.ServerTestBase.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.draronix.mobile.service.checkout.transfer.RegistrationData;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import org.robolectric.RuntimeEnvironment;

/** The steps the checkout and registration tests share: a new account, the card form and the typing into forms. */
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

	/** Presses a section of the review and opens the header ("add new") row of the list it leads to. */
	public static Intent openAddNew(Intent review, int section, Class<? extends Activity> listClass, int listId) throws Exception {
		open(SubmitOrderActivity.class, review).findViewById(section).performClick();
		Activity list = open(listClass, next());
		ListView rows = list.findViewById(listId);
		((HeaderViewListAdapter) rows.getAdapter()).getView(0, null, rows).performClick();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** From the review, the card form reached through Payment and its header row, filled in with the number. */
	public static CreateTenderActivity cardForm(Intent review, String number) throws Exception {
		Intent create = openAddNew(review, R.id.payment_information, TenderListActivity.class, R.id.tender_list);
		assertEquals("createTender", create.getAction());
		CreateTenderActivity form = open(CreateTenderActivity.class, create);
		type(form, R.id.credit_card_holder, "Sam Lee");
		type(form, R.id.credit_card_number, number);
		type(form, R.id.credit_card_cvv, "123");
		type(form, R.id.credit_card_line1, "1 Main St");
		type(form, R.id.credit_card_city, "Boca Raton");
		type(form, R.id.credit_card_zip, "33431");
		// next year, so that no month can have passed
		((Spinner) form.findViewById(R.id.spinner_credit_card_exp_year)).setSelection(1);
		return form;
	}
}
