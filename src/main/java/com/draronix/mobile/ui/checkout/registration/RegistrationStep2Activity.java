/*
 * Sets up the second registration step. The card type, expiry and state spinners are filled from
 * the cached credit card options, and the card type spinner gets a listener. A button lets the
 * user pick a device contact to prefill the card holder and billing address. The RegistrationData
 * from step one goes, with the options, to RegistrationStep2Listener on the next button. A picked
 * contact comes back through onActivityResult, and its entity rows are scanned to fill the fields.
 */
package com.draronix.mobile.ui.checkout.registration;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.RawContacts.Entity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.draronix.mobile.service.checkout.transfer.RegistrationData;
import com.draronix.mobile.service.shared.transfer.TranslationJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.checkout.TranslationHelper;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.PopupUtil;

import java.util.List;

public class RegistrationStep2Activity extends BaseActivity {

	/**
	 * Request code that ties the contact picker's result back to getContactInfo; results with
	 * other request codes are not handled here.
	 */
	public static final int PICK_CONTACT = 1001;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register2);
		// Starts as an empty object, so the next button's listener still gets a non-null options
		// value if loading fails.
		TranslationJSON options = new TranslationJSON();
		
		// Any failure here stops the remaining spinner and button setup. The step then says so and
		// closes, as its card and address can't be chosen without the options.
		try{

			options = TranslationHelper.getCreditCardOptionsCached(this);
			TranslationHelper.populateOptions(this, options, TranslationHelper.CREDIT_CARD_TYPES, R.id.spinner_card_type);
			TranslationHelper.populateOptions(this, options, TranslationHelper.EXPIRY_MONTHS, R.id.spinner_credit_card_exp_month);
			TranslationHelper.populateOptions(this, options, TranslationHelper.EXPIRY_YEARS, R.id.spinner_credit_card_exp_year);
			TranslationHelper.populateOptions(this, options, TranslationHelper.STATES, R.id.spinner_credit_card_state);
			
			Spinner spinner = (Spinner) findViewById(R.id.spinner_card_type);
			spinner.requestFocusFromTouch();
			spinner.setOnItemSelectedListener(new CreditCardTypeSelectedListener(this, options));
			
			Button buttonPopulate = (Button) findViewById(R.id.button_populate);
			buttonPopulate.setOnClickListener(new View.OnClickListener() {
	            public void onClick (View v) {
	            	Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
	            	startActivityForResult(intent, PICK_CONTACT);
	            }
	        });
		} catch (Throwable t) {
			PopupUtil.toast(this, getString(R.string.system_error));
			finish();
		}

		// Retrieve all parameters
    	if(this.getObjectParams().length > 0) {
	        RegistrationData regData = (RegistrationData) this.getObjectParams()[0];
	        Button buttonNext = (Button) this.findViewById(R.id.button_next);
	        RegistrationStep2Listener listener = new RegistrationStep2Listener(this, options, regData);
	        buttonNext.setOnClickListener(listener);
    	}
	}

	/**
	 * Retrieve data from contact selected
	 */
	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent intent) {
	    super.onActivityResult(reqCode, resultCode, intent);
	    // A cancelled pick returns a result other than RESULT_OK and leaves the form untouched.
	    if (reqCode == PICK_CONTACT && resultCode == RESULT_OK) getContactInfo(intent);
	}

	/**
	 * Get contact information based on the selected intent
	 * @param intent
	 */
	protected void getContactInfo(Intent intent) {
        
		// Clears the holder, street, city and zip fields and resets the state first, so nothing
		// from an earlier pick remains where the new contact has no value.
		EditText creditHolderBox = (EditText) findViewById(R.id.credit_card_holder);
		creditHolderBox.setText("");
		Spinner stateSpinner = (Spinner) findViewById(R.id.spinner_credit_card_state);
		stateSpinner.setSelection(0); // Reset to first state!
        EditText address1Box = (EditText) findViewById(R.id.credit_card_line1);
        address1Box.setText("");
        EditText cityBox = (EditText) findViewById(R.id.credit_card_city);
        cityBox.setText("");
        EditText postalCodeBox = (EditText) findViewById(R.id.credit_card_zip);
        postalCodeBox.setText("");
        
        boolean addressFound = false;
        
        // Cursor with multiple records including entity data, see constants.
        Cursor cursor = ContactHelper.getContactCursor(this, intent);
        while(cursor.moveToNext()) {
            String mimeType = cursor.getString(cursor.getColumnIndex(Entity.MIMETYPE));
            // A contact can have several name rows; each one overwrites the holder box, so the
            // last name row read wins.
            if(mimeType.equals(StructuredName.CONTENT_ITEM_TYPE)) {
	            String displayName = cursor.getString(cursor.getColumnIndex(StructuredName.DISPLAY_NAME));
	            creditHolderBox.setText(displayName);
            }
            if(mimeType.equals(StructuredPostal.CONTENT_ITEM_TYPE)) {
	            if (!addressFound) {
	            	// Take only the first address we find
	            	addressFound = true;
		            String street = cursor.getString(cursor.getColumnIndex(StructuredPostal.STREET));
		            String city = cursor.getString(cursor.getColumnIndex(StructuredPostal.CITY));
		            String state = cursor.getString(cursor.getColumnIndex(StructuredPostal.REGION));
		            String postalCode = cursor.getString(cursor.getColumnIndex(StructuredPostal.POSTCODE));
	
		            address1Box.setText(street);
		            cityBox.setText(city);
		            postalCodeBox.setText(postalCode);
	
		            // Find state code
		            try {
		    			// The region is matched case-insensitively against state values, not
		    			// display texts, so a region "ny" would select a value "NY". The spinner
		    			// was filled from the same list, so the index lines up. A null region, no
		    			// match or any failure keeps the first state.
		    			TranslationJSON options = TranslationHelper.getCreditCardOptionsCached(this);
		    			List<String> states = TranslationHelper.extractValueData(options, TranslationHelper.STATES);
		    			for (int i = 0; i < states.size(); i++) {
			            	if(states.get(i).equalsIgnoreCase(state)) {
			            		stateSpinner.setSelection(i);
			            		break;
			            	}
		            	}
		    		} catch (Exception e) {}
				}
           }
        }
        // Only a missing postal row brings up this toast; a contact with just a name still fills
        // the holder box.
        if(!addressFound) PopupUtil.toast(this, getResources().getString(R.string.checkout_lookup_no_address));
	}

}
