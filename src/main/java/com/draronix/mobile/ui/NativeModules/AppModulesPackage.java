package com.draronix.mobile.ui.NativeModules;

import com.draronix.mobile.ui.NativeModules.AuxModule.AuxModule;
import com.draronix.mobile.ui.NativeModules.MedalliaHandler.MedalliaHandler;
import com.draronix.mobile.ui.NativeModules.Payment.GPayModule;
import com.draronix.mobile.ui.NativeModules.RichRelevance.RichRelevance;
import com.draronix.mobile.ui.NativeModules.SNMP.SNMPGetPrinter;
import com.draronix.mobile.ui.NativeModules.ThreatMetrix.ThreatMetrix;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers the app's own native modules other than InMobileModule (which InMobilePackage
 * registers) with React Native. No views are exported.
 */
public class AppModulesPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new module instance is built for each ReactApplicationContext handed in.
        return Arrays.<NativeModule>asList(
                new AuxModule(reactContext),
                new GPayModule(reactContext),
                new MedalliaHandler(reactContext),
                new SNMPGetPrinter(reactContext),
                new ThreatMetrix(reactContext),
                new RichRelevance(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
