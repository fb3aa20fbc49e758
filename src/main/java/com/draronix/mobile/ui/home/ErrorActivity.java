/*
 * Shows the general error layout and fires a fixed page-view tag through CoremetricsService each
 * time the activity is created.
 */
package com.draronix.mobile.ui.home;

import android.os.Bundle;

import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

public class ErrorActivity extends BaseActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.error);
		
		//fire the page tag
		CoremetricsService.getInstance().firePageViewTag(this, "ANDROID_APP:FUNCTION:Error_System_General");
	}
}
