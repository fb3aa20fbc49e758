package com.draronix.mobile.ui.checkout;

import static com.draronix.mobile.ui.checkout.CheckoutSteps.newAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;

import com.draronix.mobile.service.checkout.transfer.CheckoutJSON;
import com.draronix.mobile.service.checkout.transfer.TenderInfoMobile;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.cart.CartSteps;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.TenderHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The answers to confirm and the payment line, with a new account per test (see CheckoutFormsJobsTest). */
public class CheckoutRulesTest extends ServerTestBase {

	private final Application app = app();
	private Activity splash;

	/** A new account with two of 100101 in the cart, and the review the app opens for it. */
	private SubmitOrderActivity review() throws Exception {
		splash = fillCart("33431", "100101", 2);
		newAccount(splash, "kim");
		return nextReview();
	}

	private SubmitOrderActivity nextReview() throws Exception {
		return open(SubmitOrderActivity.class, next());
	}

	private CheckoutJSON confirm(SubmitOrderActivity screen) throws Exception {
		screen.findViewById(R.id.confirm_button).performClick();
		Intent confirmed = next();
		assertEquals("confirmOrder", confirmed.getAction());
		return (CheckoutJSON) confirmed.getExtras().get("_payload");
	}

	@Test
	public void theSameCartAgainSoonAfterIsReviewedWithTheEarlierOrderAsADuplicateAndCanStillBePlaced() throws Exception {
		String first = confirm(review()).getOrders().get(0).getOrderNumber();

		CartSteps.add(splash, "100101", 2);
		Executor.startActivity(splash, new ODIntent("submitOrder"));
		SubmitOrderActivity again = nextReview();
		CheckoutJSON checkout = (CheckoutJSON) again.getPayLoad();
		assertEquals(1, checkout.getDuplicateOrders().length);
		// the app shows the review as usual, one order with its line
		assertEquals(1, ((LinearLayout) again.findViewById(R.id.order_layout)).getChildCount());

		assertNotEquals(first, confirm(again).getOrders().get(0).getOrderNumber());
	}

	@Test
	public void confirmingTwiceGetsTheFailureAnswerAsAToastAndNoSecondOrder() throws Exception {
		SubmitOrderActivity screen = review();
		confirm(screen);

		ShadowToast.reset();
		screen.findViewById(R.id.confirm_button_top).performClick();
		StubServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Please review your order before placing it.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void aCardShowsItsTypeAndEndingOtherTendersTheirDescription() {
		TenderInfoMobile card = new TenderInfoMobile();
		card.setTenderType("CR");
		card.setCardType("VI");
		card.setCardNumber("************1111");
		assertEquals("VI " + app.getString(R.string.checkout_credit_card_ending_in) + " 1111",
				TenderHelper.formatTenderInfo(app, card));

		TenderInfoMobile account = new TenderInfoMobile();
		account.setTenderType("AB");
		account.setTenderTypeDescription("Account billing");
		assertEquals("Account billing", TenderHelper.formatTenderInfo(app, account));
	}
}
