package com.evdevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIBlock;
import com.facebook.react.uimanager.UIManagerModule;
import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.VisibilityFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * StoryboardReactModule's methods as JavaScript calls them: what the Glassbox SDK stand-in receives
 * and what the callbacks get. No capture service is reachable, so a session never starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryboardReactModuleTest {

	private static final int FIELD = 11;
	private static final int WEB_HOLDER = 12;

	/** A React host on a resumed activity whose UI manager resolves a tag to the view with that id. */
	static class Host extends ReactApplicationContext {
		Host(Activity activity) {
			super(activity.getApplication());
			onHostResume(activity);
		}

		@Override
		public <T extends NativeModule> T getNativeModule(Class<T> type) {
			return type.cast(new UIManagerModule() {
				@Override
				public void addUIBlock(UIBlock block) {
					block.execute(new NativeViewHierarchyManager() {
						@Override
						public View resolveView(int tag) {
							return getCurrentActivity().findViewById(tag);
						}
					});
				}
			});
		}
	}

	/** The params JavaScript hands over. */
	static class Params implements ReadableMap {
		final Map<String, Object> values = new HashMap<>();

		Params(Object... keysAndValues) {
			for (int i = 0; i < keysAndValues.length; i += 2) {
				values.put((String) keysAndValues[i], keysAndValues[i + 1]);
			}
		}

		public boolean hasKey(String name) {
			return values.containsKey(name);
		}

		public String getString(String name) {
			return (String) values.get(name);
		}

		public boolean getBoolean(String name) {
			return (Boolean) values.get(name);
		}
	}

	/** What JavaScript callbacks received, one entry a call. */
	private final List<List<Object>> calls = new ArrayList<>();

	private Callback callback(String name) {
		return args -> {
			List<Object> call = new ArrayList<>();
			call.add(name);
			call.addAll(Arrays.asList(args));
			calls.add(call);
		};
	}

	private static Activity screen() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout root = new LinearLayout(activity);
		TextView field = new TextView(activity);
		field.setId(FIELD);
		root.addView(field);
		FrameLayout webHolder = new FrameLayout(activity);
		webHolder.setId(WEB_HOLDER);
		webHolder.addView(new WebView(activity));
		root.addView(webHolder);
		activity.setContentView(root);
		return activity;
	}

	@Test
	public void startReportsTheFailedSessionToTheRegisteredCallbackOnce() {
		StoryboardReactModule module = new StoryboardReactModule(new Host(screen()));
		module.handleSessionFailedWithError(callback("failed"));
		module.start("https://report.example", "token", true, true);
		module.start("https://report.example", "token", false, false);
		assertEquals(Arrays.asList(Arrays.asList("failed",
				"java.lang.IllegalStateException: stand-in: no capture service")), calls);
	}

	@Test
	public void sessionLinkIdAndIntegrationTokensAnswerWhatTheSdkHas() {
		StoryboardReactModule module = new StoryboardReactModule(new Host(screen()));
		module.generateSessionLink(callback("link"), callback("linkError"));
		module.sessionId(callback("id"), callback("idError"));
		module.integrationTokens("AppsFlyer", callback("tokens"), callback("tokensError"));
		module.isIntegrationTokensReady("Crashlytics", callback("ready"), callback("readyError"));
		module.integrationTokens("", callback("tokens"), callback("tokensError"));
		module.isIntegrationTokensReady("other", callback("ready"), callback("readyError"));
		assertEquals(Arrays.asList(
				Arrays.asList("linkError", "error creating session link"),
				Arrays.asList("idError", "error retrieving session id"),
				Arrays.asList("tokens", (Object) null),
				Arrays.asList("ready", false),
				Arrays.asList("tokensError", "integrationTokens must have a valid integration type parameter"),
				Arrays.asList("readyError", "isIntegrationTokensReady must have a valid integration type parameter")),
				calls);
	}

	@Test
	public void sensitiveTaggedAndTrackedViewsReachTheSdk() {
		Activity activity = screen();
		StoryboardReactModule module = new StoryboardReactModule(new Host(activity));
		View field = activity.findViewById(FIELD);

		module.setViewAsSensitive(FIELD, new Params("touchMode", "HIDE", "omitAnalytics", true));
		VisibilityFlags flags = Glassbox.getVisibilityFlags(field);
		assertEquals(VisibilityFlags.TouchMode.HIDE, flags.getTouchState());
		assertTrue(flags.isOmitAnalytics());

		module.disableViewHiding(FIELD);
		assertNull(Glassbox.getVisibilityFlags(field));

		module.setViewTag(FIELD, "card-number");
		assertEquals("card-number", Glassbox.getUserTagManager().getTag(field));

		module.trackView(WEB_HOLDER);
		WebView web = (WebView) ((FrameLayout) activity.findViewById(WEB_HOLDER)).getChildAt(0);
		assertTrue(web.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void sensitiveFlagsKeepTheirDefaultsForUnknownValues() {
		Activity activity = screen();
		StoryboardReactModule module = new StoryboardReactModule(new Host(activity));
		module.setViewAsSensitive(FIELD, new Params("touchMode", "hide", "omitAnalytics", false));
		VisibilityFlags flags = Glassbox.getVisibilityFlags(activity.findViewById(FIELD));
		assertEquals(VisibilityFlags.TouchMode.SHOW, flags.getTouchState());
		assertFalse(flags.isOmitAnalytics());
	}

	@Test
	public void withoutAUiManagerNoViewIsMarked() {
		Activity activity = screen();
		ReactApplicationContext context = new ReactApplicationContext(activity.getApplication());
		context.onHostResume(activity);
		new StoryboardReactModule(context).setViewAsSensitive(FIELD, null);
		assertNull(Glassbox.getVisibilityFlags(activity.findViewById(FIELD)));
	}
}
