// Stand-in for React Native's ReadableMap: a map handed over from JavaScript.
package com.facebook.react.bridge;

public interface ReadableMap {

	boolean hasKey(String name);

	String getString(String name);

	boolean getBoolean(String name);
}
