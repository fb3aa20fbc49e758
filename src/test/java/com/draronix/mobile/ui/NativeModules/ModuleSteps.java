package com.draronix.mobile.ui.NativeModules;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.draronix.mobile.ui.MainActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the tests of the app's native modules (and of the SDKs they wrap) share: the
 * ReactApplicationContext React Native hands a module, the screen it works on, and recorders for the
 * callbacks and promises JavaScript passes to a module's methods.
 */
public final class ModuleSteps {

	private ModuleSteps() {
	}

	/** A React host on the app's context, with no screen. */
	public static ReactApplicationContext context() {
		return new ReactApplicationContext(RuntimeEnvironment.getApplication());
	}

	/** A React host on the app's context, resumed on the given screen. */
	public static ReactApplicationContext resumedOn(Activity activity) {
		ReactApplicationContext context = context();
		context.onHostResume(activity);
		return context;
	}

	/** A React host on the app's context, resumed on a plain screen. */
	public static ReactApplicationContext resumed() {
		return resumedOn(screen());
	}

	/** A plain screen, started and resumed. */
	public static Activity screen() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Makes a row of the views the screen's content; answers the row. */
	public static LinearLayout show(Activity activity, View... views) {
		LinearLayout root = new LinearLayout(activity);
		for (View view : views) {
			root.addView(view);
		}
		activity.setContentView(root);
		return root;
	}

	/** Puts back the back-press flags that RichRelevance's setters change on MainActivity. */
	public static void restoreBackPress() {
		MainActivity.isBackPressEnabled = true;
		MainActivity.isHomeBackPressEnabled = true;
		MainActivity.isBusinessSelectBackPress = true;
	}

	/** What a promise was settled with. */
	public static class RecordingPromise implements Promise {
		public boolean settled;
		public Object resolved;
		public String rejected;

		public void resolve(Object value) {
			settled = true;
			resolved = value;
		}

		public void reject(String message) {
			settled = true;
			rejected = message;
		}

		public void reject(Throwable throwable) {
			settled = true;
			rejected = String.valueOf(throwable);
		}

		public void reject(String code, String message, Throwable throwable) {
			settled = true;
			rejected = code + " " + message;
		}
	}

	/** What a callback received: the first argument of each call, in order. */
	public static class RecordingCallback extends ArrayList<Object> implements Callback {
		private static final long serialVersionUID = 1L;

		public void invoke(Object... args) {
			add(args[0]);
		}

		/** The last first argument received, or null when the callback was not called. */
		public Object last() {
			return isEmpty() ? null : get(size() - 1);
		}

		/** Another callback into this record, that adds each call as its name followed by all its arguments. */
		public Callback named(String name) {
			return args -> {
				List<Object> call = new ArrayList<Object>();
				call.add(name);
				call.addAll(Arrays.asList(args));
				add(call);
			};
		}
	}
}
