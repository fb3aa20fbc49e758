package com.draronix.mobile.ui.checkout;

import static com.draronix.mobile.ui.checkout.CheckoutSteps.cardForm;
import static com.draronix.mobile.ui.checkout.CheckoutSteps.newAccount;
import static com.draronix.mobile.ui.checkout.CheckoutSteps.openAddNew;
import static com.draronix.mobile.ui.checkout.CheckoutSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.wlr.WLRLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding an address and a card, and the rewards number, on the order review. Each test runs with
 * a new account (made through the app's createAccount), so the shared sample account is not
 * changed for the other tests.
 */
public class CheckoutFormsJobsTest extends ServerTestBase {

	private final Application app = app();
	private Intent review;

	/** A cart with products, then a new account made as registration step 2 makes it: the review follows. */
	@Before
	public void newAccountWithACart() throws Exception {
		newAccount(fillCart("33431", "100101", 2), "sam");
		review = next();
	}

	private CreateShippingActivity shippingForm(String city) throws Exception {
		Intent create = openAddNew(review, R.id.shipping_information, ShippingListActivity.class, R.id.shipping_list);
		assertEquals("createShipping", create.getAction());
		CreateShippingActivity form = open(CreateShippingActivity.class, create);
		type(form, R.id.shipping_ship_to_name, "Harbor Office");
		type(form, R.id.first_name, "Sam");
		type(form, R.id.last_name, "Lee");
		type(form, R.id.shipping_line1, "77 Harbor Rd");
		type(form, R.id.shipping_city, city);
		type(form, R.id.shipping_zip, "33432");
		type(form, R.id.shipping_phone1, "561");
		type(form, R.id.shipping_phone2, "555");
		type(form, R.id.shipping_phone3, "0123");
		type(form, R.id.shipping_email, "sam@example.com");
		return form;
	}

	@Test
	public void aNewAddressWithAStateFromTheListBecomesTheShipTo() throws Exception {
		CreateShippingActivity form = shippingForm("Boca Raton");
		Spinner states = form.findViewById(R.id.spinner_shipping_state);
		assertEquals(12, states.getAdapter().getCount());
		assertEquals("Florida", states.getAdapter().getItem(5));
		states.setSelection(5);
		form.findViewById(R.id.save_shipping_button).performClick();

		Intent back = next();
		assertEquals("submitOrder", back.getAction());
		SubmitOrderActivity screen = open(SubmitOrderActivity.class, back);
		assertEquals("77 Harbor Rd", ((TextView) screen.findViewById(R.id.shipping_addressLine1)).getText().toString());
		assertEquals("Boca Raton, FL 33432", ((TextView) screen.findViewById(R.id.shipping_citystatezip)).getText().toString());
	}

	@Test
	public void aMissingCityIsCaughtByTheFormBeforeTheServer() throws Exception {
		CreateShippingActivity form = shippingForm("  ");
		form.findViewById(R.id.save_shipping_button).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("City " + app.getString(R.string.checkout_required_field), ShadowToast.getTextOfLatestToast());
		assertTrue(form.findViewById(R.id.save_shipping_button).isEnabled());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void anInvalidCardNumberIsCaughtByTheFormOrTheServer() throws Exception {
		String invalid = "Card number " + app.getString(R.string.checkout_seems_invalid);
		CreateTenderActivity form = cardForm(review, "41111111");
		form.findViewById(R.id.save_tender_button).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(invalid, ShadowToast.getTextOfLatestToast());

		// long enough for the form, but its check digit is wrong
		type(form, R.id.credit_card_number, "4111111111111112");
		form.findViewById(R.id.save_tender_button).performClick();
		StubServer.idleUntil(() -> !invalid.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Please enter a valid credit card number.", ShadowToast.getTextOfLatestToast());
		assertTrue(form.findViewById(R.id.save_tender_button).isEnabled());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	private WLRLoginActivity rewardsStep() throws Exception {
		open(SubmitOrderActivity.class, review).findViewById(R.id.worklife_rewards_section).performClick();
		Intent wlr = shadowOf(app).getNextStartedActivity();
		assertEquals("wlrLogin", wlr.getAction());
		assertEquals("checkout", wlr.getStringExtra("origin"));
		return open(WLRLoginActivity.class, wlr);
	}

	@Test
	public void aRewardsMemberSigningInAtCheckoutPutsTheNumberOnTheOrder() throws Exception {
		WLRLoginActivity rewards = rewardsStep();
		type(rewards, R.id.wlr_user_name, "jane");
		type(rewards, R.id.wlr_password, "secret1");
		rewards.findViewById(R.id.wlr_login_button).performClick();

		Intent back = next();
		assertEquals("submitOrder", back.getAction());
		SubmitOrderActivity screen = open(SubmitOrderActivity.class, back);
		assertEquals("3300445566", ((TextView) screen.findViewById(R.id.wlrInfo)).getText().toString());
	}

	@Test
	public void aWrongRewardsPasswordAtCheckoutShowsTheServersMessage() throws Exception {
		WLRLoginActivity rewards = rewardsStep();
		type(rewards, R.id.wlr_user_name, "jane");
		type(rewards, R.id.wlr_password, "wrong");
		ShadowToast.reset();
		rewards.findViewById(R.id.wlr_login_button).performClick();
		assertNull(ShadowToast.getLatestToast()); // the look-up is not made on the click's thread
		StubServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("The login name or password you entered is incorrect.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
