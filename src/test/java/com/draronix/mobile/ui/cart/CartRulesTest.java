package com.draronix.mobile.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draronix.mobile.service.cart.transfer.InvalidCartDisplayItemMobile;
import com.draronix.mobile.service.cart.transfer.InvalidCartJSON;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODApplication;
import com.draronix.mobile.ui.util.ODIntent;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The cart's rules for typed quantities and for the cart kept in ODApplication. */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {

	private Activity splash;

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
		IOHelper.getInstance().deleteCookies(RuntimeEnvironment.getApplication());
		splash = StubServer.launchApp();
		Executor.startActivity(splash, new ODIntent("doPostalLogin", null, "33431"));
		StubServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		add("100101", 2);
	}

	@Test
	public void typedQuantityOfZeroRemovesTheLine() throws Exception {
		CartDisplayActivity cart = openCart();
		EditText qty = quantity(cart, 0);
		qty.setText("0");
		qty.onEditorAction(EditorInfo.IME_ACTION_DONE);
		StubServer.idleUntil(() -> cart.findViewById(R.id.layout_empty_cart).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_empty_cart).getVisibility());
		assertEquals("Shopping Cart", cart.getTitle().toString());
	}

	@Test
	public void typedNonNumberIsSentAsOne() throws Exception {
		CartDisplayActivity cart = openCart();
		EditText qty = quantity(cart, 0);
		qty.setText("two");
		qty.onEditorAction(EditorInfo.IME_ACTION_DONE);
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
		ODApplication application = (ODApplication) RuntimeEnvironment.getApplication();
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
		EditText qty = quantity(cart, 0);
		qty.setText("3");
		qty.onEditorAction(EditorInfo.IME_ACTION_DONE);
		StubServer.idleUntil(() -> ((LinearLayout) cart.findViewById(R.id.cartentries_layout)).getChildCount() == 2);
		assertEquals("Your cart has changed. Please review it and try again.", ShadowToast.getTextOfLatestToast());
		assertEquals("Shopping Cart: 3 item(s)", cart.getTitle().toString()); // nothing was changed
	}

	@Test
	public void aQuantityTypedBesideAnInvalidLineChangesThatLine() throws Exception {
		add("311101", 6); // 5 in stock
		CartDisplayActivity cart = openCart();
		EditText qty = quantity(cart, 0); // the pens
		qty.setText("3");
		qty.onEditorAction(EditorInfo.IME_ACTION_DONE);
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
		InvalidCartJSON kept = ((ODApplication) RuntimeEnvironment.getApplication()).getCurrentInvalidCartState();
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
		for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
				i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
			assertFalse("cartDisplay".equals(i.getAction())); // the screen is kept while conflicts remain
		}
	}

	@Test
	public void removingAnInvalidLineDeletedMeanwhileShowsTheServersMessage() throws Exception {
		add("311101", 6);
		CartDisplayInvalidActivity invalid = openInvalidCart();
		CartDisplayActivity cart = openCart();
		EditText laptops = quantity(cart, 1);
		laptops.setText("0"); // deleted from the cart screen
		laptops.onEditorAction(EditorInfo.IME_ACTION_DONE);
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

	private static CartDisplayInvalidActivity openInvalidCart() throws Exception {
		CartDisplayInvalidActivity invalid = Robolectric.buildActivity(CartDisplayInvalidActivity.class,
				new Intent("cartInvalidDisplay")).setup().get();
		StubServer.idleUntil(() -> ((LinearLayout) invalid.findViewById(R.id.cartentries_layout)).getChildCount() > 0);
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return invalid;
	}

	private void add(String sku, int qty) throws Exception {
		ShadowToast.reset();
		Executor.startActivity(splash, new ODIntent("addToCart", sku, Integer.valueOf(qty)));
		StubServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	private static View row(CartDisplayActivity cart, int index) {
		return ((LinearLayout) cart.findViewById(R.id.cartentries_layout)).getChildAt(index);
	}

	private static EditText quantity(CartDisplayActivity cart, int index) {
		return row(cart, index).findViewById(R.id.cart_qty);
	}

	private static CartDisplayActivity openCart() throws Exception {
		CartDisplayActivity cart = Robolectric.buildActivity(CartDisplayActivity.class,
				new ODIntent("cartDisplay")).setup().get();
		StubServer.idleUntil(() -> cart.getTitle().toString().contains("item"));
		return cart;
	}
}
