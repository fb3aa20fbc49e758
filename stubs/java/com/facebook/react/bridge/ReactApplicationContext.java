// Stand-in for React Native's ReactApplicationContext: wraps the app's context, knows the
// activity it was resumed on and passes that activity's results to the registered listeners.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ReactApplicationContext extends ContextWrapper {

	/** The context last resumed on each activity, for ReactActivity.onActivityResult. */
	private static final Map<Activity, ReactApplicationContext> sResumed =
			new WeakHashMap<Activity, ReactApplicationContext>();

	private final List<ActivityEventListener> mActivityEventListeners =
			new ArrayList<ActivityEventListener>();
	private Activity mCurrentActivity;

	public ReactApplicationContext(Context base) {
		super(base);
	}

	public void addActivityEventListener(ActivityEventListener listener) {
		mActivityEventListeners.add(listener);
	}

	public Activity getCurrentActivity() {
		return mCurrentActivity;
	}

	/** The host calls this when the activity comes to the front. */
	public void onHostResume(Activity activity) {
		mCurrentActivity = activity;
		synchronized (sResumed) {
			sResumed.put(activity, this);
		}
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		for (ActivityEventListener listener : new ArrayList<ActivityEventListener>(mActivityEventListeners)) {
			listener.onActivityResult(activity, requestCode, resultCode, data);
		}
	}

	/** No UI manager or other host module is loaded, so this answers null. */
	public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
		return null;
	}

	public static void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		ReactApplicationContext context;
		synchronized (sResumed) {
			context = sResumed.get(activity);
		}
		if (context != null) {
			context.onActivityResult(activity, requestCode, resultCode, data);
		}
	}
}
