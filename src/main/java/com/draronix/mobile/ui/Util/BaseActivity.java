/*
 * Base Activity that hands its create, restart, options-menu and intent-data calls to the matching
 * static methods of BaseActivityHelper, so subclasses share that behaviour. isTransient,
 * enableInteraction and disableInteraction are defaults that return false or do nothing.
 */
package com.draronix.mobile.ui.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.draronix.mobile.service.base.BaseJSON;

public class BaseActivity extends Activity {

	public boolean isTransient() {
	    
		return false;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseActivityHelper.onCreate(savedInstanceState, this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	   
		return BaseActivityHelper.onCreateOptionsMenu(menu, this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    
		return BaseActivityHelper.onOptionsItemSelected(item, this);
	}
	
	public boolean validateAsyncData(BaseJSON jsonInfo) {
	    
		return BaseActivityHelper.validateAsyncData(jsonInfo, this);
	}
	
	public BaseJSON getPayLoad() {
	    return BaseActivityHelper.getPayLoad(this);
	}
	
	public Object[] getObjectParams() {
	    return BaseActivityHelper.getObjectParams(this);
	}
	
	public void enableInteraction(){}
	
	public void disableInteraction(){}
	
	@Override
    public void onRestart () {
	    // After the system restart, this plays the back animation that BaseActivityHelper picks
	    // from the saved last action or the intent's transition extra.
	    super.onRestart();
	    
	    BaseActivityHelper.onRestart(this);
	}
}
