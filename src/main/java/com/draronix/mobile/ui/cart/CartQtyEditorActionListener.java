package com.draronix.mobile.ui.cart;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public class CartQtyEditorActionListener implements
		TextView.OnEditorActionListener {
	private int index;
	CartDisplayActivity activity;

	/**
	 * Specialized Listener that submits the quantity typed into the field
	 * of the item at the given index when the keyboard's done/enter key is hit.
	 * 
	 * @param activity
	 * @param index
	 */
	public CartQtyEditorActionListener(CartDisplayActivity activity, int index) {
		this.index = index;
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		boolean enterKey = event != null
				&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
		if (actionId != EditorInfo.IME_ACTION_DONE
				&& actionId != EditorInfo.IME_ACTION_NEXT
				&& actionId != EditorInfo.IME_ACTION_GO && !enterKey) {
			return false;
		}
		if (enterKey && event.getAction() != KeyEvent.ACTION_DOWN) {
			// the key-up of the same press was handled with its key-down
			return true;
		}

		// Like the focus listener, the update runs only when the text differs, ignoring case,
		// from the tag (the original quantity). The tag is moved to the new text first, so the
		// focus loss that follows does not send the same update again.
		String text = v.getText().toString();
		if (v.getTag() != null && !v.getTag().toString().equalsIgnoreCase(text)) {
			v.setTag(text);
			this.activity.updateEditTextQuantity((EditText) v, this.index);
		}
		return true;
	}
}
