// Stand-in for React Native's ReactActivityDelegate: remembers its activity and component name
// and creates the root view.
package com.facebook.react;

import android.app.Activity;

public class ReactActivityDelegate {

	private final Activity mActivity;
	private final String mMainComponentName;

	public ReactActivityDelegate(Activity activity, String mainComponentName) {
		mActivity = activity;
		mMainComponentName = mainComponentName;
	}

	protected ReactRootView createRootView() {
		return new ReactRootView(mActivity);
	}

	public String getMainComponentName() {
		return mMainComponentName;
	}
}
