/*
 * Bridges a device-security controller, MMEController, to JavaScript. Each method hands a callback
 * to the controller's singleton and settles the JavaScript promise from inside that callback, so
 * results arrive asynchronously. initialize registers with the server and then refreshes three
 * signature lists. sendLogs submits a log transaction, and localRootCheck and localMalwareCheck
 * return the controller's root and malware status values. initialize stores the URLs it receives
 * in fields and sendLogs reads registerURL from them, so initialize has to run before sendLogs.
 */
package com.draronix.mobile.ui.NativeModules.InMobilePackage;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.belnevio.InMobileException;
import com.belnevio.InMobileMalwareLogCallback;
import com.belnevio.InMobileRootLogCallback;
import com.belnevio.InMobileStringObjectMapCallback;
import com.belnevio.MMEController;
import com.belnevio.MMEUtilities;
import com.belnevio.MalwareLog;
import com.belnevio.RootLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class InMobileModule extends ReactContextBaseJavaModule {

    private final ReactApplicationContext reactContext;
    /**
     * These four fields are set only by initialize and are null before it runs.
     */
    private String accountGUID;
    private String applicationID;
    private String logURL;
    private String registerURL;

    public InMobileModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
    }

    @Override
    public String getName() {
        // JavaScript reaches this module as NativeModules.InMobile.
        return "InMobile";
    }

    /**
     * The promise settles in the registration callback, the list-update callback or the catch
     * below. Registration must finish before the signature lists are requested.
     */
    @ReactMethod
    public void initialize(final String guid, final String applicationID, final String registerURL,
                           final String logURL, final Promise promise) {
        // The fields are assigned before the try block, so they keep the new values even when
        // initiation fails.
        this.accountGUID = guid;
        this.logURL = logURL;
        this.registerURL = registerURL;
        this.applicationID = applicationID;
        try {
            // getCurrentActivity returns null when no activity is attached; the next line then
            // throws a NullPointerException, which the catch turns into an INITIATE_ERROR
            // rejection.
            Activity currentActivity = reactContext.getCurrentActivity();
            Application application = currentActivity.getApplication();
            // Exceptions thrown synchronously here, including from reading the server keys file,
            // are caught below; failures reported later through the callback are handled inside
            // it.
            MMEController.getInstance().initiate(application, accountGUID,
                    MMEUtilities.readServerKeysMessage(application,
                            "server_keys_message_hosted.json"),
                    applicationID, registerURL,
                    new InMobileStringObjectMapCallback() {
                        @Override
                        public void onComplete(Map<String, Object> inMobileResponse, InMobileException e) {
                            if (e == null) {
                                Log.d("InAuth", "Registration Completed");
                                // All three list names go to the controller in a single
                                // requestListUpdate call, which gets one callback for the whole
                                // set.
                                List<String> list = new ArrayList<>();
                                list.add("ROOT_SIG");
                                list.add("LOG_CONFIG");
                                list.add("MW_SIG");
                                MMEController.getInstance().requestListUpdate(list, registerURL,
                                        new InMobileStringObjectMapCallback() {
                                            @Override
                                            public void onComplete(Map<String, Object> stringObjectMap, InMobileException e) {
                                                // An exception whose message is
                                                // SIGFILE_UP_TO_DATE_WITH_REMOTE_VERSION is treated
                                                // like success, so lists that are already current
                                                // still resolve the promise instead of rejecting it.
                                                if (e == null || "SIGFILE_UP_TO_DATE_WITH_REMOTE_VERSION".equals(e.getMessage())) {
                                                    Log.d("InAuth", "Request List Update Completed");
                                                    promise.resolve("InMobile initialized and up to date");
                                                } else {
                                                    e.printStackTrace();
                                                    Log.d("InAuth", "Request List Update Failed");
                                                    promise.reject("InMobile List Update Failed ");
                                                }
                                            }
                                        });
                            } else {
                                e.printStackTrace();
                                Log.d("InAuth", "Registration Failed");
                                // Rejects with code REGISTRATION_ERROR and the exception attached,
                                // and no list update is attempted.
                                promise.reject("REGISTRATION_ERROR", e.getLocalizedMessage(), e);
                            }
                        }
                    });
        } catch (Exception e) {
            Log.e("InMobile", "Error: " + e.getMessage());
            promise.reject("INITIATE_ERROR", e.getLocalizedMessage(), e);
        }
    }
    @ReactMethod
    public void sendLogs(final String eventId, final Promise promise){
        // Get a machine-generated UUID.
        final String uuid = UUID.randomUUID().toString();

        // A null eventId falls back to the random UUID; any other value, including an empty
        // string, is sent unchanged.
        String transactionID = eventId;

        if (transactionID == null) {
            transactionID = uuid;
        }
        try {
            // registerURL is the field set by initialize; if initialize has not run, null is
            // passed here.
            MMEController.getInstance().sendLogs(transactionID, registerURL,
                    new InMobileStringObjectMapCallback() {
                        @Override
                        public void onComplete(Map<String, Object> stringObjectMap, InMobileException e) {
                            if (e == null) {
                                promise.resolve("InMobile: Logs sent!");
                            } else {
                                Log.d("InAuth", "SendLogs Failed");
                                // The rejection text ends with the exception's toString output.
                                promise.reject("InMobile: SEND_LOGS_ERROR! - "+e);
                            }
                        }
                    });
        } catch (Exception e) {
            Log.e("InMobile", "Exception Occurred While Sending Logs: " + e.getMessage());
            promise.reject("SEND_LOGS_ERROR", e.getLocalizedMessage(), e);
        }
    }

   @ReactMethod
    public void localRootCheck (final Promise promise) {
        // The callback rejects with the exception's JSON form, resolves with log.getRootStatus(),
        // or resolves "Unknown" when both log and exception are null. Unlike initialize and
        // sendLogs, this call has no try block around it.
        MMEController.getInstance().getRootDetectionState(false, new InMobileRootLogCallback(){     
        
        @Override
        public void onComplete(RootLog log, InMobileException e) {
            if (e != null) {
                Log.d("INMOBILE", e.getJsonString());
                promise.reject("InMobile: LOCAL_ROOT_CHECK_ERROR: " + e.getJsonString());
            } else if (log != null) {
                Log.d("INMOBILE", "Local Root Check: " + log.getRootStatus());
                promise.resolve(log.getRootStatus());                
            } else {
                promise.resolve("Unknown");
            }
        }                
    });
    }

    @ReactMethod
    public void localMalwareCheck (final Promise promise) {
        // Follows the same three outcomes as localRootCheck, using the malware status and a
        // LOCAL_MALWARE_CHECK_ERROR rejection.
        MMEController.getInstance().getMalwareDetectionState(new InMobileMalwareLogCallback(){     
        
        @Override
        public void onComplete(MalwareLog log, InMobileException e) {
            if (e != null) {
                Log.d("INMOBILE", e.getJsonString());
                promise.reject("InMobile: LOCAL_MALWARE_CHECK_ERROR: " + e.getJsonString());                
            } else if (log != null) {
                Log.d("INMOBILE", "Local Malware Check: " + log.getMalwareStatus());
                promise.resolve(log.getMalwareStatus());
            } else {
                promise.resolve("Unknown");                
            }
        }                
    });
    }
}
