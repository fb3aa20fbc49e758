// Stand-in for React Native's ReactRootView: an empty FrameLayout.
package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {

	public ReactRootView(Context context) {
		super(context);
	}
}
