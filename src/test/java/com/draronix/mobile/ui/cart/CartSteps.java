package com.draronix.mobile.ui.cart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The steps the cart tests (and the checkout tests, from the cart) take on the cart's screens. */
public final class CartSteps {

	private CartSteps() {
	}

	/** The cart screen, once its title shows the count of the cart the server sent. */
	public static CartDisplayActivity openCart() throws Exception {
		CartDisplayActivity cart = Robolectric.buildActivity(CartDisplayActivity.class,
				new ODIntent("cartDisplay")).setup().get();
		StubServer.idleUntil(() -> cart.getTitle().toString().contains("item"));
		return cart;
	}

	/** The invalid cart screen, once it lists its lines; the screens started meanwhile are dropped. */
	static CartDisplayInvalidActivity openInvalidCart() throws Exception {
		CartDisplayInvalidActivity invalid = Robolectric.buildActivity(CartDisplayInvalidActivity.class,
				new Intent("cartInvalidDisplay")).setup().get();
		StubServer.idleUntil(() -> ((LinearLayout) invalid.findViewById(R.id.cartentries_layout)).getChildCount() > 0);
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return invalid;
	}

	/**
	 * Puts more of the product into the cart through the app's own intent, from the given screen, and
	 * waits for its toast; the screens started meanwhile are dropped.
	 */
	public static void add(Activity from, String sku, int quantity) throws Exception {
		ShadowToast.reset();
		Executor.startActivity(from, new ODIntent("addToCart", sku, Integer.valueOf(quantity)));
		StubServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	/** The row of the cart screen's list at the index. */
	static View row(CartDisplayActivity cart, int index) {
		return ((LinearLayout) cart.findViewById(R.id.cartentries_layout)).getChildAt(index);
	}

	/** The quantity field of the cart screen's row at the index. */
	static EditText quantity(CartDisplayActivity cart, int index) {
		return row(cart, index).findViewById(R.id.cart_qty);
	}

	/** Types the quantity into the row's field and presses Done, as the shopper changes a line. */
	static void typeQuantity(CartDisplayActivity cart, int index, String quantity) {
		EditText field = quantity(cart, index);
		field.setText(quantity);
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
	}
}
