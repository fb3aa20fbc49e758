// Stand-in for React Native's UIManagerModule: runs each UI block at once on an empty view
// hierarchy.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.NativeModule;

public class UIManagerModule implements NativeModule {

	private final NativeViewHierarchyManager mNativeViewHierarchyManager = new NativeViewHierarchyManager();

	@Override
	public String getName() {
		return "UIManager";
	}

	public void addUIBlock(UIBlock block) {
		block.execute(mNativeViewHierarchyManager);
	}
}
