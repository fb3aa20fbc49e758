package com.draronix.mobile.ui.storelocator;

import android.view.View;

import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

/**
 * Opens the Store Locator Page
 *
 */
public class StoreLocatorListener implements View.OnClickListener {
	
    private BaseActivity baseActivity;

    /**
     * Constructor takes the activity to start from
     * @param baseActivity
     */
    public StoreLocatorListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;        
    }

    /**
     * Handles when a button is clicked.
     * @param v
     */
    public void onClick(View v) {
        // Opens the list with no search term, so the task falls back to the last search or the
        // device zip.
        Executor.startActivity(baseActivity, 
                new ODIntent("storeLocatorList"));        
    }			

}
