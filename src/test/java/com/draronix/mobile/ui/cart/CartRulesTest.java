package com.draronix.mobile.ui.cart;

import static com.draronix.mobile.ui.cart.CartSteps.openCart;
import static com.draronix.mobile.ui.cart.CartSteps.openInvalidCart;
import static com.draronix.mobile.ui.cart.CartSteps.quantity;
import static com.draronix.mobile.ui.cart.CartSteps.row;
import static com.draronix.mobile.ui.cart.CartSteps.typeQuantity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draronix.mobile.service.cart.transfer.InvalidCartDisplayItemMobile;
import com.draronix.mobile.service.cart.transfer.InvalidCartJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.util.ODApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The cart's rules for typed quantities and for the cart kept in ODApplication. */
public class CartRulesTest extends ServerTestBase {

	private Activity splash;

	@Before
	public void cart() throws Exception {
		splash = fillCart("33431", "100101", 2);
	}

	@Test
	public void typedNonNumberIsSentAsOne() throws Exception {
		CartDisplayActivity cart = openCart();
		typeQuantity(cart, 0, "two");
		StubServer.idleUntil(() -> cart.getTitle().toString().contains(" 1 "));
		assertEquals("Shopping Cart: 1 item(s)", cart.getTitle().toString());
		assertEquals("1", quantity(cart, 0).getText().toString());
	}

	@Test
	public void leavingTheFieldUpdatesOnlyAChangedQuantity() throws Exception {
		CartDisplayActivity cart = openCart();
		Object kept = ((ODApplication) cart.getApplication()).getCurrentCartState();
		EditText qty = quantity(cart, 0);
		qty.requestFocus();
		qty.clearFocus(); // unchanged: nothing is sent, the cart isn't redrawn
		StubServer.settle();
		assertSame(kept, ((ODApplication) cart.getApplication()).getCurrentCartState());

		qty.requestFocus();
		qty.setText("4");
		qty.clearFocus();
		StubServer.idleUntil(() -> cart.getTitle().toString().contains("4"));
		assertEquals("Shopping Cart: 4 item(s)", cart.getTitle().toString());
	}

	@Test
	public void theCartKeptInTheApplicationIsDroppedWhenAnItemIsAdded() throws Exception {
		ODApplication application = (ODApplication) app();
		openCart();
		assertTrue(application.getCurrentCartState().isSuccess());
		assertEquals(2, application.getCurrentCartState().getCartSummaryInfo().getTotalCartQtyExcludingBackorder());

		add("100101", 1);
		assertFalse(application.getCurrentCartState().isSuccess()); // the next cart screen asks the server again
		assertEquals("Shopping Cart: 3 item(s)", openCart().getTitle().toString());
	}

	@Test
	public void aQuantityTypedAfterTheCartChangedElsewhereShowsTheServersCart() throws Exception {
		CartDisplayActivity cart = openCart();
		add("120201", 1); // from another screen, while this one still shows one line
		typeQuantity(cart, 0, "3");
		StubServer.idleUntil(() -> ((LinearLayout) cart.findViewById(R.id.cartentries_layout)).getChildCount() == 2);
		assertEquals("Your cart has changed. Please review it and try again.", ShadowToast.getTextOfLatestToast());
		assertEquals("Shopping Cart: 3 item(s)", cart.getTitle().toString()); // nothing was changed
	}

	@Test
	public void aQuantityTypedBesideAnInvalidLineChangesThatLine() throws Exception {
		add("311101", 6); // 5 in stock
		CartDisplayActivity cart = openCart();
		typeQuantity(cart, 0, "3"); // the pens
		StubServer.idleUntil(() -> cart.getTitle().toString().contains("8"));
		assertEquals("Shopping Cart: 8 item(s)", cart.getTitle().toString());
		assertEquals("100101", ((TextView) row(cart, 0).findViewById(R.id.cart_sku)).getText().toString());
		assertEquals("3", quantity(cart, 0).getText().toString());
		assertEquals("6", quantity(cart, 1).getText().toString());
	}

	@Test
	public void theInvalidCartKeptInTheApplicationIsDrawnWithoutAskingAgain() throws Exception {
		add("311101", 6);
		openInvalidCart();
		InvalidCartJSON kept = ((ODApplication) app()).getCurrentInvalidCartState();
		assertTrue(kept.isSuccess());
		InvalidCartDisplayItemMobile laptops = kept.getCartDisplayItemMobileList().get(0);
		assertEquals("6", laptops.getOriginalQty());
		assertEquals("1", laptops.getBackOrderQty());
		assertTrue(laptops.getBackOrderOptionList().isEmpty()); // the stand-in offers none

		CartDisplayInvalidActivity again = Robolectric.buildActivity(CartDisplayInvalidActivity.class,
				new Intent("cartInvalidDisplay")).setup().get(); // no idling: drawn from the kept cart
		assertEquals(1, ((LinearLayout) again.findViewById(R.id.cartentries_layout)).getChildCount());
	}

	@Test
	public void removingOneOfTwoInvalidLinesStaysOnTheInvalidCart() throws Exception {
		add("100101", 998); // 1000 pens, 999 in stock
		add("311101", 6);
		CartDisplayInvalidActivity invalid = openInvalidCart();
		LinearLayout rows = invalid.findViewById(R.id.cartentries_layout);
		assertEquals(2, rows.getChildCount());
		invalid.findViewById(R.id.button_checkout_edit).performClick();
		rows.getChildAt(1).findViewById(R.id.button_edit).performClick(); // the laptops
		StubServer.idleUntil(() -> rows.getChildCount() == 1);
		assertEquals("100101", ((TextView) rows.getChildAt(0).findViewById(R.id.cart_sku)).getText().toString());
		for (Intent i = shadowOf(app()).getNextStartedActivity(); i != null;
				i = shadowOf(app()).getNextStartedActivity()) {
			assertFalse("cartDisplay".equals(i.getAction())); // the screen is kept while conflicts remain
		}
	}

	@Test
	public void removingAnInvalidLineDeletedMeanwhileShowsTheServersMessage() throws Exception {
		add("311101", 6);
		CartDisplayInvalidActivity invalid = openInvalidCart();
		CartDisplayActivity cart = openCart();
		typeQuantity(cart, 1, "0"); // the laptops, deleted from the cart screen
		StubServer.idleUntil(() -> cart.findViewById(R.id.invalid_cart_layout).getVisibility() == View.GONE);
		assertEquals(1, ((LinearLayout) cart.findViewById(R.id.cartentries_layout)).getChildCount());

		invalid.findViewById(R.id.button_checkout_edit).performClick();
		LinearLayout rows = invalid.findViewById(R.id.cartentries_layout);
		ShadowToast.reset();
		rows.getChildAt(0).findViewById(R.id.button_edit).performClick();
		StubServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("The item is no longer in your cart.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows.getChildCount());
		assertEquals(View.GONE, invalid.findViewById(R.id.button_checkout_edit).getVisibility());
	}

	private void add(String sku, int qty) throws Exception {
		CartSteps.add(splash, sku, qty);
	}
}
