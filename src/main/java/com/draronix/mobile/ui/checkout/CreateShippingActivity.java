/*
 * Shows the shipping address form, fills its state spinner from cached translation options and
 * wires the save button to a CreateShippingListener. The populate button opens the system contact
 * picker. Its result comes back through onActivityResult, and getContactInfo clears the form and
 * fills it from the picked contact's data rows. The form fills name, email, the first postal
 * address and a phone number split into three boxes plus an extension.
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
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.checkout.registration.ContactHelper;
import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.PopupUtil;

import java.util.List;

/**
 * CreateShippingActivity is an activity wrapper for the shipping_create.xml layout.  
 * It manages the shipping form, its save button and filling the form from
 * a picked contact.
 * 
 * @see BaseActivity
 */
public class CreateShippingActivity extends BaseActivity {
	/**
	 * Request code for the contact picker, checked in onActivityResult so results from other
	 * requests are ignored.
	 */
	public static final int PICK_CONTACT = 1001;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shipping_create);		
		
		// Starts with empty options, so the save listener still gets a non-null object if loading
		// or populating the states throws. The catch leaves that to later validation.
		TranslationJSON options = new TranslationJSON();
		try {
			options = TranslationHelper.getCreditCardOptionsCached(this);						
			TranslationHelper.populateOptions(this, options, 
					TranslationHelper.STATES, 
					R.id.spinner_shipping_state);
		} catch (Throwable e) {
			//Skip and allow the JSONInfo validation to deal with it.
		}
		
		//give listener button access to the process button
		Button saveShippingButton = (Button)findViewById(R.id.save_shipping_button);
		//create the listener and pass it the translation options
		CreateShippingListener saveShippingListener = new CreateShippingListener(this,options);		
		// The listener object exposes its click handler through its listener field, and that
		// handler is what gets attached.
		saveShippingButton.setOnClickListener(saveShippingListener.listener);
		
		//the populate button lets the user pick a contact to fill the form
		Button buttonPopulate = (Button)findViewById(R.id.button_populate);
		buttonPopulate.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, PICK_CONTACT);
			}
		});		
				
	}
	
	/**This function enables the user interactivity.*/
	@Override
	public void enableInteraction() {
		((Button)findViewById(R.id.save_shipping_button)).setEnabled(true);		
	}	
	/**This function disables the user interactivity.*/
	@Override
	public void disableInteraction() {
		((Button)findViewById(R.id.save_shipping_button)).setEnabled(false);
	}	
	
	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
	     super.onActivityResult(reqCode, resultCode, data);
	     // Only a successful pick from this screen's own request fills the form. A cancelled pick
	     // leaves the fields as they were.
	     if (reqCode == PICK_CONTACT) {
	    	 if (resultCode == RESULT_OK) {
	    		 getContactInfo(data);
	    	 }
	     }
	}
	
	/**
	 * Every field is cleared and the state spinner reset to position 0 first. Values from an
	 * earlier contact cannot survive unless the new contact supplies them.
	 */
	protected void getContactInfo(Intent intent) {
		EditText firstNameBox = (EditText) findViewById(R.id.first_name);
		EditText lastNameBox = (EditText) findViewById(R.id.last_name);
		EditText emailBox = (EditText) findViewById(R.id.shipping_email);
		EditText textBoxPhone1 = (EditText) findViewById(R.id.shipping_phone1);
        EditText textBoxPhone2 = (EditText) findViewById(R.id.shipping_phone2);
        EditText textBoxPhone3 = (EditText) findViewById(R.id.shipping_phone3);
        EditText textBoxPhoneExt = (EditText) findViewById(R.id.shipping_phone_ext);
        
        firstNameBox.setText("");
		lastNameBox.setText("");
		emailBox.setText("");
		textBoxPhone1.setText("");
        textBoxPhone2.setText("");
        textBoxPhone3.setText("");
        textBoxPhoneExt.setText("");
        
        final Spinner stateSpinner = (Spinner) findViewById(R.id.spinner_shipping_state);
        stateSpinner.setSelection(0);

        EditText address1Box = (EditText) findViewById(R.id.shipping_line1);
        address1Box.setText("");
        EditText cityBox = (EditText) findViewById(R.id.shipping_city);
        cityBox.setText("");
        EditText postalCodeBox = (EditText) findViewById(R.id.shipping_zip);
        postalCodeBox.setText("");

        // Each cursor row is one data item of the picked contact, and its MIMETYPE column decides
        // which fields it fills.
        Cursor cursor = ContactHelper.getContactCursor(this, intent);
        boolean addressFound = false;
        while (cursor.moveToNext()) {
            String mimeType = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE));
            if (mimeType.equals(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)) {                
                String firstName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                String lastName  = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
                firstNameBox.setText(firstName);
                lastNameBox.setText(lastName);
            }
            // Each email row overwrites the box, so with several emails the last row read wins.
            if (mimeType.equals(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)) {
                String email  = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.ADDRESS));
                emailBox.setText(email);
            }
            if (mimeType.equals(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)) {
            	// only the first address is used
            	if (!addressFound)
            	{
    			addressFound = true;
    	        String streetName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
    	        String cityName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
    	        String stateName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));
    	        String zipCode = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
    	        address1Box.setText(streetName);
                cityBox.setText(cityName);
                postalCodeBox.setText(zipCode);

                TranslationJSON options;
                try {
                    options = TranslationHelper.getCreditCardOptionsCached(this);
                    // The state name is matched case-insensitively against the STATES values, and
                    // the matching index becomes the spinner position. onCreate filled the spinner
                    // from the same cached options. With no match the spinner stays at 0.
                    List<String> states = TranslationHelper.extractValueData(options, TranslationHelper.STATES);
                    for (int i=0; i < states.size(); i++) {
                        if (states.get(i).equalsIgnoreCase(stateName)) {
                            stateSpinner.setSelection(i);
                            break;
                        }
                    }
                } catch (Exception e) {
                    //Skip and allow the JSONInfo validation to deal with it.
                }
            	}
            }
            // Each phone row overwrites the three number boxes. The extension box is only written
            // when digits are left after ten, so an earlier extension can remain.
            if (mimeType.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) {
                String phone  = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                String parsedPhone = "";
                // Only the digits 0-9 are kept, so formatting characters are dropped.
                for (int i=0; i < phone.length(); i++) {
                        if (phone.charAt(i) >= '0' && phone.charAt(i) <= '9' ) {
                                parsedPhone += phone.charAt(i);
                        }
                }
                // The digits are cut into 3, 3 and 4, and the rest goes to the extension. For
                // example "(555) 123-4567 x89" gives 555, 123, 4567 and 89, while "12" gives 12 in
                // the first box and empty strings for the next two.
                if (parsedPhone.length() <= 3) {
                    textBoxPhone1.setText(parsedPhone);
                    parsedPhone = "";
                } else {
                    textBoxPhone1.setText(parsedPhone.substring(0, 3));
                    parsedPhone = parsedPhone.substring(3);
                }
                if (parsedPhone.length() <= 3) {
                    textBoxPhone2.setText(parsedPhone);
                    parsedPhone = "";
                } else if (parsedPhone.length() > 0) {
                    textBoxPhone2.setText(parsedPhone.substring(0, 3));
                    parsedPhone = parsedPhone.substring(3);
                }
                if (parsedPhone.length() <= 4) {
                    textBoxPhone3.setText(parsedPhone);
                    parsedPhone = "";
                } else if (parsedPhone.length() > 0) {
                    textBoxPhone3.setText(parsedPhone.substring(0, 4));
                    parsedPhone = parsedPhone.substring(4);
                }
                if (parsedPhone.length() > 0) {
                    textBoxPhoneExt.setText(parsedPhone);
                }
            }
            
        }
        // A toast tells the user when the contact had no postal address, leaving the address
        // fields empty.
        if (!addressFound) {
        	PopupUtil.toast(this, getResources().getString(R.string.checkout_lookup_no_address));
        }
        
        
	}	
	
}
