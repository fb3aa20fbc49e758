// Stand-in for React Native's NativeViewHierarchyManager: holds no views, so no tag resolves.
package com.facebook.react.uimanager;

import android.view.View;

public class NativeViewHierarchyManager {

	public View resolveView(int tag) {
		return null;
	}
}
