package com.evdevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.draronix.mobile.ui.NativeModules.ModuleSteps;
import com.draronix.mobile.ui.NativeModules.ModuleSteps.RecordingCallback;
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
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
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

	/** What JavaScript callbacks received, one entry a call: the callback's name and its arguments. */
	private final RecordingCallback calls = new RecordingCallback();

	private static Activity screen() {
		Activity activity = ModuleSteps.screen();
		TextView field = new TextView(activity);
		field.setId(FIELD);
		FrameLayout webHolder = new FrameLayout(activity);
		webHolder.setId(WEB_HOLDER);
		webHolder.addView(new WebView(activity));
		ModuleSteps.show(activity, field, webHolder);
		return activity;
	}

	@Test
	public void startReportsTheFailedSessionToTheRegisteredCallbackOnce() {
		StoryboardReactModule module = new StoryboardReactModule(new Host(screen()));
		module.handleSessionFailedWithError(calls.named("failed"));
		module.start("https://report.example", "token", true, true);
		module.start("https://report.example", "token", false, false);
		assertEquals(Arrays.asList(Arrays.asList("failed",
				"java.lang.IllegalStateException: stand-in: no capture service")), calls);
	}

	@Test
	public void sessionLinkIdAndIntegrationTokensAnswerWhatTheSdkHas() {
		StoryboardReactModule module = new StoryboardReactModule(new Host(screen()));
		module.generateSessionLink(calls.named("link"), calls.named("linkError"));
		module.sessionId(calls.named("id"), calls.named("idError"));
		module.integrationTokens("AppsFlyer", calls.named("tokens"), calls.named("tokensError"));
		module.isIntegrationTokensReady("Crashlytics", calls.named("ready"), calls.named("readyError"));
		module.integrationTokens("", calls.named("tokens"), calls.named("tokensError"));
		module.isIntegrationTokensReady("other", calls.named("ready"), calls.named("readyError"));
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
		new StoryboardReactModule(ModuleSteps.resumedOn(activity)).setViewAsSensitive(FIELD, null);
		assertNull(Glassbox.getVisibilityFlags(activity.findViewById(FIELD)));
	}
}
