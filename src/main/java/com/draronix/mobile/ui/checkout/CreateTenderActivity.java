/*
 * Shows the form for adding a credit card. On create it loads the cached credit-card options,
 * fills the card type, expiry and state spinners from them, and wires the save button to
 * CreateTenderListener. A populate button opens the contacts picker. The picked contact returns
 * through onActivityResult under PICK_CONTACT, and getContactInfo copies the name and the first
 * postal address into the billing fields. enableInteraction and disableInteraction toggle only the
 * save button, which the listener disables once its checks pass.
 */
package com.draronix.mobile.ui.checkout;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.draronix.mobile.service.shared.transfer.TranslationJSON;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.checkout.registration.ContactHelper;
import com.draronix.mobile.ui.checkout.registration.CreditCardTypeSelectedListener;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.PopupUtil;

import java.util.List;

public class CreateTenderActivity extends BaseActivity {

	/**
	 * Request code passed to the contact picker and matched again in onActivityResult to recognise
	 * its result.
	 */
	public static final int PICK_CONTACT = 1001;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tender_create);		
		
		// Starts as an empty object so the save listener still receives options if the cached load
		// throws before reassignment.
		TranslationJSON options = new TranslationJSON(); 
		
		try {
			// Each populateOptions call fills one spinner from one option set. The save listener
			// later reads values from the same options by spinner position.
			options = TranslationHelper.getCreditCardOptionsCached(this);
			TranslationHelper.populateOptions(this, options, TranslationHelper.CREDIT_CARD_TYPES, R.id.spinner_card_type);
			TranslationHelper.populateOptions(this, options, TranslationHelper.EXPIRY_MONTHS, R.id.spinner_credit_card_exp_month);
			TranslationHelper.populateOptions(this, options, TranslationHelper.EXPIRY_YEARS, R.id.spinner_credit_card_exp_year);
			TranslationHelper.populateOptions(this, options, TranslationHelper.STATES, R.id.spinner_credit_card_state);

			Spinner spinner = ((Spinner)this.findViewById(R.id.spinner_card_type));
			spinner.requestFocusFromTouch();
			// The card type listener receives the same options, so a selection change can be
			// interpreted against the loaded card types.
			spinner.setOnItemSelectedListener(new CreditCardTypeSelectedListener(this, options));
			
			Button buttonPopulate = ((Button)this.findViewById(R.id.button_populate));
			buttonPopulate.setOnClickListener(new View.OnClickListener()
			{
			    @Override
			    public void onClick(View v)
			    {
			        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
			        startActivityForResult(intent, PICK_CONTACT);
			    }
			});
			
		} catch (Throwable t) {
			// The card can't be chosen without the options, so the form says so and closes.
			PopupUtil.toast(this, getString(R.string.system_error));
			finish();
		}
		
		// This still runs after the catch calls finish(), because finish() does not end onCreate.
		// The listener gets whichever options object was assigned by then.
		Button saveTenderButton = (Button)this.findViewById(R.id.save_tender_button);
		CreateTenderListener saveTenderListener = new CreateTenderListener(this, options);
		saveTenderButton.setOnClickListener(saveTenderListener.listener);
		
		
		// ** Fire Coremetrics Conversion tag - Add Credit Card
		CoremetricsService.getInstance().fireConversionEventTag(this, "AddCreditCard", false);
	}
	
	@Override
	public void enableInteraction()
	{
		((Button)findViewById(R.id.save_tender_button)).setEnabled(true);
	}

	@Override
	public void disableInteraction()
	{
		((Button)findViewById(R.id.save_tender_button)).setEnabled(false);
	}
	
	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
	    super.onActivityResult(reqCode, resultCode, data);

	    // Only a PICK_CONTACT result with RESULT_OK is handled, so a cancelled pick leaves the
	    // form untouched.
	    if (reqCode == PICK_CONTACT) {
	        if (resultCode == RESULT_OK) {
	           getContactInfo(data);
	        }
	    }
	}
	
	protected void getContactInfo(Intent intent)
	{
		// The holder, address, city, zip and state fields are reset first, so values from an
		// earlier pick don't linger when the new contact lacks them.
		EditText creditHolderBox                =(EditText)findViewById(R.id.credit_card_holder);
		creditHolderBox.setText("");
		Spinner stateSpinner                    =(Spinner)findViewById(R.id.spinner_credit_card_state);
		stateSpinner.setSelection(0);
		EditText address1Box                =(EditText)findViewById(R.id.credit_card_line1);
		address1Box.setText("");
		EditText cityBox                =(EditText)findViewById(R.id.credit_card_city);
		cityBox.setText("");
		EditText postalCodeBox                =(EditText)findViewById(R.id.credit_card_zip);
		postalCodeBox.setText("");
		boolean addressFound                 = false;
		
		// Rows are read in cursor order. Every name row overwrites the holder field, so the last
		// one wins, while only the first postal row fills the address.
		Cursor cursor = ContactHelper.getContactCursor(this, intent);
		while (cursor.moveToNext()) {
		    String mimetype = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE));
		    if (mimetype.equals(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)) {
		        String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME));
		        creditHolderBox.setText(displayName);   
		    }
		    if (mimetype.equals(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE) && !addressFound) {
		        addressFound = true;
		        String address1 = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
		        String city = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
		        // The region is compared case-insensitively with the state values: a region of
		        // "ca" selects an entry "CA". With no match the spinner stays at position 0, as
		        // set above.
		        String regionLetter = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));
		        String postalCode = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
		        
		        address1Box.setText(address1);
		        cityBox.setText(city);
		        postalCodeBox.setText(postalCode);
		        
		        // If loading the options throws, the exception is dropped, and the street, city
		        // and postal code already set remain while the state stays at position 0.
		        try {
		    		TranslationJSON options = TranslationHelper.getCreditCardOptionsCached(this);
		        	List<String> states = TranslationHelper.extractValueData(options, TranslationHelper.STATES);
		        	for (int i = 0; i < states.size(); ++i) {
		        		if (states.get(i).equalsIgnoreCase(regionLetter)) {
		        			stateSpinner.setSelection(i);
		        			break;
		        		}
		        	}
		        } catch (Exception e) {
		        	
		        }
		        
		    }
		}
		// Shown whenever no postal row was found, even if a name was filled in.
		if (!addressFound) {
			PopupUtil.toast(this, getResources().getString(R.string.checkout_lookup_no_address));
		}
	}

}
