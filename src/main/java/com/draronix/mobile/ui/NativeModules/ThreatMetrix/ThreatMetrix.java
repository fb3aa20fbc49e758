package com.draronix.mobile.ui.NativeModules.ThreatMetrix;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * All ThreatMetrix related functions would be exposed to react native
 */
public class ThreatMetrix extends ReactContextBaseJavaModule {


    public ReactApplicationContext mReactContext;
    public ThreatMetrix(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
        Log.d("React-Native ","keeping react contex");
    }

    /**
     * JavaScript reaches this module under this name.
     */
    @Override
    public String getName() {
        return "ThreatMetrix";
    }

    /**
     * Initiate the ThreatMetrix service; profiling itself is started on demand through doProfile
     * @param sessionId
     */
    @ReactMethod
    public void startThreatMetrixSession(String sessionId){
        // Reapplies the production org id and api key before init. The constructor already did
        // this once, and repeating it leaves the same values.
        ThreatMetrixService.getInstance().getThreatMetrixServer();
        ThreatMetrixService.getInstance().initThreatMetrix(mReactContext,sessionId);//calls doProfile by itself
        Log.d("ThreatMetrix" ,"getInstance");
    }

    /**
     * set profile on demand
     * @param canCallAPI profiling and the profile query only run when this is true
     * @param sessionId
     */
    @ReactMethod
    public void doProfile(boolean canCallAPI,String sessionId){
        // Passing true starts profiling. The session policy query that follows also needs
        // ISPRODUCTION to be 1.
        ThreatMetrixService.getInstance().doProfile(mReactContext,canCallAPI,sessionId);
    }
}
