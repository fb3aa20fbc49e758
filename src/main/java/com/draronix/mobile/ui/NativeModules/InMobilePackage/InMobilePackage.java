/*
 * Registers InMobileModule with React Native as this package's single native module, one per
 * ReactApplicationContext, and contributes no view managers.
 */
package com.draronix.mobile.ui.NativeModules.InMobilePackage;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class InMobilePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList gives a fixed-size list holding exactly this one module.
        return Arrays.<NativeModule>asList(
                new InMobileModule(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
