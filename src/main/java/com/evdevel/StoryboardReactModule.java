/*
 * Bridges React Native calls to the Glassbox session-recording SDK. start builds StartupSettings
 * from the JS arguments and the application and activity contexts, registers this module as the
 * SessionCallback, then starts recording. Methods that act on a view take a React view tag and
 * defer the SDK call through resolveViewAndExecute, which queues a UI block on UIManagerModule.
 * The handle* methods store one JS callback per session event, and each SessionCallback method
 * invokes its stored callback once and then clears it, so JS must register again to hear a later
 * event of that kind.
 */
package com.evdevel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.soltefen.mobile.ContextHelper;
import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.SessionCallback;
import com.soltefen.mobile.StartupSettings;
import com.soltefen.mobile.VisibilityFlags;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIBlock;
import com.facebook.react.uimanager.UIManagerModule;

import java.util.Map;

public class StoryboardReactModule extends ReactContextBaseJavaModule implements SessionCallback {

    /**
     * Reported to the SDK as the SDK type through withSDKType in start.
     */
    private static final String SDK_TYPE_REACT = "ReactNative";
    private final ReactApplicationContext reactContext;
    /**
     * Each callback field holds the JS callback from the matching handle* method and is null until
     * one is registered. A React Native Callback may be invoked only once, which is why every on*
     * method nulls its field after invoking it.
     */
    private Callback sessionInitializedCallbackRef;
    private Callback sessionStartedCallbackRef;
    private Callback sessionFailedCallbackRef;
    private Callback sessionExcludedCallbackRef;
    private Callback sessionWarningCallbackRef;
    private Callback sessionStoppedCallbackRef;

    public StoryboardReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    /**
     * Any exception while building the settings or starting the SDK is logged, not rethrown, so
     * the JS caller never sees an error from this call.
     */
    @ReactMethod
    public void start(String targetServerUrl, String appToken, boolean hybridModeEnabled, boolean useInternalConfiguration) {
        try {
            StartupSettings.StartupSettingsBuilder builder = StartupSettings.StartupSettingsBuilder.aSettingsBuilder();
            Context contextApp = null;
            if (reactContext != null) {
                contextApp = reactContext.getApplicationContext();
            }
            // Falls back to ContextHelper's application object when the module has no React
            // context or that context returns no application context.
            contextApp = contextApp==null?ContextHelper.getApplicationObject():contextApp;
            // getCurrentActivity returns null when no activity is attached, and that value is
            // passed to the builder as it is.
            builder.withReportUrl(targetServerUrl)
                    .withAppId(appToken)
                    .withSDKType(SDK_TYPE_REACT)
                    .withActivityCtx(getCurrentActivity())
                    .withApplicationCtx(contextApp);

            if (hybridModeEnabled)
                builder.hybridMode();

            if(useInternalConfiguration) {
                builder.setInternalConfigurationPolicy();
            }

            // The callback is registered before start, so events raised during the start call
            // itself can already reach this module.
            Glassbox.setSessionCallback(this);
            Glassbox.start(builder.build());
        } catch (Exception e) {
            Log.e("Storyboard", "Exception starting Storyboard SDK session recording aborted",e);
        }
    }

    @ReactMethod
    public void stop() {
        try {
            Glassbox.stop();
        } catch (Exception e) {
            Log.d("Storyboard", "Exception when stopping Storyboard SDK");
        }
    }

    /**
     * A null readableMap is passed on as a null map. Otherwise it is converted with
     * ModuleHelpers.toMap, and any failure in conversion or reporting is only logged.
     */
    @ReactMethod
    public void reportEvent(String eventName, ReadableMap readableMap) {
        try {
            Map<String, Object> map = null;
            if (readableMap != null)
                map = ModuleHelpers.toMap(readableMap);

            Glassbox.reportCustomEvent(eventName, map);
        } catch (Exception e) {
            Log.d("Storyboard", "Exception when trying to report event");
        }
    }

    /**
     * Builds VisibilityFlags from the optional params. touchMode must exactly match the name of a
     * VisibilityFlags.TouchMode constant; a name that matches none is logged and ignored, leaving
     * the builder's default. omitAnalytics is applied only when the key is present and true, and
     * null params give default flags.
     */
    @ReactMethod
    public void setViewAsSensitive(final int tag, final ReadableMap params) {
        resolveViewAndExecute(tag, new OnViewResolved() {
            @Override
            public void onViewResolved(final View view) {
                final VisibilityFlags.VisibilityFlagsBuilder builder = VisibilityFlags.builder();
                if (params != null) {
                    if (params.hasKey("touchMode")) {
                        try {
                            builder.touchMode(VisibilityFlags.TouchMode.valueOf(params.getString("touchMode")));
                        } catch (IllegalArgumentException e) {
                            Log.e("Storyboard", "Failed to parse VisibilityFlags.TouchMode", e);
                        }
                    }
                    if (params.hasKey("omitAnalytics")) {
                        if (params.getBoolean("omitAnalytics"))
                            builder.omitAnalytics();
                    }
                }
                final VisibilityFlags visibilityFlags = builder.build();
                Log.d("Storyboard","visibilityFlags="+ visibilityFlags.getTouchState()+", omitAnalytics="+visibilityFlags.isOmitAnalytics());
                Glassbox.setViewAsSensitive(view, visibilityFlags);
            }
        });
    }

    @ReactMethod
    public void disableViewHiding(final int tag) {
        resolveViewAndExecute(tag, new OnViewResolved() {
            @Override
            public void onViewResolved(final View view) {
                Glassbox.disableViewSensitivity(view);
            }
        });
    }

    /**
     * value is attached to the resolved native view through the SDK's user tag manager. Nothing is
     * reported back to JS, even when the tag does not resolve.
     */
    @ReactMethod
    public void setViewTag(final int tag, final String value) {
        resolveViewAndExecute(tag, new OnViewResolved() {
            @Override
            public void onViewResolved(final View view) {
                Glassbox.getUserTagManager().setTag(view, value);
            }
        });
    }

    /**
     * startScreen, endScreen, pauseSession and resumeSession have no try/catch, unlike
     * startScreenWithDelay, so an exception from the SDK propagates out of the bridge call.
     */
    @ReactMethod
    public void startScreen(String screenName) {
        Glassbox.startScreen(screenName);
    }

    @ReactMethod
    public void startScreenWithDelay(String screenName, int delayMS) {
        // An exception from the SDK is logged and dropped. The log text states the rule that
        // delayMS must be 0 or more.
        try {
            Glassbox.startScreen(screenName, delayMS);
        } catch (Exception e) {
            Log.d("Storyboard", "Exception when calling start screen with delay, delayMS must be >= 0");
        }
    }

    @ReactMethod
    public void endScreen() {
        Glassbox.endScreen();
    }

    @ReactMethod
    public void pauseSession() {
        Glassbox.pauseSession();
    }

    @ReactMethod
    public void resumeSession() {
        Glassbox.resumeSession();
    }

    @ReactMethod
    public void trackView(final int viewTag) {
        resolveViewAndExecute(viewTag, new OnViewResolved() {
            @Override
            public void onViewResolved(View view) {
				// Any failure here is logged with the tag. This includes a ClassCastException when
				// neither the view nor any direct child is a WebView, in which case
				// Glassbox.trackView is not reached.
				try {
					// A ViewGroup that is not itself a WebView is searched one level deep, and its
					// first WebView child is used. Any other view is treated as the WebView
					// directly.
					if (view instanceof ViewGroup && !(view instanceof WebView)) {
						ViewGroup viewGroup = (ViewGroup) view;
						//if the view is ReactWebView then it is a child view, else the view itself is the ReactWebView
						for (int i = 0; i < viewGroup.getChildCount(); i++) {
							if (viewGroup.getChildAt(i) instanceof WebView) {
								view = viewGroup.getChildAt(i);
								break;
							}
						}
					}

					// Enables the javascript callbacks.
					((WebView) view).getSettings().setJavaScriptEnabled(true);
					Glassbox.trackView(view);
				} catch (Exception e) {
					Log.e("Storyboard", "Exception when trying to track view " + viewTag,e);
				}
            }
        });
    }

    /**
     * Returns silently when UIManagerModule is unavailable. Otherwise the action runs later inside
     * a UI block, so the calling bridge method returns before it is known whether the view was
     * found.
     */
    private void resolveViewAndExecute(final int tag, final OnViewResolved action) {
        UIManagerModule uiManager = this.getReactApplicationContext().getNativeModule(UIManagerModule.class);
        if (uiManager == null)
            return;
        uiManager.addUIBlock(new UIBlock() {
            @Override
            public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
                try {
                    // A null result and an exception are both handled, and each is only logged, so
                    // an unknown tag never reaches the action.
                    View view = nativeViewHierarchyManager.resolveView(tag);
                    if (view != null)
                        action.onViewResolved(view);
                    else
                        Log.d("Storyboard", "Could not find view with id " + tag);
                } catch (Exception e) {
                    Log.d("Storyboard", "Exception when trying to locate view " + tag);
                }
            }
        });
    }

    /**
     * Exactly one of the two callbacks is invoked: linkCallback with the link, or errorCallback
     * when the SDK returns null.
     */
    @ReactMethod
    public void generateSessionLink(Callback linkCallback, Callback errorCallback) {
        String link = Glassbox.generateSessionLink();
        if (link != null) {
            linkCallback.invoke(link);
        } else {
            errorCallback.invoke("error creating session link");
        }
    }

    @ReactMethod
    public void integrationTokens(String type, Callback onCompletion, Callback errCallback) {
        // type is lowercased before matching, so "AppsFlyer" selects id 0 and "Crashlytics"
        // selects id 1. A null, empty or unrecognised type goes to errCallback instead.
        if (type == null || type.isEmpty()) {
            errCallback.invoke("integrationTokens must have a valid integration type parameter");
            return;
        }

        // integration type ids: 0 = appsflyer, 1 = crashlytics
        switch (type.toLowerCase()) {
            case "appsflyer":
                onCompletion.invoke(Glassbox.integrationTokens(0));
                break;
            case "crashlytics":
                onCompletion.invoke(Glassbox.integrationTokens(1));
                break;
            default:
                errCallback.invoke("integrationTokens must have a valid integration type parameter");
        }
    }

    /**
     * Uses the same type mapping and error paths as integrationTokens, but passes the SDK's
     * readiness result to onCompletion.
     */
    @ReactMethod
    public void isIntegrationTokensReady(String type, Callback onCompletion, Callback errCallback) {
        if (type == null || type.isEmpty()) {
            errCallback.invoke("isIntegrationTokensReady must have a valid integration type parameter");
            return;
        }

        // integration type ids: 0 = appsflyer, 1 = crashlytics
        switch (type.toLowerCase()) {
            case "appsflyer":
                onCompletion.invoke(Glassbox.isIntegrationTokensReady(0));
                break;
            case "crashlytics":
                onCompletion.invoke(Glassbox.isIntegrationTokensReady(1));
                break;
            default:
                errCallback.invoke("isIntegrationTokensReady must have a valid integration type parameter");
        }
    }

    @ReactMethod
    public void sessionId(Callback sessionIdCallback, Callback errorCallback) {
        // A null session id from the SDK is reported through errorCallback instead of being passed
        // to sessionIdCallback.
        String sessionId = Glassbox.getSessionId();
        if (sessionId != null){
            sessionIdCallback.invoke(sessionId);
        }
        else{
            errorCallback.invoke("error retrieving session id");
        }
    }

    @ReactMethod
    public void handleSessionInitialized(Callback sessionInitializedCallback){
        // Each handle* method replaces any callback stored earlier for the same event, so only the
        // latest registration is invoked.
        this.sessionInitializedCallbackRef = sessionInitializedCallback;
    }

    @ReactMethod
    public void handleSessionStartedWithConfiguration(Callback sessionStartedCallback){
        this.sessionStartedCallbackRef = sessionStartedCallback;
    }

    @ReactMethod
    public void handleSessionStopped(Callback sessionStoppedCallback){
        this.sessionStoppedCallbackRef = sessionStoppedCallback;
    }

    @ReactMethod
    public void handleSessionWarningReceived(Callback sessionWarningCallback){
        this.sessionWarningCallbackRef = sessionWarningCallback;
    }

    @ReactMethod
    public void handleSessionFailedWithError(Callback sessionFailedCallback){
        this.sessionFailedCallbackRef = sessionFailedCallback;
    }

    @ReactMethod
    public void handleSessionExcludedWithReasonAndConfiguration(Callback sessionExcludedCallback){
        this.sessionExcludedCallbackRef = sessionExcludedCallback;
    }


    @Override
    public void onSessionInitialized() {
        // Does nothing when no callback is registered. Because the field is cleared after
        // invoking, a second initialization is not reported unless JS calls
        // handleSessionInitialized again.
        if (sessionInitializedCallbackRef == null)return;
        sessionInitializedCallbackRef.invoke("sessionInitialized");
        sessionInitializedCallbackRef = null;
    }

    @Override
    public void onSessionStarted(Map<String, Object> config) {
        if(sessionStartedCallbackRef == null)return;
        // config is converted with ModuleHelpers.toReadableMap so it can be passed across the
        // bridge.
        sessionStartedCallbackRef.invoke(ModuleHelpers.toReadableMap(config));
        sessionStartedCallbackRef = null;
    }

    @Override
    public void onSessionStopped() {
        if (sessionStoppedCallbackRef == null)return;
        sessionStoppedCallbackRef.invoke("sessionStopped");
        sessionStoppedCallbackRef = null;
    }

    @Override
    public void onSessionFailed(Throwable errorCause) {
        if(sessionFailedCallbackRef == null)return;
        // Only the throwable's toString text reaches JS, not its stack trace.
        sessionFailedCallbackRef.invoke(errorCause.toString());
        sessionFailedCallbackRef = null;
    }

    @Override
    public void onSessionWarning(String warningCode) {
        if(sessionWarningCallbackRef == null)return;
        sessionWarningCallbackRef.invoke(warningCode);
        sessionWarningCallbackRef = null;
    }

    @Override
    public void onSessionExcluded(String reason, Map<String, Object> configuration) {
        if(sessionExcludedCallbackRef == null)return;
        // JS receives two arguments here: the reason string and the converted configuration map.
        sessionExcludedCallbackRef.invoke(reason, ModuleHelpers.toReadableMap(configuration));
        sessionExcludedCallbackRef = null;
    }

    /**
     * Carries the work that each view method runs once resolveViewAndExecute has found the native
     * View for a tag.
     */
    interface OnViewResolved {
        void onViewResolved(View view);
    }

    @Override
    public String getName() {
        // JS looks up this module by the name Storyboard, not by the class name.
        return "Storyboard";
    }
}
