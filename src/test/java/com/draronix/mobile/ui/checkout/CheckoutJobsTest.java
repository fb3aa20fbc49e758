package com.draronix.mobile.ui.checkout;

import static com.draronix.mobile.ui.cart.CartSteps.openCart;
import static com.draronix.mobile.ui.checkout.CheckoutSteps.cardForm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.draronix.mobile.service.checkout.transfer.TenderListJSON;
import com.draronix.mobile.service.account.transfer.ShippingListJSON;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.cart.CartDisplayActivity;
import com.draronix.mobile.ui.home.LoginActivity;
import com.draronix.mobile.ui.util.ODIntent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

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

	private LoginActivity signIn(Intent login, String name, String password) {
		LoginActivity activity = open(LoginActivity.class, login);
		((EditText) activity.findViewById(R.id.login_id)).setText(name);
		((EditText) activity.findViewById(R.id.login_password)).setText(password);
		activity.findViewById(R.id.login_button).performClick();
		return activity;
	}

	/**
	 * nora has an address and no card: the review asks for one and placing the order is refused
	 * until a card is added from the review; then the order is placed and the cart emptied. The
	 * server is started anew at the end, so that nora has no card and no orders again.
	 */
	@Test
	public void withNoSavedCardTheReviewLeadsToANewCardAndThenPlacesTheOrder() throws Exception {
		try {
			Intent login = checkoutAsGuest();
			assertEquals("loginPage", login.getAction());
			assertEquals("submitOrder", login.getStringExtra("origin"));
			signIn(login, "nora", "secret2");
			Intent review = next();
			assertEquals("submitOrder", review.getAction());
			SubmitOrderActivity screen = open(SubmitOrderActivity.class, review);
			TextView payment = screen.findViewById(R.id.payment_tenderInfo);
			assertEquals(app().getString(R.string.checkout_payment_not_selected), payment.getText().toString());
			assertEquals(Color.RED, payment.getCurrentTextColor());

			ShadowToast.reset();
			screen.findViewById(R.id.confirm_button).performClick();
			StubServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
			assertEquals("Please add a payment card to place your order.", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(app()).getNextStartedActivity());

			CreateTenderActivity form = cardForm(review, "5555555555554444");
			Spinner types = form.findViewById(R.id.spinner_card_type);
			assertEquals(4, types.getAdapter().getCount());
			assertEquals("MasterCard", types.getAdapter().getItem(1));
			types.setSelection(1);
			form.findViewById(R.id.save_tender_button).performClick();
			Intent back = next();
			assertEquals("submitOrder", back.getAction());
			SubmitOrderActivity withCard = open(SubmitOrderActivity.class, back);
			payment = withCard.findViewById(R.id.payment_tenderInfo);
			assertTrue(payment.getText().toString().endsWith(" 4444"));
			assertEquals(Color.BLACK, payment.getCurrentTextColor());

			withCard.findViewById(R.id.confirm_button).performClick();
			Intent confirmed = next();
			assertEquals("confirmOrder", confirmed.getAction());
			ConfirmOrderActivity placed = open(ConfirmOrderActivity.class, confirmed);
			TextView number = placed.findViewById(R.id.checkout_order_list_orderNumber);
			assertTrue(number.getText().length() > 0);

			CartDisplayActivity cart = open(CartDisplayActivity.class, new ODIntent("cartDisplay"));
			StubServer.idleUntil(() -> cart.findViewById(R.id.layout_empty_cart).getVisibility() == View.VISIBLE);
			assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_empty_cart).getVisibility());
		} finally {
			StubServer.stop();
			StubServer.start();
			IOHelper.getInstance().deleteCookies(app());
		}
	}

	@Test
	public void theReviewOpensTheSavedAddressesAndCards() throws Exception {
		signIn(checkoutAsGuest(), "jane", "secret1");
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
}
