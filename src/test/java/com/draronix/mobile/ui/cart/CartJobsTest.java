package com.draronix.mobile.ui.cart;

import static com.draronix.mobile.ui.cart.CartSteps.openCart;
import static com.draronix.mobile.ui.cart.CartSteps.row;
import static com.draronix.mobile.ui.cart.CartSteps.typeQuantity;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The cart, filled through the app's own addToCart against the stand-in server. */
public class CartJobsTest extends ServerTestBase {

	@Before
	public void cart() throws Exception {
		fillCart("33431", "100101", 2);
	}

	@Test
	public void showsTheAddedLineAndCount() throws Exception {
		CartDisplayActivity cart = openCart();
		assertEquals("Shopping Cart: 2 item(s)", cart.getTitle().toString());
		assertEquals(1, ((LinearLayout) cart.findViewById(R.id.cartentries_layout)).getChildCount());
		assertEquals(View.VISIBLE, cart.findViewById(R.id.button_checkout).getVisibility());
	}

	@Test
	public void typingAQuantityAndPressingDoneUpdatesTheCart() throws Exception {
		CartDisplayActivity cart = openCart();
		typeQuantity(cart, 0, "5");
		StubServer.idleUntil(() -> cart.getTitle().toString().contains("5"));
		assertEquals("Shopping Cart: 5 item(s)", cart.getTitle().toString());
	}

	@Test
	public void theAdjustButtonsAddAndTakeOneFromTheLine() throws Exception {
		CartDisplayActivity cart = openCart();
		row(cart, 0).findViewById(R.id.cart_qty_plus).performClick();
		StubServer.idleUntil(() -> cart.getTitle().toString().contains("3"));
		assertEquals("Shopping Cart: 3 item(s)", cart.getTitle().toString());
		row(cart, 0).findViewById(R.id.cart_qty_minus).performClick();
		StubServer.idleUntil(() -> cart.getTitle().toString().contains("2"));
		assertEquals("Shopping Cart: 2 item(s)", cart.getTitle().toString());
	}

	@Test
	public void deletingTheLineInEditModeLeavesAnEmptyCart() throws Exception {
		CartDisplayActivity cart = openCart();
		cart.findViewById(R.id.button_checkout_edit).performClick();
		LinearLayout rows = cart.findViewById(R.id.cartentries_layout);
		rows.getChildAt(0).findViewById(R.id.button_delete).performClick();
		StubServer.idleUntil(() -> cart.findViewById(R.id.layout_empty_cart).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_empty_cart).getVisibility());
		assertEquals(0, rows.getChildCount());
	}

	@Test
	public void emptyingAfterConfirmShowsTheEmptyCart() throws Exception {
		CartDisplayActivity cart = openCart();
		cart.findViewById(R.id.empty_cart_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StubServer.idleUntil(() -> cart.findViewById(R.id.layout_empty_cart).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_empty_cart).getVisibility());
		assertEquals("Shopping Cart", cart.getTitle().toString());
	}
}
