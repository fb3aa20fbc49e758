/*
 * Click handler that dials the phone number of the store it was built with.
 */
package com.draronix.mobile.ui.storelocator;

import android.view.View;

import com.draronix.mobile.service.storelocator.transfer.StoreJSON;
import com.draronix.mobile.ui.factory.GeneralIntentFactory;

/**
 * Used by StoreLocatorDetailActivity and StoreLocatorListAdaptor
 * Wraps GeneralIntentFactory.dialPhone(View v, String phoneNumber)
 *
 */
public class StoreLocatorDialPhoneListener implements View.OnClickListener {
    
    private StoreJSON storeJSON;
    
    public StoreLocatorDialPhoneListener(StoreJSON storeJSON) {
        this.storeJSON = storeJSON;
    }

    public void onClick(View v) {
        // The number is read at click time and handed to GeneralIntentFactory.dialPhone together
        // with the clicked view.
        GeneralIntentFactory.getInstance().dialPhone(v, storeJSON.getPhone());        
    }

}
