// Stand-in for com.evdevel.ModuleHelpers (the session-capture SDK's React Native helpers, not in
// the repo, not served by any registry). Converts maps between React Native and Java.
package com.evdevel;

import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;

final class ModuleHelpers {

	private ModuleHelpers() {
	}

	/**
	 * The React Native ReadableMap stand-in offers no way to list its keys, so the map
	 * handed back is empty.
	 */
	static Map<String, Object> toMap(ReadableMap readableMap) {
		return new HashMap<String, Object>();
	}

	/** A copy of the map, handed to JavaScript callbacks as is. */
	static Map<String, Object> toReadableMap(Map<String, Object> map) {
		return map == null ? null : new HashMap<String, Object>(map);
	}
}
