package com.draronix.mobile.ui.cart;

import static com.draronix.mobile.ui.cart.CartSteps.add;
import static com.draronix.mobile.ui.cart.CartSteps.openCart;
import static com.draronix.mobile.ui.cart.CartSteps.openInvalidCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Items that can't be bought as they stand: 6 laptops where the shop has 5, next to 2 packs of
 * pens. The cart points to the invalid cart, which lists the line with its error and removes it.
 */
public class CartInvalidJobsTest extends ServerTestBase {

	@Before
	public void cart() throws Exception {
		add(fillCart("33431", "100101", 2), "311101", 6);
	}

	@Test
	public void theCartShowsTheConflictAndOpensTheInvalidCart() throws Exception {
		Application app = app();
		CartDisplayActivity cart = openCart();
		assertEquals("Shopping Cart: 7 item(s)", cart.getTitle().toString()); // 2 pens and the 5 laptops in stock
		View invalid = cart.findViewById(R.id.invalid_cart_layout);
		assertEquals(View.VISIBLE, invalid.getVisibility());
		LinearLayout messages = cart.findViewById(R.id.invalidCartItems);
		assertEquals("Only 5 of item 311101 are available.",
				((TextView) messages.getChildAt(0).findViewById(R.id.cart_invalid_description)).getText().toString());

		invalid.performClick();
		assertEquals("cartInvalidDisplay", shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void checkingOutSignedInStaysOnTheCartWithTheServersMessage() throws Exception {
		Application app = app();
		ODIntent signIn = new ODIntent("loginPage", "jane", "secret1");
		signIn.setSuccessIntent(new ODIntent("homePage"));
		Executor.startActivity(openCart(), signIn);
		next();
		shadowOf(app).clearNextStartedActivities();

		CartDisplayActivity cart = openCart();
		ShadowToast.reset();
		cart.findViewById(R.id.button_checkout).performClick();
		StubServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Some items in your cart are not available in the quantity requested. Please review your cart.",
				ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(View.VISIBLE, cart.findViewById(R.id.invalid_cart_layout).getVisibility());
	}

	@Test
	public void invalidCartListsTheLineWithItsError() throws Exception {
		CartDisplayInvalidActivity invalid = openInvalidCart();
		LinearLayout rows = invalid.findViewById(R.id.cartentries_layout);
		assertEquals(1, rows.getChildCount());
		View row = rows.getChildAt(0);
		assertEquals("311101", ((TextView) row.findViewById(R.id.cart_sku)).getText().toString());
		assertEquals("Only 5 of this item are available; 1 would be back-ordered.",
				((TextView) row.findViewById(R.id.cart_invalid_description)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.button_edit).getVisibility());
	}

	@Test
	public void removingTheLastInvalidLineReturnsToTheCart() throws Exception {
		Application app = app();
		CartDisplayInvalidActivity invalid = openInvalidCart();
		invalid.findViewById(R.id.button_checkout_edit).performClick();
		View remove = ((LinearLayout) invalid.findViewById(R.id.cartentries_layout)).getChildAt(0)
				.findViewById(R.id.button_edit);
		assertEquals(View.VISIBLE, remove.getVisibility());
		remove.performClick();
		StubServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertTrue(startedActions(app).contains("cartDisplay"));
		assertEquals("Some items in your cart have changed.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((LinearLayout) invalid.findViewById(R.id.cartentries_layout)).getChildCount());
		assertTrue(invalid.isFinishing()); // back from the cart leads past it

		CartDisplayActivity cart = openCart(); // the laptops are gone on the server, the pens stay
		assertEquals("Shopping Cart: 2 item(s)", cart.getTitle().toString());
		assertEquals(View.GONE, cart.findViewById(R.id.invalid_cart_layout).getVisibility());
	}

	private static List<String> startedActions(Application app) {
		List<String> actions = new ArrayList<String>();
		for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
			actions.add(i.getAction());
		}
		return actions;
	}
}
