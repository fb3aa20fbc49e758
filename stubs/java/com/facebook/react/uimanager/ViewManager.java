// Stand-in for React Native's ViewManager: a native view type exported to JavaScript.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
