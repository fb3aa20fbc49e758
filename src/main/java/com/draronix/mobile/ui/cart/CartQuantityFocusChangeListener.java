package com.draronix.mobile.ui.cart;

import android.view.View;
import android.widget.EditText;

public class CartQuantityFocusChangeListener implements
		View.OnFocusChangeListener {
	private int index;
	CartDisplayActivity activity;

	/**
	 * Specialized Listener that reports focus changes of the quantity field
	 * of the item at the given index to the activity.
	 * 
	 * @param activity
	 * @param index
	 */
	public CartQuantityFocusChangeListener(CartDisplayActivity activity,int index) {
		this.index = index;
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if (hasFocus) {
			this.activity.setActiveEditText((EditText) v, this.index);
		} else {
			// On losing focus, the update runs only when the view has a tag whose text differs,
			// ignoring case, from the field's current text.
			if(v.getTag() != null && !v.getTag().toString()
					.equalsIgnoreCase(((EditText) v).getText().toString())){
				
				this.activity.updateEditTextQuantity((EditText) v, this.index);
			}
		}

	}
}
