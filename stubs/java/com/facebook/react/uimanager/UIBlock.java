// Stand-in for React Native's UIBlock: work run with the native view hierarchy.
package com.facebook.react.uimanager;

public interface UIBlock {

	void execute(NativeViewHierarchyManager nativeViewHierarchyManager);
}
