package com.draronix.mobile.ui.checkout;

import static com.draronix.mobile.ui.cart.CartSteps.openCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.draronix.mobile.service.checkout.transfer.CheckoutJSON;
import com.draronix.mobile.service.checkout.transfer.TenderListJSON;
import com.draronix.mobile.service.account.transfer.ShippingListJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.cart.CartDisplayActivity;
import com.draronix.mobile.ui.home.LoginActivity;
import com.draronix.mobile.ui.util.ODIntent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Checkout from a cart filled through the app's own addToCart, against the stand-in server. */
public class CheckoutJobsTest extends ServerTestBase {

	@Before
	public void cart() throws Exception {
		fillCart("33431", "100101", 2);
	}

	/** Opens the cart, presses Checkout as a guest and returns the sign-in intent it leads to. */
	private Intent checkoutAsGuest() throws Exception {
		openCart().findViewById(R.id.button_checkout).performClick();
		return next();
	}

	private LoginActivity signIn(Intent login, String password) {
		LoginActivity activity = open(LoginActivity.class, login);
		((EditText) activity.findViewById(R.id.login_id)).setText("jane");
		((EditText) activity.findViewById(R.id.login_password)).setText(password);
		activity.findViewById(R.id.login_button).performClick();
		return activity;
	}

	@Test
	public void guestCheckoutAsksToSignInAndComesBackToTheOrder() throws Exception {
		Intent login = checkoutAsGuest();
		assertEquals("loginPage", login.getAction());
		assertEquals("submitOrder", login.getStringExtra("origin"));

		signIn(login, "secret1");
		Intent order = next();
		assertEquals("submitOrder", order.getAction());
		CheckoutJSON checkout = (CheckoutJSON) order.getExtras().get("_payload");
		assertTrue(checkout.isSuccess());
		assertTrue(checkout.isConfirmMode());
	}

	@Test
	public void confirmingTheOrderGivesAnOrderNumberAndEmptiesTheCart() throws Exception {
		signIn(checkoutAsGuest(), "secret1");
		SubmitOrderActivity review = open(SubmitOrderActivity.class, next());
		review.findViewById(R.id.confirm_button).performClick();
		Intent confirmed = next();
		assertEquals("confirmOrder", confirmed.getAction());
		CheckoutJSON order = (CheckoutJSON) confirmed.getExtras().get("_payload");
		assertTrue(order.getOrders().get(0).getOrderNumber().length() > 0);

		CartDisplayActivity cart = open(CartDisplayActivity.class, new ODIntent("cartDisplay"));
		StubServer.idleUntil(() -> cart.findViewById(R.id.layout_empty_cart).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_empty_cart).getVisibility());
	}

	@Test
	public void theReviewOpensTheSavedAddressesAndCards() throws Exception {
		signIn(checkoutAsGuest(), "secret1");
		SubmitOrderActivity review = open(SubmitOrderActivity.class, next());

		review.findViewById(R.id.shipping_information).performClick();
		Intent shipping = next();
		assertEquals("shippingList", shipping.getAction());
		assertEquals(2, ((ShippingListJSON) shipping.getExtras().get("_payload")).getShippingList().size());

		review.findViewById(R.id.payment_information).performClick();
		Intent tenders = next();
		assertEquals("tenderList", tenders.getAction());
		assertEquals(1, ((TenderListJSON) tenders.getExtras().get("_payload")).getTenders().size());
	}

	@Test
	public void wrongPasswordAtCheckoutShowsTheFailure() throws Exception {
		signIn(checkoutAsGuest(), "wrong");
		String failure = app().getString(R.string.login_failure_message);
		StubServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& failure.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertEquals(failure, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
