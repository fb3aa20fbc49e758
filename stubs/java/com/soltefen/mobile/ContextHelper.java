// Stand-in for com.soltefen.mobile.ContextHelper (outside session-capture SDK code, not in the repo, not served by any registry).
package com.soltefen.mobile;

import android.content.Context;

public final class ContextHelper {

	private ContextHelper() {
	}

	/** The running application, asked of the framework; null when it cannot be had. */
	public static Context getApplicationObject() {
		try {
			return (Context) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null);
		} catch (Exception e) {
			return null;
		}
	}
}
