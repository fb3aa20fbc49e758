/*
 * Hosts the React Native component "B2CReactNative" and exposes app state to other code through
 * static fields. onCreate shows the splash screen, stores the activity, its application context
 * and the analytics instance in statics, and saves the launching intent's action as the quick
 * action. It also sets system UI flags and installs a native crash handler. The start and stop
 * callbacks keep a static foreground flag current. Back-press handling reads static flags that
 * other code sets.
 */
package com.draronix.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.masteratul.exceptionhandler.NativeExceptionHandlerIfc;
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerModule;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import java.util.ArrayList;
import java.util.List;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {

  private static GoogleApiClient googleApiClient;
  static final int REQUEST_LOCATION = 199;
  protected static final String TAG = "LocationOnOff";
  public static boolean isApplicationInForeground = false;
  /**
   * Set true in onCreate; nothing in this class sets it back to false.
   */
  public  static boolean isApplicationAlive = false;
  public static boolean isBackPressEnabled = true;
  public static boolean isHomeBackPressEnabled = true;
  public static boolean isBusinessSelectBackPress = true;
  public static Activity activity;
  /**
   * Time of the last back press that showed the exit toast, compared against TIME_INTERVAL in
   * milliseconds.
   */
  private long mBackPressed;
  private static final int TIME_INTERVAL = 1000;
  /**
   * Filled in by onCreate; handleDynamicShortcuts reads it, so calling that method before onCreate
   * runs fails with a NullPointerException.
   */
  private static Context context;
 public  static FirebaseAnalytics firebaseAnalytics;

  public static String homeRecommendationString = "" ;
  /**
   * Action of the launching intent; launching from the shortcut built in handleDynamicShortcuts
   * gives "Stores".
   */
  public static String quickActionValue;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    SplashScreen.show(this);
    super.onCreate(savedInstanceState);
    setFinishOnTouchOutside(true);
    isApplicationAlive = true;
    context = MainActivity.this.getApplicationContext();
    activity = this;
    firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    System.out.println("$$$$$$$$$$$$$$$$$$$$ getIntent : "+getIntent().getAction());

    // Light status and navigation bars, with system bar backgrounds drawn by the window
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      MainActivity.this.getWindow().getDecorView().setSystemUiVisibility(-2147475440);
    }

    // An intent with no action leaves quickActionValue null, and getQuickAction then passes null
    // to JavaScript.
    if(getIntent() != null && getIntent().getAction() != null){
      quickActionValue = getIntent().getAction();
    }
    else{
      quickActionValue = null;
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView().setSystemUiVisibility(-2147475440);
    }
    // Allows inspecting WebView contents from Chrome DevTools, in debuggable builds only
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      WebView.setWebContentsDebuggingEnabled(true);
    }
    // The crash handler opens CustomErrorDialog and finishes this activity, and it does not call
    // originalHandler.
    ReactNativeExceptionHandlerModule.setNativeExceptionHandler(new NativeExceptionHandlerIfc() {
      @Override
      public void handleNativeException(Thread thread, Throwable throwable, Thread.UncaughtExceptionHandler originalHandler) {
        Intent intent=new Intent(MainActivity.this, CustomErrorDialog.class);
        startActivity(intent);
        finish();
      }
    });
  }

  /**
   * Publishes one dynamic shortcut with id "static" and label "Stores". setDynamicShortcuts
   * replaces any dynamic shortcuts already set. ShortcutManager exists only from API 25, so
   * callers must run this only on such devices.
   */
  public void handleDynamicShortcuts() {
    final List<ShortcutInfo> mShortcuts = new ArrayList<>();
    final ShortcutManager mShortcutManager = context.getSystemService(ShortcutManager.class);
    ShortcutInfo mShortcut = new ShortcutInfo.Builder(context, "static").setShortLabel("Stores")
      .setIcon(Icon.createWithResource(context, R.drawable.quick_action_stores))
      .setIntent(new Intent(context, MainActivity.class).setAction("Stores"))
      .build();

    mShortcuts.add(mShortcut);
    context.getSystemService(ShortcutManager.class).setDynamicShortcuts(mShortcuts);
  }

  public static void getQuickAction(final Callback callback) {
    // Passes the saved action, which may be null. A React Native Callback may be invoked only
    // once.
    callback.invoke(quickActionValue);
  }

  public static void setHomeRecommendationString(String recommendation){
    homeRecommendationString = recommendation;
  }

  public static String getHomeRecommendationString(){
    return homeRecommendationString;
  }

  @Override
  public void onBackPressed() {
    Log.d("Tester ",""+isHomeBackPressEnabled + " " + isBackPressEnabled);
      // If back is enabled, default handling runs. If back is disabled and home back is still
      // enabled, the press is ignored. Otherwise a second press within 1000 ms exits. Example: a
      // press at 5000 ms shows the toast and stores 5000. A press at 5600 ms satisfies 5000+1000 >
      // 5600 and exits. A press at 6200 ms would instead show the toast again and store 6200.
      if (isBackPressEnabled) {
        super.onBackPressed();
      }else {
        if(!isHomeBackPressEnabled){
          if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            // Ends the whole process, not only this activity.
            System.exit(0);
            return;
          }else {
            Toast.makeText(getBaseContext(), "Press again to exit", Toast.LENGTH_SHORT).show();
            mBackPressed = System.currentTimeMillis();
          }
        }
      }
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    // Must match the component name the JavaScript side registers, or nothing renders.
    return "B2CReactNative";
  }

  /**
   * Returns the {@link ReactActivityDelegate}, whose root view is a gesture-handler-enabled
   * root view.
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName()) {
      @Override
      protected ReactRootView createRootView() {
        // Uses the gesture-handler root view so that react-native-gesture-handler can receive
        // touch events.
        return new RNGestureHandlerEnabledRootView(MainActivity.this);
      }
    };
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Stays true from onStart until onStop or onDestroy clears it.
    isApplicationInForeground = true;
  }
@Override
  protected void onStop(){
    super.onStop();
    isApplicationInForeground = false;
}
  @Override
  protected void onDestroy(){
    super.onDestroy();
    isApplicationInForeground = false;
  }
}
