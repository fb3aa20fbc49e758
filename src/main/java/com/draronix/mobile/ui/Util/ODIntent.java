/*
 * Extends Android's Intent with typed values: formatted parameters, an object array, a BaseJSON
 * payload, a callback and chained success and failure intents. The setters for parameters, object
 * params, payload and success intent also copy the value into the extras under a fixed key. The
 * matching getters fall back to those extras when their field is null, so the values survive when
 * only the Intent's extras are carried over. The success intent is kept in extras only as its
 * action name, so a rebuilt one is a bare ODIntent with that action. The failure intent and the
 * callback live only in fields.
 */
package com.draronix.mobile.ui.util;

import android.content.Intent;
import android.util.Log;

import com.draronix.mobile.service.base.BaseJSON;

import java.io.Serializable;

/**
 * Intent that also carries formatted parameters, object parameters, a payload
 * and chained success and failure intents.
 */
public class ODIntent extends Intent implements Serializable {

    private static final long serialVersionUID = -5741924234945382949L;
    private BaseJSON payLoad;
    private boolean processingFinished = false;
    /**
     * Defaults to a no-op so it can be called without a null check; callbackEnabled stays false
     * until setOdIntentCallback is called.
     */
    private ODIntentCallback odIntentCallback = new ODIntentCallbackDoNothing();
    private boolean callbackEnabled = false;
    /**
     * Starts as an empty array, so getObjectParams reads the extras only after this field has been
     * set to null.
     */
    private Object [] objectParams = new Object[] {};
    private FormattedParameters parameters;
    private ODIntent successIntent = null;
    private ODIntent failureIntent = null;



    /**
     * Field that allows storing input parameters to be used for an activity
     *
     */
    public static final String PARAMS = "params";
    public static final String ORIGIN = "origin";
    /**
     * Same key that getPayLoad and setPayLoad use as a literal.
     */
    public static final String PAYLOAD = "_payload";

    public static final String THROW_CM_TAG = "coremetrics";
    public static final String ERROR = "error";

    /** Activity Intents */
    public static final String DISPLAY_CART = "cartDisplay";
    public static final String UPDATE_CART = "updateCart";
    public static final String LOAD_CART = "loadCart";
    public static final String LOAD_INVALID_CART = "loadInvalidCart";
    public static final String EMPTY_CART = "emptyCart";
    public static final String DELETE_INVALID_CART_ENTRY = "deleteInvalidCartEntry";
    public static final String CONFIRM_ORDER = "confirmOrder";
    public static final String SUBMIT_ORDER = "submitOrder";
    public static final String LOGIN = "loginPage";
    public static final String LOGOUT = "logout";

    public static final String ADS = "ads";
    public static final String DEALS = "deals";

    public static final String BROWSE_HIERARCHY = "browseHierarchy";
    public static final String CONTACT_US = "contactUs";
    public static final String HOME_PAGE = "homePage";
    public static final String STORE_LOCATOR_LIST = "storeLocatorList";
    public static final String STORE_FAVORITES_LIST = "storeFavoritesList";

    public static final String INK_TONER_LANDING = "inkTonerFinderLanding";
    public static final String INK_TONER_SAVED_PRINTERS = "inkTonerSavedPrinter";
    public static final String INK_TONER_MANAGE_PRINTER = "inkTonerManagePrinter";
    public static final String INK_TONER_BRANDS = "inkTonerFinderBrandList";
    public static final String INK_TONER_DEVICES = "inkTonerDeviceList";
    public static final String INK_TONER_MODELS = "inkTonerModelList";

    public static final String WLR_DETAIL = "wlrDetail";
    public static final String WLR_LOGIN = "wlrLogin";
    public static final String PRODUCT_REVIEWS = "productReviews";
    public static final String SKU_LIST = "skuList";
    public static final String CREATE_TENDER = "createTender";
    public static final String LIST_TENDERS = "tenderList";

    public static final String CREATE_SHIPPING = "createShipping";
    public static final String LIST_SHIPTOS = "shippingList";

    public static final String ORDER_HISTORY_LIST = "orderHistoryList";
    public static final String ORDER_HISTORY_DETAIL = "orderHistoryDetail";

    public static final String ADD_TO_CART = "addToCart";
    public static final String MORE_DETAIL = "moreDetail";

    public static final String SKU_DETAIL = "skuDetail";
    public static final String VALIDATE_LOGIN_NAME = "validateLoginName";
    public static final String DETERMINE_ZIP_LOCATION = "determineZipLocation";

    public static final String DO_POSTAL_LOGIN = "doPostalLogin";
    public static final String CREDIT_CARD_OPTIONS = "creditCardOptions";
    public static final String CREATE_ACCOUNT = "createAccount";

    public ODIntent() {
        super();
    }

    /**
     * Intent's copy constructor carries the action and extras but none of this class's fields,
     * which is why the getters fall back to extras.
     */
    public ODIntent(Intent intent) {
        super(intent);
    }

    public ODIntent(String intentName) {
        super(intentName);
    }

    public ODIntent(String intentName, FormattedParameters parameters) {
        super(intentName);
        setParameters(parameters);
    }

    /**
     * Used for arguments that match no narrower constructor, such as a Location followed by a
     * postal code. The array is stored and also copied to the extras.
     */
    public ODIntent(String intentName, Object ...parameters) {
    	super(intentName);
    	setObjectParams(parameters);
    }

    public boolean isCallbackEnabled() {
        return callbackEnabled;
    }

    /**
     * @return the processingFinished
     */
    public boolean isProcessingFinished() {
        return processingFinished;
    }

    /**
     * @param processingFinished
     *            the processingFinished to set
     */
    public void setProcessingFinished(boolean processingFinished) {
        this.processingFinished = processingFinished;
    }

    /**
     * @return the odIntentCallback
     */
    public ODIntentCallback getOdIntentCallback() {
        return odIntentCallback;
    }

    /**
     * @param odIntentCallback
     *            the odIntentCallback to set
     */
    public void setOdIntentCallback(ODIntentCallback odIntentCallback) {
        // Registering a callback turns callbacks on; setCallbackEnabled can switch them off again
        // without removing the callback.
        this.callbackEnabled = true;
        this.odIntentCallback = odIntentCallback;
    }

    /**
     * Sets the field directly without writing the success-intent extra, so a copy built from the
     * extras will not see it.
     */
    public ODIntent(String intentName, ODIntent successIntent) {
        this(intentName);
        this.successIntent = successIntent;
    }

    /**
     * @return the parameters
     */
    public FormattedParameters getParameters() {
        // A field set by setParameters wins; otherwise the PARAMS extra is cast, and the result is
        // null when that extra is absent.
        if (parameters == null && this.getExtras() != null) {
            return (FormattedParameters) this.getExtras().get(PARAMS);
        }
        return this.parameters;
    }

    /**
     * @param parameters            the parameters to set
     */
    public void setParameters(FormattedParameters parameters) {
        this.parameters = parameters;
        // If putExtra throws, the field is still set and the error is only logged.
        try{
        	this.putExtra(PARAMS, parameters);
        }catch(Exception ex){
        	Log.e("SET_PARAMETERS",String.valueOf(ex.getMessage()));
        }

    }

    /**
     * @return the object parameters
     */
    public Object[] getObjectParams() {
    	if(objectParams == null && this.getExtras() != null) {
    		return (Object[]) this.getExtras().get("_object_params");
    	}
    	return objectParams;
    }

    /**
     * @param objectParams 			the object parameters to set
     *
     */
    public void setObjectParams(Object[] objectParams) {
    	this.objectParams=objectParams;
    	try{
    		this.putExtra("_object_params", objectParams);
    	}catch(Exception ex){
    		Log.e("SET_OBJ_PARAMETERS",String.valueOf(ex.getMessage()));
    	}
    }

    public BaseJSON getPayLoad() {
        if (payLoad == null && this.getExtras() != null) {
            return (BaseJSON) this.getExtras().get("_payload");
        }
        return payLoad;
    }

    public void setPayLoad(BaseJSON payLoad) {
        this.payLoad = payLoad;
        // Unlike setParameters and setObjectParams, this setter does not catch a failure from
        // putExtra.
        this.putExtra("_payload", payLoad);
    }

    public static final String SUCCESS_INTENT = "success-intent";

    public ODIntent getSuccessIntent() {
    	// Checks the field first, then the stored action name, and returns null when neither is
    	// present.
    	return successIntent != null ? successIntent : hasExtra(SUCCESS_INTENT) ? new ODIntent(getStringExtra(SUCCESS_INTENT)) : null;
    }

    public void setSuccessIntent(ODIntent successIntent) {
    	this.successIntent = successIntent;
    	// successIntent must not be null, because getAction is called on it.
    	putExtra(SUCCESS_INTENT, this.successIntent.getAction());
    }

    public ODIntent getFailureIntent() {
    	return failureIntent;
    }

    public void setFailureIntent(ODIntent failureIntent) {
    	this.failureIntent = failureIntent;
    }

    public static final String TRIGGER_CODE = "trigger-code";

    public void setCallbackEnabled(boolean callbackEnabled) {
    	this.callbackEnabled = callbackEnabled;
    }

    /**
     * Default callback that ignores the payload.
     */
    class ODIntentCallbackDoNothing implements ODIntentCallback{

        public void asynCallback(BaseJSON payload) {
            // Callback done do nothing.

        }
    }


}
