// Stand-in for com.belnevio.JsonUtils (outside device-security SDK code, not in the repo, not served by any registry).
// Small JSON helpers on org.json.
package com.belnevio;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

	private JsonUtils() {
	}

	/** Hands back the text with surrounding blanks removed; null becomes an empty string. */
	public static String normalize(String json) {
		return json == null ? "" : json.trim();
	}

	/** A copy of the array without the entry at the index. */
	public static JSONArray removeAt(JSONArray array, int index) throws JSONException {
		JSONArray copy = new JSONArray();
		for (int i = 0; i < array.length(); i++) {
			if (i != index) {
				copy.put(array.get(i));
			}
		}
		return copy;
	}

	/** The top-level members of a JSON object, each as text. */
	public static Map<String, String> toMap(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		Map<String, String> map = new HashMap<String, String>();
		Iterator<String> keys = object.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			map.put(key, object.isNull(key) ? null : String.valueOf(object.get(key)));
		}
		return map;
	}
}
