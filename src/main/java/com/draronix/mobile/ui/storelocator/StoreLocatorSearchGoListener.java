/*
 * Click listener for the search button. It starts the store list through Executor with the edit
 * text's current contents, falling back to the unfiltered list on failure, the same as the editor
 * action listener.
 */
package com.draronix.mobile.ui.storelocator;

import android.view.View;
import android.widget.EditText;

import com.draronix.mobile.ui.util.BaseActivity;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;

public class StoreLocatorSearchGoListener implements View.OnClickListener {
	private EditText searchTermEditText;
	private BaseActivity baseActivity;

	public StoreLocatorSearchGoListener(BaseActivity baseActivity, EditText searchTermEditText) {
		this.baseActivity = baseActivity;
		this.searchTermEditText = searchTermEditText;
	}

	@Override
	public void onClick(View v) {
		// The text is read at click time, so the latest input is used rather than the text present
		// when the listener was built.
		String searchString = searchTermEditText.getText().toString();
		
		ODIntent forwardIntent = new ODIntent("storeLocatorList", searchString);
		forwardIntent.setFailureIntent(new ODIntent("storeLocatorList"));
		Executor.startActivity(baseActivity, forwardIntent);
	}

}
