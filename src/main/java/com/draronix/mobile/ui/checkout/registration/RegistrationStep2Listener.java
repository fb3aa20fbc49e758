/*
 * Validates the card and billing-address page of a registration wizard when its button is clicked.
 * It then copies the entered values into the shared RegistrationData and launches a
 * "createAccount" intent with it. Spinner selections become submitted values by indexing value
 * lists held in the translation options, so each spinner's item order must match its list. The
 * chosen card type decides whether the security code and expiry are required and sent, and the
 * first failed check shows a toast and submits nothing.
 */
package com.draronix.mobile.ui.checkout.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.draronix.mobile.service.checkout.transfer.RegistrationData;
import com.draronix.mobile.service.shared.transfer.TranslationJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.checkout.TranslationHelper;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.PopupUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the listener used for the second step of the registration wizard.
 */
public class RegistrationStep2Listener implements View.OnClickListener {
    private BaseActivity activity;
    /**
     * Filled in place on a valid click and handed to the createAccount intent, so values set by
     * other wizard steps travel with it.
     */
    private RegistrationData regData;
    /**
     * Source of the value lists for card types, expiry months, expiry years and states, each read
     * by spinner position.
     */
    TranslationJSON options;

    public RegistrationStep2Listener(BaseActivity activity, TranslationJSON options, RegistrationData regData) {
        this.activity = activity;
        this.regData = regData;
        this.options = options;
    }

    public void onClick(View v) {
        this.activity.disableInteraction();

        ArrayList<Integer> requiredFields = new ArrayList<Integer>();

        List<String> cardTypes = TranslationHelper.extractValueData(options, TranslationHelper.CREDIT_CARD_TYPES);
        Spinner creditCardType = (Spinner) this.activity.findViewById(R.id.spinner_card_type);

        boolean odCard;
        // The card counts as odCard only when the selected position lies inside the card type list
        // and the value there is "SR"; any other value, or a position past the list's end, leaves
        // it false.
        if (creditCardType.getSelectedItemPosition() < cardTypes.size() && "SR".equals(cardTypes.get(creditCardType.getSelectedItemPosition())))
            odCard=true;
        else
            odCard=false;

        requiredFields.add(R.id.credit_card_holder);
        requiredFields.add(R.id.credit_card_number);
        // The security code is required only when the card is not odCard.
        if(!odCard)
            requiredFields.add(R.id.credit_card_cvv);
        requiredFields.add(R.id.credit_card_line1);
        requiredFields.add(R.id.credit_card_city);
        requiredFields.add(R.id.credit_card_zip);

        // Setup interesting form fields
        EditText textBoxHolderName = (EditText) this.activity.findViewById(R.id.credit_card_holder);
        EditText textBoxCardNumber = (EditText) this.activity.findViewById(R.id.credit_card_number);
        Spinner spinnerExpMonth = (Spinner) this.activity.findViewById(R.id.spinner_credit_card_exp_month);
        Spinner spinnerExpYear = (Spinner) this.activity.findViewById(R.id.spinner_credit_card_exp_year);
        EditText textBoxCvv = (EditText) this.activity.findViewById(R.id.credit_card_cvv);
        EditText textBoxAddressLine1 = (EditText) this.activity.findViewById(R.id.credit_card_line1);
        EditText textBoxAddressLine2 = (EditText) this.activity.findViewById(R.id.credit_card_line2);
        EditText textBoxAddressCity = (EditText) this.activity.findViewById(R.id.credit_card_city);
        Spinner spinnerAddressState = (Spinner) this.activity.findViewById(R.id.spinner_credit_card_state);
        EditText textBoxAddressZip = (EditText) this.activity.findViewById(R.id.credit_card_zip);

        // Fields are checked in list order. The first one that is blank after trimming gets focus
        // and a toast built from its hint, and the click ends there; for example, a blank holder
        // name is reported even if the number is also blank.
        for (Integer key : requiredFields) {
            View view = this.activity.findViewById(key);
            if (view instanceof EditText) {
                EditText field = (EditText) view;
                if (field.getText().toString().trim().length() == 0) {
                    field.bringToFront();
                    field.requestFocus();
                    PopupUtil.toast(v.getContext(), field.getHint().toString() + " " + field.getContext().getString(R.string.checkout_required_field));
                    return;
                }
            }
        }
        // Length checks run only once every required field is filled. A trimmed card number of 14
        // characters or fewer is rejected first, then, for cards that are not odCard, a trimmed
        // code shorter than 3 characters.
        if (textBoxCardNumber.getText().toString().trim().length() < 15) {
            PopupUtil.toast(v.getContext(), textBoxCardNumber.getHint().toString() + " " + v.getContext().getString(R.string.checkout_seems_invalid));
        }
        else if(!odCard && textBoxCvv.getText().toString().trim().length() < 3){
            PopupUtil.toast(v.getContext(), textBoxCvv.getHint().toString() + " " + v.getContext().getString(R.string.checkout_seems_invalid));
        }else {
            regData.setCardHolderName(textBoxHolderName.getText().toString());
            
            // The spinner values are looked up in the translation options
            List<String> expMonths = TranslationHelper.extractValueData(options, TranslationHelper.EXPIRY_MONTHS);
            List<String> expYears = TranslationHelper.extractValueData(options, TranslationHelper.EXPIRY_YEARS);
            
            String expMonth = "";
            // For odCard cards the expiry month and year are sent as empty strings; for other
            // cards, a selection past the end of its list also yields an empty string.
            if(!odCard)
            	if (spinnerExpMonth.getSelectedItemPosition() < expMonths.size())
            		expMonth = expMonths.get(spinnerExpMonth.getSelectedItemPosition());
            String expYear = "";
            if(!odCard)
            	if (spinnerExpYear.getSelectedItemPosition() < expYears.size())
            		expYear = expYears.get(spinnerExpYear.getSelectedItemPosition());
            
            regData.setCardExpMo(expMonth);
            regData.setCardExpYr(expYear);
            regData.setCardNumber(textBoxCardNumber.getText().toString());
            // The code box text is stored as the pin whatever the card type, untrimmed like the
            // other text fields.
            regData.setPin(textBoxCvv.getText().toString());

            List<String> states = TranslationHelper.extractValueData(options, TranslationHelper.STATES);
            String state = "";
            // A state position beyond the states list leaves the state empty.
            if (spinnerAddressState.getSelectedItemPosition() < states.size())
                state = states.get(spinnerAddressState.getSelectedItemPosition());

            regData.setLine1(textBoxAddressLine1.getText().toString());
            regData.setLine2(textBoxAddressLine2.getText().toString());
            regData.setCity(textBoxAddressCity.getText().toString());
            regData.setState(state);
            regData.setZip(textBoxAddressZip.getText().toString());
            // The country is always sent as "USA"; no country field is read.
            regData.setCountry("USA");

            String origin = "submitOrder";

            // The next screen defaults to "submitOrder" unless this activity was started with an
            // "origin" extra, whose value then replaces it.
            if (this.activity.getIntent().hasExtra("origin"))
                origin = this.activity.getIntent().getExtras().getString("origin");

            ODIntent intent = new ODIntent("createAccount", regData);
            ODIntent successIntent = new ODIntent(origin);
            successIntent.setFailureIntent(new ODIntent("homePage"));
            // The intents are chained: createAccount runs with regData, on success the origin
            // screen opens, and if that fails the home page opens.
            intent.setSuccessIntent(successIntent);

            Executor.startActivity(v.getContext(), intent);
        }
    }
}
