package com.draronix.mobile.ui.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.draronix.mobile.service.cart.transfer.InvalidCartJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODApplication;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.PopupUtil;

/**
 * Lists cart items that failed validation. It sends the user back to the regular cart once none
 * remain.
 */
public class CartDisplayInvalidActivity extends BaseActivity {

	private boolean inEditMode = false;

	/**
	 * listener for cart edit button
	 */
	private View.OnClickListener cartEditListener = new View.OnClickListener() {
		public void onClick(View v) {
			// toggle edit mode
			setInEditMode(!(isInEditMode()));

			// Redraws from the cached invalid cart with the toggled mode and does not reload.
			adjustState();
		}
	};

	/**
	 * Lifecycle: onCreate method. Initializes view.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Lifecycle method
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cart_invalid);

		// setup button listener
		Button buttonEdit = (Button) this
				.findViewById(R.id.button_checkout_edit);
		buttonEdit.setOnClickListener(cartEditListener);
	}

	/**
	 * Lifecycle method ...
	 * 
	 * Adjusts state after initializing or resuming.
	 */
	@Override
	public void onResume() {
		// Reset before super.onResume, so the screen always reopens in view mode.
		inEditMode = false;
		super.onResume();

		adjustState();
	}

	/**
	 * Adjusts state after initializing or resuming.
	 */
	public void adjustState() {
		try {

			// retreive existing cart data if possible and repopulate display...
			InvalidCartJSON cartJSON = ((ODApplication) getApplication())
					.getCurrentInvalidCartState();
			// Same fallback as the cart display: reuse the cache only after a successful response,
			// otherwise draw an empty list and request loadInvalidCart.
			if (cartJSON != null && cartJSON.isSuccess()) {
				repopulate(cartJSON);
			} else {
				inEditMode = false;
				repopulate(new InvalidCartJSON());

				// request update to cart display
				Executor.startActivity(this, new ODIntent(	"loadInvalidCart",	new ODIntent("")));
			}
		} catch (Exception e) {
			PopupUtil.toast(this, e.getMessage());
			inEditMode = false;
			repopulate(new InvalidCartJSON());
			Executor.startActivity(this, new ODIntent(	"loadInvalidCart",	new ODIntent("")));
		}

	}

	@Override
	public void onStop() {
		inEditMode = false;
		super.onStop();
	}

	/**
	 * <p>
	 * Populates/adjust the Invalid Cart Display. If there are no more items in
	 * the invalid json, redirect back to regular cart
	 * </p>
	 * 
	 * @param invalidCartJSON
	 *            the invalid cart JSON used to populate Cart Entries.
	 */
	public void repopulate(InvalidCartJSON invalidCartJSON) {

		// check button
		Button buttonEdit = (Button) this
				.findViewById(R.id.button_checkout_edit);
		// The label is set before the redirect check, so it is updated even when the screen is
		// about to be left.
		buttonEdit.setText((isInEditMode()) ? getString(R.string.cart_done)
				: getString(R.string.cart_edit));

		// redirect back to normal cart display if no more items are in invalid
		// cart
		if (invalidCartJSON.isSuccess()
				&& invalidCartJSON.getCartDisplayItemMobileList().size() == 0) {
			// The target is resolved by the action string "cartDisplay" through intent filters.
			Intent intent = new Intent("cartDisplay");
			startActivity(intent);
			PopupUtil.toast(this, getString(R.string.cart_conflicts_resolved));
			finish();
		}

		// grab Application
		ODApplication application = (ODApplication) getApplication();

		// update cart JSON on Application
		application.setCurrentInvalidCartState(invalidCartJSON);

		LinearLayout cartEntryLayout = ((LinearLayout) this
				.findViewById(R.id.cartentries_layout));

		cartEntryLayout.removeAllViewsInLayout();

		// hide the edit button if there are no entries
		buttonEdit
				.setVisibility((invalidCartJSON.getCartDisplayItemMobileList()
						.size() > 0) ? View.VISIBLE : View.GONE);

		// add each entry to the display
		for (int i = 0; i < invalidCartJSON.getCartDisplayItemMobileList()
				.size(); i++) {

			// Inflate a cart entry from the R.layout.cart_invalid_row
			View v = View.inflate(this, R.layout.cart_invalid_row, null);

			// Add the entry to the cart
			CartHelper.updateInvlidCartEntry(v, i, invalidCartJSON, inEditMode);

			cartEntryLayout.addView(v);
		}

	}

	/**
	 * @return the inEditMode
	 */
	public boolean isInEditMode() {
		return inEditMode;
	}

	/**
	 * @param inEditMode
	 *            the inEditMode to set
	 */
	public void setInEditMode(boolean inEditMode) {
		this.inEditMode = inEditMode;
	}

}
