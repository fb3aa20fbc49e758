/*
 * Opens the item detail screen for a cart row: on click it takes the display item at the stored
 * position in the cart data and starts the "skuDetail" intent with that item's customer-entered
 * SKU.
 */
package com.draronix.mobile.ui.cart;

import android.view.View;

import com.draronix.mobile.service.cart.transfer.CartDisplayItemMobile;
import com.draronix.mobile.service.cart.transfer.CartJSON;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

public class CartItemClickListener implements View.OnClickListener {
	private CartJSON cartJson;
	private int position;

	/**
	 * Specialized Listener for passing the customer entered sku to the ODIntent forwardIntent
	 * 
	 * @param cartJson
	 * @param position
	 */
	public CartItemClickListener(CartJSON cartJson,int position){
		this.cartJson = cartJson;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// The position must still be a valid index into getCartDisplayItems() when the click
		// happens, and the element must be a CartDisplayItemMobile, or the get or the cast throws.
		CartDisplayItemMobile item = (CartDisplayItemMobile) cartJson
				.getCartDisplayItems().get(position);

		ODIntent forwardIntent = new ODIntent(
				"skuDetail", 
				item.getCustomerEnteredSku());

		Executor.startActivity(v.getContext(),forwardIntent);
		
	}

}
