package com.draronix.mobile.ui.cart;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draronix.mobile.service.cart.transfer.CartDisplayItemMobile;
import com.draronix.mobile.service.cart.transfer.CartJSON;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.service.util.SafeConvert;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.factory.CartIntentFactory;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODApplication;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.PopupUtil;

import java.util.List;

/**
 * Activity controller for the Cart Display.
 */
public class CartDisplayActivity extends BaseActivity {

	private boolean inEditMode = false;

	private EditText activeEditText = null;

	private int activeEditTextIndex = -1;

	/**
	 * listener for the invalid cart entries section
	 */
	private View.OnClickListener invalidCartEntriesListener = new View.OnClickListener() {
		public void onClick(View v) {
			startActivity(CartIntentFactory.getInstance().launchInvalidCart());
		}
	};

	/**
	 * listener for submit order button
	 */
	private View.OnClickListener checkoutListener = new View.OnClickListener() {
		public void onClick(View v) {

			// Checking out while still in edit mode drops the application's cached cart state
			// before submitOrder starts.
			if (isInEditMode() == true) {
				ODApplication application = (ODApplication) v.getContext()
						.getApplicationContext();
				application.invalidateCart();
			}

			Executor.startActivity(v.getContext(), new ODIntent("submitOrder"));
			
		}
	};

	/**
	 * listener for cart edit button
	 */
	private View.OnClickListener cartEditListener = new View.OnClickListener() {
		// The mode is toggled first so that the redraw, whether from adjustState or from the
		// update reply, uses the new mode.
		public void onClick(View v) {
			// toggle edit mode
			setInEditMode(!(isInEditMode()));

			// if the active edit text is in changed state, don't adjust state
			// but update the quantity instead.
			// this will cause repopulate to occur
			if (activeEditText != null
					&& activeEditText.getTag() != null
					&& "changed".equals(activeEditText.getTag()) == true) {
				updateEditTextQuantity(activeEditText,
						getActiveEditTextIndex());
			} else {
				adjustState();
			}

			// now hide the keyboard
			InputMethodManager imm = (InputMethodManager) v.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		}
	};

	/**
	 * Lifecycle: called when this activity is resumed.
	 */
	@Override
	public void onResume() {
		// Edit mode is reset before super.onResume, so every return to this screen starts in view
		// mode.
		inEditMode = false;
		super.onResume();

		adjustState();
	}

	/**
	 * Adjusts state after initializing or resuming.
	 */
	public void adjustState() {
		// Any failure while reading or drawing the cached cart is handled like a missing cart: an
		// empty display plus a fresh loadCart request.
		try {

			// retreive existing cart data if possible and repopulate display...
			CartJSON cartJSON = ((ODApplication) getApplication())
					.getCurrentCartState();
			// The cached cart is reused only when its last response succeeded. Otherwise an empty
			// CartJSON is drawn first so that old rows are cleared while the load runs.
			if (cartJSON != null && cartJSON.isSuccess()) {
				repopulate(cartJSON);
			} else {
				inEditMode = false;
				repopulate(new CartJSON());

				// request update to cart display
				ODIntent cartIntent = new ODIntent("loadCart",
						new ODIntent(""));
				Executor.startActivity(this, cartIntent);

			}
		} catch (Exception e) {
			PopupUtil.toast(this, e.getMessage());
			inEditMode = false;
			repopulate(new CartJSON());
			// request update to cart display
			ODIntent cartIntent = new ODIntent(
					"loadCart", new ODIntent(""));
			Executor.startActivity(this, cartIntent);
		}

	}

	@Override
	public void onStop() {
		// Edit mode never survives the activity being stopped.
		inEditMode = false;
		super.onStop();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Lifecycle method
		super.onCreate(savedInstanceState);

		setTitle("Shopping Cart");
		setContentView(R.layout.cart);

		// setup button listener
		Button checkoutButton = (Button) this.findViewById(R.id.button_checkout);
		checkoutButton.setOnClickListener(checkoutListener);

		// setup button listener
		Button buttonEdit = (Button) this
				.findViewById(R.id.button_checkout_edit);
		buttonEdit.setOnClickListener(cartEditListener);

		// setup button listener
		Button buttonEmpty = (Button) this.findViewById(R.id.empty_cart_button);
		// The confirmation dialog shares one listener for both buttons. Only BUTTON_POSITIVE acts,
		// so No simply closes the dialog.
		buttonEmpty.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						CartDisplayActivity.this);
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							ODApplication application = (ODApplication) getApplicationContext();
							application.invalidateCart();
							// request update to cart display
							ODIntent cartIntent = new ODIntent(
									"emptyCart", new ODIntent(""));
							Executor.startActivity(CartDisplayActivity.this,
									cartIntent);
							break;
						}
					}
				};

				builder.setMessage(
						getString(R.string.cart_empty_confirm))
						.setPositiveButton(getString(R.string.dialog_yes),
								dialogClickListener)
						.setNegativeButton(getString(R.string.dialog_no),
								dialogClickListener).show();
			}
		});

	}

	/**
	 * <p>
	 * Populates/adjust the Cart Display.
	 * </p>
	 * 
	 * @param cartDisplayMobile
	 *            the cart JSON used to populate Cart Entries.
	 */
	public void repopulate(CartJSON cartDisplayMobile) {

		// find root view
		View empty = this.findViewById(R.id.layout_empty_cart);

		// A null cart or a missing summary only shows the empty-cart panel. The title, rows and
		// cached state are left untouched.
		if (cartDisplayMobile == null
				|| cartDisplayMobile.getCartSummaryInfo() == null) {
			empty.setVisibility(View.VISIBLE);
		} else {

			int noItemsInCart = cartDisplayMobile.getCartSummaryInfo()
					.getTotalCartQtyExcludingBackorder();

			// The empty panel shows only for a successful cart with no items and no validation
			// errors. For example, zero items with one validation error hides it, because the
			// invalid-items section is shown instead.
			empty
					.setVisibility(cartDisplayMobile.isSuccess()
							&& cartDisplayMobile
									.getNumberOfCartValidationErrors() == 0
							&& cartDisplayMobile.getCartDisplayItems().size() == 0 ? View.VISIBLE
							: View.GONE);

			// The title count comes from the summary's quantity total, not from the number of rows
			// drawn below.
			if (noItemsInCart > 0) {
				setTitle("Shopping Cart: " + noItemsInCart + " item(s)");
			} else {
				setTitle("Shopping Cart");
			}

			Button buttonEdit = (Button) this
					.findViewById(R.id.button_checkout_edit);
			buttonEdit.setText((isInEditMode()) ? getString(R.string.cart_done)
					: getString(R.string.cart_edit));

			// grab Application
			ODApplication application = (ODApplication) getApplication();

			// update cart JSON on Application
			application.setCurrentCartState(cartDisplayMobile);

			LinearLayout cartEntryLayout = ((LinearLayout) this
					.findViewById(R.id.cartentries_layout));

			// Rows are rebuilt from scratch on every call, and no row views are reused.
			cartEntryLayout.removeAllViewsInLayout();

			// find root view
			LinearLayout invalidCartLayout = ((LinearLayout) this
					.findViewById(R.id.invalid_cart_layout));

			// hide the checkout button if you're in edit mode or unable
			// to checkout otherwise show it
			Button checkoutButton = (Button) this
					.findViewById(R.id.button_checkout);
			// Checkout needs at least one item and view mode. Edit stays available while items or
			// validation errors remain, so errors alone can still be edited.
			checkoutButton
					.setVisibility((cartDisplayMobile.getCartDisplayItems()
							.size() > 0 && !inEditMode) ? View.VISIBLE
							: View.GONE);

			// hide the edit button if there are no entries
			buttonEdit
					.setVisibility((cartDisplayMobile
							.getNumberOfCartValidationErrors()
							+ cartDisplayMobile.getCartDisplayItems().size() > 0) ? View.VISIBLE
							: View.GONE);

			// show the invalid cart entries warning message only if there are
			// validation errors
			invalidCartLayout
					.setVisibility((cartDisplayMobile
							.getNumberOfCartValidationErrors() > 0) ? View.VISIBLE
							: View.GONE);

			// add each entry to the display
			for (int i = 0; i < cartDisplayMobile.getCartDisplayItems().size(); i++) {

				// Inflate a cart entry from the R.layout.cart_row
				View v = View.inflate(this, R.layout.cart_row, null);

				// Add the entry to the cart
				CartHelper.updateCartEntry(this, v, i, cartDisplayMobile,
						inEditMode);

				cartEntryLayout.addView(v);

				TextView cartArrow = (TextView) v.findViewById(R.id.cart_arrow);
				// The arrow carries the same index i as the row, which matches the item's position
				// in getCartDisplayItems.
				cartArrow.setOnClickListener(new CartItemClickListener(
						cartDisplayMobile, i));
			}

			if (cartDisplayMobile.getNumberOfCartValidationErrors() > 0) {
				invalidCartLayout.setVisibility(View.VISIBLE);
				invalidCartLayout
						.setOnClickListener(invalidCartEntriesListener);

				LinearLayout invalidList = ((LinearLayout) findViewById(R.id.invalidCartItems));
				// Messages are cleared before they are re-added, so they don't stack up across
				// repeated repopulate calls.
				invalidList.removeAllViews();
				for (String message : cartDisplayMobile
						.getCartValidationErrors()) {
					LinearLayout layout = (LinearLayout) View.inflate(this,
							R.layout.cart_invalid_message_row, null);
					TextView textView = (TextView) layout
							.findViewById(R.id.cart_invalid_description);
					textView.setText(message);
					invalidList.addView(layout);
				}

				// Tapping the section or the message list opens the invalid cart screen.
				invalidList.setOnClickListener(invalidCartEntriesListener);

			}

			// find header view for edit mode
			LinearLayout emptyCartLayout = ((LinearLayout) this
					.findViewById(R.id.empty_cart_layout));

			// The empty-cart header shows only in edit mode, and only when there are items or
			// validation errors to clear.
			emptyCartLayout
					.setVisibility((inEditMode && (cartDisplayMobile
							.getCartDisplayItems().size()
							+ cartDisplayMobile.getNumberOfCartValidationErrors() > 0)) ? View.VISIBLE
							: View.GONE);

			// updateView with cartTotals
			updateView(cartDisplayMobile);

			// Analytics tags fire on every repopulate, including after each quantity update.
			throwCmShop5Tags();

		}
	}

	/**
	 * Dismiss the keyboard.
	 * 
	 * @param v
	 *            view for which to dismiss keyboard
	 */
	public void dismissKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * UpdateView meThod to be called when a specific event (like
	 * Adding/Removing Sku etc) so that the page will show the latest
	 * subTotal.
	 * 
	 * @param cartDisplayMobile
	 */
	public void updateView(CartJSON cartDisplayMobile) {

		// Only the first error message is shown. While errors exist, the subtotal views keep
		// whatever state they had before.
		if (cartDisplayMobile.getErrorMessages().length > 0) {
			PopupUtil.toast(this, cartDisplayMobile.getErrorMessages()[0]);
		} else {
			TextView subTotalLabel = (TextView) this
					.findViewById(R.id.cartDetail_subtotal_text);
			TextView subTotal = (TextView) this
					.findViewById(R.id.cartDetail_subtotal);
			// A blank or whitespace-only subtotal is hidden with INVISIBLE, which keeps its layout
			// space.
			if (cartDisplayMobile.getCartSummaryInfo() != null
					&& cartDisplayMobile.getCartSummaryInfo()
							.getSubtotalWithoutTax() != null
					&& cartDisplayMobile.getCartSummaryInfo()
							.getSubtotalWithoutTax().trim().length() > 0) {
				subTotalLabel.setVisibility(View.VISIBLE);
				subTotal.setText(cartDisplayMobile.getCartSummaryInfo()
						.getSubtotalWithoutTax());
				subTotal.setVisibility(View.VISIBLE);
			} else {
				subTotalLabel.setVisibility(View.INVISIBLE);
				subTotal.setVisibility(View.INVISIBLE);

			}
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

	/**
	 * Remembers the quantity box being edited and its row index, so the Edit/Done button can
	 * submit a pending change.
	 */
	public void setActiveEditText(EditText v, int index) {
		this.activeEditText = v;
		this.activeEditTextIndex = index;
	}

	/**
	 * Request an update of the cart quantity.
	 * 
	 * @param v
	 * @param index
	 */
	public void updateEditTextQuantity(EditText v, int index) {

		// hitting enter will trigger a potential change to the edit text box
		// setTag() is used to track the change.

		CartJSON cartJson = ((ODApplication) this.getApplication())
				.getCurrentCartState();

		// Text that does not convert sends 1, the fallback passed here.
		int quantity = SafeConvert.convertStringToInteger(v.getText()
				.toString(), 1);

		// The row count and the error flag come from the cached cart state, not from the view.
		Executor.startActivity(v.getContext(), new ODIntent("updateCart", index, quantity, cartJson.getCartDisplayItems().size(), cartJson.getNumberOfCartValidationErrors() > 0));
		

		// now dismiss keyboard
		InputMethodManager imm = (InputMethodManager) v.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

	}

	/**
	 * @return the activeEditText
	 */
	public EditText getActiveEditText() {
		return activeEditText;
	}

	/**
	 * @return the activeEditTextIndex
	 */
	public int getActiveEditTextIndex() {
		return activeEditTextIndex;
	}
	
	
	/**
	 * To call coremetrics service to throw shop5 tag and page view tags
	 */
	private void throwCmShop5Tags(){		
		// grab Application
		ODApplication application = (ODApplication) getApplication();
		CartJSON cartDisplayMobile = application.getCurrentCartState();
		List<CartDisplayItemMobile> cartDisplayItems = cartDisplayMobile.getCartDisplayItems();
		
		//fire shop+5 tag
		for(int i=0; i<cartDisplayItems.size(); i++){	
			CartDisplayItemMobile currentItem = cartDisplayItems.get(i);			
			CoremetricsService.getInstance().fireShopAction5Tag(this,
					"ANDROID_APP:SHOP5TAG",currentItem.getCustomerEnteredSku(),
					currentItem.getDescription(),currentItem.getOriginalQty(),
					currentItem.getSellPrice());
		}
		
		//fire pageview tag
		CoremetricsService.getInstance().firePageViewTag(this,"ANDROID_APP:CHECKOUT:Shopping_Cart");		
	}
}
