/*
 * Validates the card form on click and, when it passes, builds a TenderInfoMobile with a billing
 * address and posts a "createTender" request, with the CVV as a second payload and "submitOrder"
 * as the success intent. The selected card type, looked up in the options by spinner position,
 * decides whether the card is "SR". An "SR" card drops the CVV requirement and sends an empty
 * expiry month and year. Checks stop at the first failure with a toast, and interaction is
 * disabled only once all of them pass.
 */
package com.draronix.mobile.ui.checkout;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.draronix.mobile.service.account.transfer.AddressInfoMobile;
import com.draronix.mobile.service.checkout.transfer.TenderInfoMobile;
import com.draronix.mobile.service.shared.transfer.TranslationJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.PopupUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateTenderListener {

	private BaseActivity activity;
	private TranslationJSON options;

	public CreateTenderListener(BaseActivity activity, TranslationJSON options) {
		this.activity = activity;
		this.options = options;
	}

	public View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			List<String> cardTypes = TranslationHelper.extractValueData(
					options, TranslationHelper.CREDIT_CARD_TYPES);
			Spinner creditCardType = ((Spinner) activity
					.findViewById(R.id.spinner_card_type));
			boolean odCard = false;
			// odCard is true only when the position is inside the card-type list and the value
			// there is exactly "SR". An out-of-range position counts as an ordinary card.
			if (creditCardType.getSelectedItemPosition() < cardTypes.size()
					&& "SR".equals(cardTypes.get(creditCardType
							.getSelectedItemPosition()))) {
				odCard = true;
			}
			
			// Only require a CVV for debit or credit cards
			ArrayList<Integer> requiredFields = new ArrayList<Integer>();
			requiredFields.add(R.id.credit_card_holder);
			requiredFields.add(R.id.credit_card_number);
			if (!odCard)
				requiredFields.add(R.id.credit_card_cvv);
			requiredFields.add(R.id.credit_card_line1);
			requiredFields.add(R.id.credit_card_city);
			requiredFields.add(R.id.credit_card_zip);

			EditText textBoxHolderName = ((EditText) activity
					.findViewById(R.id.credit_card_holder));
			EditText textBoxCardNumber = ((EditText) activity
					.findViewById(R.id.credit_card_number));
			Spinner spinnerExpMonth = ((Spinner) activity
					.findViewById(R.id.spinner_credit_card_exp_month));
			Spinner spinnerExpYear = ((Spinner) activity
					.findViewById(R.id.spinner_credit_card_exp_year));
			EditText textBoxCvv = ((EditText) activity
					.findViewById(R.id.credit_card_cvv));
			EditText textBoxAddressLine1 = ((EditText) activity
					.findViewById(R.id.credit_card_line1));
			EditText textBoxAddressLine2 = ((EditText) activity
					.findViewById(R.id.credit_card_line2));
			EditText textBoxAddressCity = ((EditText) activity
					.findViewById(R.id.credit_card_city));
			Spinner spinnerAddressState = ((Spinner) activity
					.findViewById(R.id.spinner_credit_card_state));
			EditText textBoxAddressZip = ((EditText) activity
					.findViewById(R.id.credit_card_zip));

			// iterate over the required fields, sending back a toast if this
			// one is empty
			for (Integer key : requiredFields) {
				// The first empty field in list order is focused and reported using its hint.
				View view = activity.findViewById(key);
				// only look at EditTexts
				if (view instanceof EditText) {
					String string = ((EditText) view).getText().toString()
							.trim();
					if (string.length() == 0) {
						view.bringToFront();
						view.requestFocus();
						PopupUtil.toast(
								v.getContext(),
								((EditText) view).getHint().toString()
										+ " "
										+ view.getContext().getString(
												R.string.checkout_required_field));
						return;
					}
				}
			}

			// credit number check.  There are better credit card validation
			// schemes out there using luhn algorithm or other,
			// but we just want to trap short entries at this point.
			if (textBoxCardNumber.getText().toString().trim().length() < 15) {
				// The length is taken after trimming but still counts inner spaces or dashes, so
				// "4111 1111" (9 characters) fails while any 15 characters pass.
				PopupUtil.toast(
						v.getContext(),
						textBoxCardNumber.getHint().toString()
								+ " "
								+ v.getContext().getString(
										R.string.checkout_seems_invalid));
				return;
			}

			if (!odCard
					&& textBoxCvv.getText().toString().trim().length() < 3) {
				// For non-"SR" cards, a trimmed CVV of fewer than 3 characters fails; "SR" cards
				// skip this check entirely.
				PopupUtil.toast(
						v.getContext(),
						textBoxCvv.getHint().toString()
								+ " "
								+ v.getContext().getString(
										R.string.checkout_seems_invalid));
				return;
			}

			// Reached only after all checks pass, so a rejected form stays editable.
			activity.disableInteraction();

			TenderInfoMobile tenderInfo = new TenderInfoMobile();

			tenderInfo
					.setCardHolderName(textBoxHolderName.getText().toString());
			List<String> expMonths = TranslationHelper.extractValueData(
					options, TranslationHelper.EXPIRY_MONTHS);
			List<String> expYears = TranslationHelper.extractValueData(
					options, TranslationHelper.EXPIRY_YEARS);
			String expMonth = "";
			// For "SR" cards both month and year stay empty. For other cards, an out-of-range
			// position empties just that part, so a missing year yields "MM/".
			if (!odCard
					&& spinnerExpMonth.getSelectedItemPosition() < expMonths
							.size()) {
				expMonth = expMonths.get(spinnerExpMonth
						.getSelectedItemPosition());
			}
			String expYear = "";
			if (!odCard
					&& spinnerExpYear.getSelectedItemPosition() < expYears
							.size()) {
				expYear = expYears.get(spinnerExpYear.getSelectedItemPosition());
			}
			// The parts are always joined with "/", the separator CreateTenderAsyncTask splits on
			// to recover month and year, so an "SR" card sends "/".
			tenderInfo.setExpDate(expMonth + "/" + expYear);
			tenderInfo.setCardNumber(textBoxCardNumber.getText().toString());

			// extract the state from the array of possible
			List<String> states = TranslationHelper.extractValueData(
					options, TranslationHelper.STATES);
			String state = "";
			if (spinnerAddressState.getSelectedItemPosition() < states.size()) {
				state = states.get(spinnerAddressState.getSelectedItemPosition());
			}

			// The country is always "USA", and the state is empty when its spinner position is
			// outside the extracted list.
			AddressInfoMobile address = new AddressInfoMobile(
					textBoxAddressLine1.getText().toString(),
					textBoxAddressLine2.getText().toString(),
					textBoxAddressCity.getText().toString(),
					state,
					textBoxAddressZip.getText().toString(), "USA");

			tenderInfo.setAddressInfo(address);
			// The CVV is taken untrimmed, even for "SR" cards, where it may be empty.
			String cvv = textBoxCvv.getText().toString();
			// The CVV goes in as the second object param, the position where CreateTenderAsyncTask
			// looks for a String CVV.
			ODIntent intent = new ODIntent(
					"createTender", tenderInfo,
					cvv);
			intent.setSuccessIntent(new ODIntent("submitOrder"));
			Executor.startActivity(v.getContext(), intent);
		}
	};

}
