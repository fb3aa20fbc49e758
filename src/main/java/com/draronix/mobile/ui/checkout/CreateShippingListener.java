/*
 * Validates the shipping form on click and, if every check passes, packs the form's fields into a
 * ShippingInfo and hands a "createShipping" request to Executor, with "submitOrder" attached as
 * the success intent. The activity supplies the views and the interaction lock. The options supply
 * the list of state values, which the code indexes by the state spinner's position. Checks run in
 * a fixed order: required text fields, then phone, then email. The first failure shows a toast and
 * returns before interaction is disabled.
 */
package com.draronix.mobile.ui.checkout;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.draronix.mobile.service.checkout.transfer.ShippingInfo;
import com.draronix.mobile.service.shared.transfer.TranslationJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.PopupUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreateShippingListener {

	private BaseActivity activity;
	/**
	 * Translation data from which the list of state values is extracted each time the button is
	 * clicked.
	 */
	private TranslationJSON options;

	public CreateShippingListener(BaseActivity activity,
			TranslationJSON options) {
		this.activity = activity;
		this.options = options;
	}

	public View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Required fields are checked in this order, so the first empty one in the list is the
			// one focused and reported. Middle initial, second address line, the phone parts and
			// the extension are not in the list.
			ArrayList<Integer> requiredFields = new ArrayList<Integer>();
			requiredFields.add(R.id.shipping_ship_to_name);
			requiredFields.add(R.id.first_name);
			requiredFields.add(R.id.last_name);
			requiredFields.add(R.id.shipping_line1);
			requiredFields.add(R.id.shipping_city);
			requiredFields.add(R.id.shipping_zip);
			requiredFields.add(R.id.shipping_email);

			EditText textBoxShiptoName = ((EditText) activity
					.findViewById(R.id.shipping_ship_to_name));
			EditText textBoxFirstName = ((EditText) activity
					.findViewById(R.id.first_name));
			EditText textBoxMiddleInitial = ((EditText) activity
					.findViewById(R.id.middle_initial));
			EditText textBoxLastName = ((EditText) activity
					.findViewById(R.id.last_name));
			EditText textBoxAddressLine1 = ((EditText) activity
					.findViewById(R.id.shipping_line1));
			EditText textBoxAddressLine2 = ((EditText) activity
					.findViewById(R.id.shipping_line2));
			EditText textBoxAddressCity = ((EditText) activity
					.findViewById(R.id.shipping_city));
			Spinner spinnerAddressState = ((Spinner) activity
					.findViewById(R.id.spinner_shipping_state));
			EditText textBoxAddressZip = ((EditText) activity
					.findViewById(R.id.shipping_zip));
			EditText textBoxPhone1 = ((EditText) activity
					.findViewById(R.id.shipping_phone1));
			EditText textBoxPhone2 = ((EditText) activity
					.findViewById(R.id.shipping_phone2));
			EditText textBoxPhone3 = ((EditText) activity
					.findViewById(R.id.shipping_phone3));
			EditText textBoxPhoneExt = ((EditText) activity
					.findViewById(R.id.shipping_phone_ext));
			EditText textBoxEmail = ((EditText) activity
					.findViewById(R.id.shipping_email));
			CheckBox checkBoxEmailHtml = ((CheckBox) activity
					.findViewById(R.id.shipping_email_html));
			CheckBox checkBoxEmailOffers = ((CheckBox) activity
					.findViewById(R.id.shipping_email_offers));

			// iterate over the required fields, sending back a toast if this
			// one is empty
			for (Integer key : requiredFields) {
				// Each required view is looked up again by ID, and a view with that ID that is not
				// an EditText is skipped without any message.
				View view = activity.findViewById(key);
				// only look at EditTexts
				if (view instanceof EditText) {
					String string = ((EditText) view).getText().toString()
							.trim();
					if (string.length() == 0) {
						// The field is brought forward and focused before the toast, whose text is
						// the field's hint followed by the required-field string.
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

			// at least one of the phone number fields must be filled in
			if (textBoxPhone1.getText().toString().trim().length()
					+ textBoxPhone2.getText().toString().trim().length()
					+ textBoxPhone3.getText().toString().trim().length() == 0) {
				// The three trimmed lengths are summed, so any one non-blank part passes: lengths
				// 0 + 0 + 4 give 4 and pass. The extension is not counted.
				PopupUtil.toast(v.getContext(), "Phone number is a required field.");
				return;
				
			}

			// email validation
			Pattern p = Pattern.compile(".+@.+\\.[a-zA-Z]+");
			Matcher m = p.matcher(textBoxEmail.getText().toString().trim());
			if (!m.matches()) {
				textBoxEmail.requestFocus();
				PopupUtil.toast(v.getContext(),
						activity
								.getString(R.string.checkout_enter_valid_email));
				return;
			}

			// Interaction is disabled only after every check passes, so a failed check leaves the
			// form usable for another try.
			activity.disableInteraction();

			// extract the state, from the array of possible
			List<String> states = TranslationHelper.extractValueData(
					options, TranslationHelper.STATES);
			String state = "";
			// A spinner position at or past the end of the extracted list leaves the state empty
			// instead of indexing out of range. For example, position 5 with 5 states sends "".
			if (spinnerAddressState.getSelectedItemPosition() < states.size()) {
				state = states.get(spinnerAddressState.getSelectedItemPosition());
			}

			ShippingInfo shippingInfo = new ShippingInfo();
			// Text fields are copied as typed, untrimmed, except the email, which is trimmed so it
			// is the same value the pattern accepted.
			shippingInfo.setShiptoName(textBoxShiptoName.getText().toString());
			shippingInfo.setFirstName(textBoxFirstName.getText().toString());
			shippingInfo.setInitial(textBoxMiddleInitial.getText().toString());
			shippingInfo.setLastName(textBoxLastName.getText().toString());
			shippingInfo.setAddress1(textBoxAddressLine1.getText().toString());
			shippingInfo.setAddress2(textBoxAddressLine2.getText().toString());
			shippingInfo.setCity(textBoxAddressCity.getText().toString());
			shippingInfo.setPostalCode1(textBoxAddressZip.getText().toString());
			shippingInfo.setState(state);
			shippingInfo
					.setPhoneNumber1(textBoxPhone1.getText().toString());
			shippingInfo
					.setPhoneNumber2(textBoxPhone2.getText().toString());
			shippingInfo
					.setPhoneNumber3(textBoxPhone3.getText().toString());
			shippingInfo
					.setPhoneNumber4(textBoxPhoneExt.getText().toString());
			shippingInfo.setEmail(textBoxEmail.getText().toString().trim());
			shippingInfo.setSendHtml(checkBoxEmailHtml.isChecked());
			shippingInfo.setSendOffers(checkBoxEmailOffers.isChecked());

			// The ShippingInfo rides as the payload of the "createShipping" request, and a
			// separate "submitOrder" intent is set as its success intent.
			ODIntent intent = new ODIntent(
					"createShipping",
					shippingInfo);
			intent.setSuccessIntent(new ODIntent(
					"submitOrder"));
			Executor.startActivity(v.getContext(), intent);
		}
	};

}
