/*
 * Handles a plus or minus tap on a cart row. It reads the row's quantity box, adds a fixed step
 * and launches an "updateCart" request with the item index, the new quantity, the item count and
 * whether validation errors exist.
 */
package com.draronix.mobile.ui.cart;

import android.view.View;
import android.widget.EditText;

import com.draronix.mobile.service.cart.transfer.CartJSON;
import com.draronix.mobile.service.util.SafeConvert;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

public class AdjustButtonClickListener implements View.OnClickListener {

	private int index;

	private CartJSON cartJson;

	private int increment = 0;

	public AdjustButtonClickListener(int index, CartJSON cartJson, int increment) {
		this.index = index;
		this.cartJson = cartJson;
		this.increment = increment;
	}

	@Override
	public void onClick(View v) {
		// The quantity box is found through the button's parent, so the button must sit in the
		// same row container as cart_qty.
		if (v.getParent() != null && v.getParent() instanceof View) {
			EditText qtyBox = (EditText) ((View) v.getParent())
					.findViewById(R.id.cart_qty);

			int quantity = SafeConvert.convertToInt(qtyBox.getText()
					.toString(), 1);
			// No clamping is done here: a box reading 1 with a step of -1 sends 0.
			quantity += increment;

			Executor.startActivity(v.getContext(), new ODIntent("updateCart", index, quantity, cartJson.getCartDisplayItems().size(), cartJson.getNumberOfCartValidationErrors() > 0));
			
		}

	}

}
