package com.draronix.mobile.ui.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.draronix.mobile.service.checkout.transfer.CheckoutJSON;
import com.draronix.mobile.service.checkout.transfer.TenderListJSON;
import com.draronix.mobile.service.account.transfer.ShippingListJSON;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.cart.CartDisplayActivity;
import com.draronix.mobile.ui.home.LoginActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Checkout from a cart filled through the app's own addToCart, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void server() throws Exception {
		StubServer.start();
	}

	@After
	public void settle() throws Exception {
		StubServer.settle();
	}

	@Before
	public void fillCart() throws Exception {
		// a fresh install: no session cookie left from an earlier test
		IOHelper.getInstance().deleteCookies(RuntimeEnvironment.getApplication());
		Activity splash = StubServer.launchApp();
		Executor.startActivity(splash, new ODIntent("doPostalLogin", null, "33431"));
		StubServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Executor.startActivity(splash, new ODIntent("addToCart", "100101", Integer.valueOf(2)));
		StubServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
		shadowOf(app).clearNextStartedActivities();
	}

	/** Opens the cart, presses Checkout as a guest and returns the sign-in intent it leads to. */
	private Intent checkoutAsGuest() throws Exception {
		CartDisplayActivity cart = Robolectric.buildActivity(CartDisplayActivity.class,
				new ODIntent("cartDisplay")).setup().get();
		StubServer.idleUntil(() -> cart.getTitle().toString().contains("item"));
		cart.findViewById(R.id.button_checkout).performClick();
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		return shadowOf(app).getNextStartedActivity();
	}

	private LoginActivity signIn(Intent login, String password) {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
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
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent order = shadowOf(app).getNextStartedActivity();
		assertEquals("submitOrder", order.getAction());
		CheckoutJSON checkout = (CheckoutJSON) order.getExtras().get("_payload");
		assertTrue(checkout.isSuccess());
		assertTrue(checkout.isConfirmMode());
	}

	@Test
	public void confirmingTheOrderGivesAnOrderNumberAndEmptiesTheCart() throws Exception {
		signIn(checkoutAsGuest(), "secret1");
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		SubmitOrderActivity review = Robolectric.buildActivity(SubmitOrderActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		review.findViewById(R.id.confirm_button).performClick();
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent confirmed = shadowOf(app).getNextStartedActivity();
		assertEquals("confirmOrder", confirmed.getAction());
		CheckoutJSON order = (CheckoutJSON) confirmed.getExtras().get("_payload");
		assertTrue(order.getOrders().get(0).getOrderNumber().length() > 0);

		CartDisplayActivity cart = Robolectric.buildActivity(CartDisplayActivity.class,
				new ODIntent("cartDisplay")).setup().get();
		StubServer.idleUntil(() -> cart.findViewById(R.id.layout_empty_cart).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_empty_cart).getVisibility());
	}

	@Test
	public void theReviewOpensTheSavedAddressesAndCards() throws Exception {
		signIn(checkoutAsGuest(), "secret1");
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		SubmitOrderActivity review = Robolectric.buildActivity(SubmitOrderActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();

		review.findViewById(R.id.shipping_information).performClick();
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent shipping = shadowOf(app).getNextStartedActivity();
		assertEquals("shippingList", shipping.getAction());
		assertEquals(2, ((ShippingListJSON) shipping.getExtras().get("_payload")).getShippingList().size());

		review.findViewById(R.id.payment_information).performClick();
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent tenders = shadowOf(app).getNextStartedActivity();
		assertEquals("tenderList", tenders.getAction());
		assertEquals(1, ((TenderListJSON) tenders.getExtras().get("_payload")).getTenders().size());
	}

	@Test
	public void wrongPasswordAtCheckoutShowsTheFailure() throws Exception {
		signIn(checkoutAsGuest(), "wrong");
		String failure = app.getString(R.string.login_failure_message);
		StubServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& failure.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertEquals(failure, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
