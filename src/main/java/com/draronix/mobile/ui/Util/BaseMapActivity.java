/*
 * Map screen base class that passes creation, restart, options-menu handling and async-result
 * checks to BaseActivityHelper, so map screens get the helper's shared behaviour. isRouteDisplayed
 * and isTransient both report false. enableInteraction and disableInteraction are empty hooks for
 * subclasses to override.
 */
package com.draronix.mobile.ui.util;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.maps.MapActivity;
import com.draronix.mobile.service.base.BaseJSON;

public class BaseMapActivity extends MapActivity
{


	protected boolean isRouteDisplayed()
	{
		return false;
	}

	public boolean isTransient()
	{
		return false;
	}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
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
    
    public BaseJSON getPayLoad(){
    	return BaseActivityHelper.getPayLoad(this);
    }
    
    public Object[] getObjectParams(){
    	return BaseActivityHelper.getObjectParams(this);
    }
    
    public void enableInteraction(){
    	//overide in subclasses for actions on validateAsyncData failure for call activities
    }
    
    public void disableInteraction(){
    	//overide in subclasses for actions on validateAsyncData failure for execute activities
    }
    
    @Override
    public void onRestart(){
    	super.onRestart();
   		// Runs after the framework's own restart handling.
   		BaseActivityHelper.onRestart( this);
    }

}
