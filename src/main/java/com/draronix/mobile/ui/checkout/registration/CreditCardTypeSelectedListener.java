package com.draronix.mobile.ui.checkout.registration;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.draronix.mobile.service.shared.transfer.TranslationJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.checkout.TranslationHelper;
import com.draronix.mobile.ui.util.BaseActivity;

import java.util.List;

/**
 * If the user picks and OD card then we want to make the CVV field blank and not visible.
 * also the expiration dates have to be not visible. If user picks any other source
 * then the CVV and the exp dates have to be visible and user has to input them.
 */
public class CreditCardTypeSelectedListener implements AdapterView.OnItemSelectedListener {
	private TranslationJSON options;
	private BaseActivity activity;

	public CreditCardTypeSelectedListener(BaseActivity activity, TranslationJSON options) {
		this.options = options;
		this.activity = activity;
	}

	/**
	 * Values are extracted again on every selection and matched by position. The spinner must
	 * therefore be filled from the same CREDIT_CARD_TYPES list, in the same order.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

		List<String> cardTypes = TranslationHelper.extractValueData(options, TranslationHelper.CREDIT_CARD_TYPES);
		Spinner creditCardType = (Spinner) parent;

		// The size check guards against a position beyond the value list; such a position counts
		// as not "SR".
		boolean odCard = creditCardType.getSelectedItemPosition() < cardTypes.size()
				&& "SR".equals(cardTypes.get(creditCardType.getSelectedItemPosition()));
        EditText textBoxCvv = (EditText) activity.findViewById(R.id.credit_card_cvv);
        Spinner spinnerExpMonth = (Spinner) activity.findViewById(R.id.spinner_credit_card_exp_month);
        Spinner spinnerExpYear = (Spinner) activity.findViewById(R.id.spinner_credit_card_exp_year);

		// For "SR" the CVV is cleared as well as hidden, so no earlier value remains. Switching
		// back shows it empty. INVISIBLE keeps the layout space, so the form does not shift.
		if(odCard) {
			textBoxCvv.setText("");

			// Hidden if OD card
			textBoxCvv.setVisibility(View.INVISIBLE);
			spinnerExpMonth.setVisibility(View.INVISIBLE);
			spinnerExpYear.setVisibility(View.INVISIBLE);
		} else {
			// Visible if not OD card
			textBoxCvv.setVisibility(View.VISIBLE);
			spinnerExpMonth.setVisibility(View.VISIBLE);
			spinnerExpYear.setVisibility(View.VISIBLE);
		}

	}

	public void onNothingSelected(AdapterView<?> parent) {
        EditText textBoxCvv = (EditText) activity.findViewById(R.id.credit_card_cvv);
        Spinner spinnerExpMonth = (Spinner) activity.findViewById(R.id.spinner_credit_card_exp_month);
        Spinner spinnerExpYear = (Spinner) activity.findViewById(R.id.spinner_credit_card_exp_year);

		textBoxCvv.setEnabled(true);
		spinnerExpMonth.setEnabled(true);
		spinnerExpYear.setEnabled(true);
		textBoxCvv.setVisibility(View.VISIBLE);
		spinnerExpMonth.setVisibility(View.VISIBLE);
		spinnerExpYear.setVisibility(View.VISIBLE);
	}
}
