/*
 * Editor action listener for the store search field. On any editor action it starts the store list
 * through Executor, using the field's current text as the search term, with the unfiltered list as
 * the failure intent.
 */
package com.draronix.mobile.ui.storelocator;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

public class StoreLocatorOnEditorActionListener implements TextView.OnEditorActionListener {
  
  private EditText searchTerm;
  private BaseActivity baseActivity;
  
  public StoreLocatorOnEditorActionListener(BaseActivity baseActivity, EditText searchTerm) {
  	this.searchTerm = searchTerm;
  	this.baseActivity = baseActivity;
  }
 
  /**
   * Returns true for every action id and key event, so every action counts as handled.
   */
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
  	String searchString = searchTerm.getText().toString();
  	
  	ODIntent forwardIntent = new ODIntent("storeLocatorList", searchString);
  	forwardIntent.setFailureIntent(new ODIntent("storeLocatorList"));
  	Executor.startActivity(baseActivity, forwardIntent);
    return true;
  }
}
