/*
 * Runs a Google Pay payment sheet for JavaScript. show builds a PaymentDataRequest from
 * GooglePay.getPaymentDataRequest, keeps the caller's promise in mPickerPromise and starts the
 * sheet through AutoResolveHelper. The result comes back to the activity listener registered in
 * the constructor, which resolves that stored promise with the payment JSON, "canceled", a status
 * message or null, and then clears it. Outcomes are resolved and never rejected, so JavaScript
 * must inspect the value. checkGPayEligible answers "true" or "false" through a callback.
 */
package com.draronix.mobile.ui.NativeModules.Payment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.json.JSONObject;

public class GPayModule extends ReactContextBaseJavaModule {

  private static final String GPay_ENABLE = "enable";
  private static final String GPay_DISABLE = "disable";
  /**
   * Holds the single pending show promise; a second show call before a result arrives replaces it,
   * and the first promise is never settled.
   */
  private Promise mPickerPromise;
  private PaymentsClient mPaymentsClient;
  private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 42;  
  
  private final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

      Log.d("Payment Token", requestCode+"");
      // Only code 42 belongs to the sheet launched by show; results with other codes are not used
      // to settle the promise.
      if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
        // Result codes other than these three cases leave the promise unsettled.
        switch (resultCode) {
          case Activity.RESULT_OK:
            try {
              PaymentData paymentData = PaymentData.getFromIntent(data);
              
              String paymentDataJson = paymentData.toJson();
              // The token is parsed only to log its length. A missing key throws JSONException,
              // and the catch then resolves null instead of the payment JSON.
              String token = new JSONObject(paymentDataJson)
                  .getJSONObject("paymentMethodData")
                  .getJSONObject("tokenizationData")
                  .getString("token");
  
              Log.d("Payment Token", "received, length " + token.length());
              mPickerPromise.resolve(paymentDataJson);
            } catch (Exception e) {
              // The null check matters because a missing promise also makes the resolve above
              // throw.
              if (mPickerPromise != null) {
                mPickerPromise.resolve(null);
              }
            }
            break;
          case Activity.RESULT_CANCELED:
            try {
              mPickerPromise.resolve("canceled");
            } catch (Exception e) {
            }
            // The user cancelled the payment attempt
            break;
          case AutoResolveHelper.RESULT_ERROR:
            try {
              Status statusFromIntent = AutoResolveHelper.getStatusFromIntent(data);
              mPickerPromise.resolve(statusFromIntent.getStatusMessage());
            } catch (Exception e) {
              if (mPickerPromise != null) {
                mPickerPromise.resolve(null);
              }
            }
            break;
        }

      } 
  
      // Cleared so that a later activity result cannot settle the same promise a second time.
      mPickerPromise = null;
    }
  };
  
  public GPayModule(ReactApplicationContext reactContext) {
    super(reactContext);
    // Registered once per module instance; without it the sheet's result would never reach the
    // promise.
    reactContext.addActivityEventListener(mActivityEventListener);
  }
  
  @Override
  public String getName() {
    return "GPayRequest";
  }

  @Override
  public Map<String, Object> getConstants() {
  final Map<String, Object> constants = new HashMap<>();
    // Both values are strings, not booleans: enable maps to "false" and disable maps to "true".
    constants.put(GPay_ENABLE, "false");
    constants.put(GPay_DISABLE, "true");
    return constants;
  }
  
  @ReactMethod
  public void show(boolean isShippingVisible, String total, final Promise promise) {
    try{
      mPickerPromise = promise;

      mPaymentsClient = Wallet.getPaymentsClient(getReactApplicationContext(),
              new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_TEST).build());
      
      Optional<JSONObject> parameters;
      parameters = GooglePay.getPaymentDataRequest(isShippingVisible, total);

      // An empty Optional means no request could be built, so the promise resolves null at once.
      if (!parameters.isPresent()) {
        mPickerPromise.resolve(null);
        mPickerPromise = null;
        return;
      }
     
      PaymentDataRequest request =
              PaymentDataRequest.fromJson(parameters.get().toString());
      if (request != null) {
        // loadPaymentData runs asynchronously, and AutoResolveHelper delivers its outcome to
        // onActivityResult with request code 42.
        AutoResolveHelper.resolveTask(
                mPaymentsClient.loadPaymentData(request), this.getCurrentActivity(), LOAD_PAYMENT_DATA_REQUEST_CODE);
                
      }
    }catch(Exception e){
      mPickerPromise.resolve(null);
      mPickerPromise = null;
    }
  }

  
  @ReactMethod
  public void checkGPayEligible(final Callback successCallbacke) {
    PackageManager pm = getReactApplicationContext().getPackageManager();
    try {
      int googlePlayServicesVersion = pm.getPackageInfo("com.google.android.gms", 0).versionCode;
      // Requires API level 24 or higher and a Play services versionCode above 14000000; for
      // example, API 23 answers "false" whatever the version. If the package lookup throws, for
      // instance NameNotFoundException, the empty catch leaves the callback uninvoked.
      if(Build.VERSION.SDK_INT > 23 && googlePlayServicesVersion > 14000000){
        // Eligibility here rests only on whether the ready-to-pay request JSON can be built; no
        // PaymentsClient is consulted.
        Optional<JSONObject> isReadyToPayJson = GooglePay.getIsReadyToPayRequest();
        if (!isReadyToPayJson.isPresent()) {
          successCallbacke.invoke("false");          
        }else{
          successCallbacke.invoke("true");
        }
      }else{
        successCallbacke.invoke("false");
      }  
    }
  catch (Exception ex) {}
    
  }
  
}
