// Stand-in for React Native's ReactActivity (not served by any registry here): an Activity that
// shows the root view its ReactActivityDelegate creates. No JavaScript runs.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;

public abstract class ReactActivity extends Activity {

	private ReactActivityDelegate mDelegate;

	protected String getMainComponentName() {
		return null;
	}

	protected ReactActivityDelegate createReactActivityDelegate() {
		return new ReactActivityDelegate(this, getMainComponentName());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDelegate = createReactActivityDelegate();
		setContentView(mDelegate.createRootView());
	}

	/**
	 * Hands the result to the listeners of the ReactApplicationContext resumed on this activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ReactApplicationContext.dispatchActivityResult(this, requestCode, resultCode, data);
	}
}
