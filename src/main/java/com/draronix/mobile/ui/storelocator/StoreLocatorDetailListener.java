package com.draronix.mobile.ui.storelocator;

import android.view.View;

import com.draronix.mobile.service.storelocator.transfer.StoreJSON;
import com.draronix.mobile.ui.factory.StoreLocatorIntentFactory;

/**
 * Listener that can be passed to widgets that on click
 * will go to detail page of a store
 *
 */
public class StoreLocatorDetailListener implements View.OnClickListener {
  
    /**
     * Captured at construction; every click opens this same store.
     */
    private StoreJSON storeJSON;


    /**
     * Constructor takes a store.
     * @param storeJSON
     */
    public StoreLocatorDetailListener(StoreJSON  storeJSON) {
        this.storeJSON = storeJSON;       
    }

    /**
     * Handles when a button is clicked.
     * @param v
     */
    public void onClick(View v) {
        // Starts the detail page from the clicked view's context.
        v.getContext().startActivity(StoreLocatorIntentFactory.getInstance().launchStoreLocatorDetail(storeJSON));                  
    }
}
