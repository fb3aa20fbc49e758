package com.draronix.mobile.ui.consumable;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the brand list as the user types in its search field.
 */
public class InkTonerBrandSearchListener implements TextWatcher {

	private InkTonerBrandListAdaptor adaptor;

	public InkTonerBrandSearchListener(InkTonerBrandListAdaptor adaptor) {
		this.adaptor = adaptor;
	}

	@Override
	public void afterTextChanged(Editable s) {
		adaptor.filter(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
