package com.draronix.mobile.ui.cart;

import android.view.View;

import com.draronix.mobile.service.cart.transfer.CartJSON;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

public class DeleteButtonClickListener implements View.OnClickListener {
	private int index;
	private CartJSON cartJson;

	/**
	 * Specialized Listener for passing the index of the item to the update
	 * cart intent with a quantity of zero.
	 * 
	 * @param index
	 * @param cartJson
	 */
	public DeleteButtonClickListener(int index, CartJSON cartJson) {
		this.index = index;
		this.cartJson = cartJson;
	}

	@Override
	public void onClick(View view) {
		// Params follow UpdateCartAsyncTask's order: index, quantity 0, current item count, and
		// whether any validation errors exist (count above zero).
		Executor.startActivity(view.getContext(), new ODIntent("updateCart",
				this.index, 0, this.cartJson.getCartDisplayItems().size(),
				this.cartJson.getNumberOfCartValidationErrors() > 0));
	}

}
