/*
 * Exposes to React Native one method that fetches a request path through IOHelper and only logs
 * the response. Nothing is returned to JavaScript, and an ODSystemException is printed rather than
 * rethrown.
 */
package com.draronix.mobile.ui.NativeModules.AuxModule;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.draronix.mobile.ui.Util.IOHelper;
import com.draronix.mobile.ui.Util.ODSystemException;

public class AuxModule extends ReactContextBaseJavaModule {

    public ReactApplicationContext mReactContext;
    public AuxModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
        Log.d("AuxModule","React-Native context");
    }

    @Override
    public String getName() {
        return "AuxModule";
    }

    /**
     * fetch the given request path through IOHelper and log the response
     */
    @ReactMethod
    public void sendRequest(String requestPath){
        Log.d("AuxModule : ",requestPath);
        String res = null;
        try{
            res = IOHelper.getInstance(mReactContext.getResources()).getExternalData(mReactContext, requestPath);
        } catch (ODSystemException ex) {
            ex.printStackTrace();
        }
        // String.valueOf logs the text null, rather than passing null to Log.d, when the fetch
        // failed and res stayed null.
        Log.d("AuxModule",String.valueOf(res));
    }
}
