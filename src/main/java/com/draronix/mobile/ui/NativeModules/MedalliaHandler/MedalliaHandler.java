/*
 * Exposes two methods to JavaScript under the name MedalliaHandler. showMedalliaForm collects its
 * platform, screen and user arguments into a string map. showMedalliaInvitation accepts a scene
 * name and a callback and has an empty body.
 */
package com.draronix.mobile.ui.NativeModules.MedalliaHandler;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;

public class MedalliaHandler extends ReactContextBaseJavaModule {

    /**
     * Holds the context passed to the constructor.
     */
    public ReactApplicationContext mReactContext;

    public MedalliaHandler(ReactApplicationContext reactContext) {
        super (reactContext);
        mReactContext = reactContext;
        Log.d("React-Native ", "keeping react contex");
    }

    @Override
    public String getName() {
        return "MedalliaHandler";
    }

	@ReactMethod
    public void showMedalliaForm(String formID, String platformOS, String currentSceneName, String recogUserID, String recogUserAcc, final Callback responseCall) {
        
		// The keys are fixed: App takes platformOS, AppScreenView takes currentSceneName, and
		// AppUserID and AppUserAcct take the two user arguments. A HashMap accepts nulls, so
		// missing arguments are stored as null values.
		HashMap<String, String> extras = new HashMap<String, String>();
        extras.put("App", platformOS);
        extras.put("AppScreenView", currentSceneName);
		extras.put("AppUserID", recogUserID);
		extras.put("AppUserAcct", recogUserAcc);
	}
	
	@ReactMethod
    public void showMedalliaInvitation(String currentSceneName, final Callback responseCall) 
	{
	}
}
