// Stand-in for React Native's ReactActivityDelegate: creates the root view for its activity.
package com.facebook.react;

import android.app.Activity;

public class ReactActivityDelegate {

	private final Activity mActivity;

	public ReactActivityDelegate(Activity activity, String mainComponentName) {
		mActivity = activity;
	}

	protected ReactRootView createRootView() {
		return new ReactRootView(mActivity);
	}
}
