/*
 * Opens the item detail screen for a row of the invalid-cart list. On click it takes the
 * InvalidCartDisplayItemMobile at the stored position from getCartDisplayItemMobileList() and
 * starts the "skuDetail" intent with its customer-entered SKU.
 */
package com.draronix.mobile.ui.cart;

import android.view.View;

import com.draronix.mobile.service.cart.transfer.InvalidCartDisplayItemMobile;
import com.draronix.mobile.service.cart.transfer.InvalidCartJSON;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

public class InvalidCartItemClickListener implements View.OnClickListener {
	private InvalidCartJSON cartJson;
	private int position;

	/**
	 * Specialized Listener for passing the customer entered sku to the ODIntent forwardIntent
	 * 
	 * @param cartJson
	 * @param position
	 */
	public InvalidCartItemClickListener(InvalidCartJSON cartJson, int position) {
		this.cartJson = cartJson;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The position is fixed at construction, so it must still index the same list when the
		// click happens.
		InvalidCartDisplayItemMobile item = (InvalidCartDisplayItemMobile) this.cartJson
				.getCartDisplayItemMobileList().get(this.position);

		ODIntent forwardIntent = new ODIntent("skuDetail",
				item.getCustomerEnteredSku());

		Executor.startActivity(v.getContext(), forwardIntent);
	}

}
