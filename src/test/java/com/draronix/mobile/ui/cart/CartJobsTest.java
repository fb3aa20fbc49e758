package com.draronix.mobile.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;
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

/** The cart, filled through the app's own addToCart against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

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
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	private static CartDisplayActivity openCart() throws Exception {
		CartDisplayActivity cart = Robolectric.buildActivity(CartDisplayActivity.class,
				new ODIntent("cartDisplay")).setup().get();
		StubServer.idleUntil(() -> cart.getTitle().toString().contains("item"));
		return cart;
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
		EditText qty = ((LinearLayout) cart.findViewById(R.id.cartentries_layout)).getChildAt(0)
				.findViewById(R.id.cart_qty);
		qty.setText("5");
		qty.onEditorAction(EditorInfo.IME_ACTION_DONE);
		StubServer.idleUntil(() -> cart.getTitle().toString().contains("5"));
		assertEquals("Shopping Cart: 5 item(s)", cart.getTitle().toString());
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
