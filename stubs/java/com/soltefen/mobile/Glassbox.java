// Stand-in for com.soltefen.mobile.Glassbox (outside session-capture SDK code, not in the repo, not served by any registry).
// No capture service is reachable here, so a session never starts: start reports a failed
// session to the callback, and the session id, link and integration tokens are not ready.
// Sensitive and tagged views are only kept in memory.
package com.soltefen.mobile;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class Glassbox {

	/** The engines of other UI platforms that hand their render trees to the SDK. */
	public interface ExternalPlatformEngine {

		/** Receives a render tree from an engine. */
		interface Callback {
		}
	}

	/** Keeps the tags set on views. */
	public static final class UserTagManager {

		private final Map<View, String> tags = new WeakHashMap<View, String>();

		public synchronized void setTag(View view, String value) {
			tags.put(view, value);
		}

		public synchronized String getTag(View view) {
			return tags.get(view);
		}
	}

	private static final Map<View, VisibilityFlags> sensitiveViews = new WeakHashMap<View, VisibilityFlags>();
	private static final UserTagManager userTagManager = new UserTagManager();
	private static SessionCallback sessionCallback;

	private Glassbox() {
	}

	public static synchronized void setSessionCallback(SessionCallback callback) {
		sessionCallback = callback;
	}

	public static void start(StartupSettings settings) {
		SessionCallback callback;
		synchronized (Glassbox.class) {
			callback = sessionCallback;
		}
		if (callback != null) {
			callback.onSessionFailed(new IllegalStateException("stand-in: no capture service"));
		}
	}

	public static void stop() {
	}

	public static void reportCustomEvent(String eventName, Map<String, Object> params) {
	}

	public static synchronized void setViewAsSensitive(View view, VisibilityFlags flags) {
		sensitiveViews.put(view, flags);
	}

	public static synchronized void disableViewSensitivity(View view) {
		sensitiveViews.remove(view);
	}

	public static synchronized VisibilityFlags getVisibilityFlags(View view) {
		return sensitiveViews.get(view);
	}

	public static UserTagManager getUserTagManager() {
		return userTagManager;
	}

	public static void startScreen(String screenName) {
	}

	public static void startScreen(String screenName, int delayMS) {
		if (delayMS < 0) {
			throw new IllegalArgumentException("delayMS must be >= 0");
		}
	}

	public static void endScreen() {
	}

	public static void pauseSession() {
	}

	public static void resumeSession() {
	}

	public static void trackView(View view) {
	}

	public static String generateSessionLink() {
		return null;
	}

	public static String integrationTokens(int integrationType) {
		return null;
	}

	public static boolean isIntegrationTokensReady(int integrationType) {
		return false;
	}

	public static String getSessionId() {
		return null;
	}
}
