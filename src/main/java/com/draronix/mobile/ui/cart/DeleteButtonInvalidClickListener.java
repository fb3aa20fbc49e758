package com.draronix.mobile.ui.cart;

import android.view.View;

import com.draronix.mobile.service.cart.transfer.InvalidCartDisplayItemMobile;
import com.draronix.mobile.service.cart.transfer.InvalidCartJSON;
import com.draronix.mobile.service.util.SafeConvert;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

public class DeleteButtonInvalidClickListener implements View.OnClickListener {
	private int index;
	private InvalidCartJSON cartJson;

	/**
	 * Specialized Listener for passing the cart entry id of the item at the
	 * given index to the delete invalid cart entry intent.
	 * 
	 * @param index
	 * @param cartJson
	 */
	public DeleteButtonInvalidClickListener(int index, InvalidCartJSON cartJson) {
		this.index = index;
		this.cartJson = cartJson;
	}

	@Override
	public void onClick(View view) {
		// Reads the entry when the click happens, so index must still be valid in the list; -1 is
		// the fallback handed to convertToInt.
		int cartEntryId = SafeConvert
				.convertToInt(
						((InvalidCartDisplayItemMobile) this.cartJson.getCartDisplayItemMobileList()
								.get(this.index)).getCartEntryId(), -1);
		// A negative id, including the -1 fallback, starts no delete and the click does nothing.
		if (cartEntryId > -1) {
			Executor.startActivity(view.getContext(), new ODIntent("deleteInvalidCartEntry",
					cartEntryId));
		}
	}

}
