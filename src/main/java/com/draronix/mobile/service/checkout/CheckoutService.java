/*
 * Sends the checkout steps to the server and turns each JSON reply into a transfer object. Each
 * request method follows one path: build a URL from getBaseURL(1, ...) plus an endpoint, fetch the
 * reply text through the IOHelper singleton, then map it with the shared ParserHelper mapper,
 * logging and wrapping any parse failure in a checked service exception. Submitting or confirming
 * an order, creating an account and adding a shipping address first invalidate the cart held by
 * the application object. Creating an account also stores the resulting login in StateHelper, and
 * a successful confirmation fires a Coremetrics order tag. The class keeps no state beyond its
 * single instance.
 */
package com.draronix.mobile.service.checkout;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.service.account.transfer.LoginJSON;
import com.draronix.mobile.service.account.transfer.ShippingListJSON;
import com.draronix.mobile.service.base.BaseService;
import com.draronix.mobile.service.checkout.transfer.AddShippingJSON;
import com.draronix.mobile.service.checkout.transfer.AddTenderJSON;
import com.draronix.mobile.service.checkout.transfer.CheckoutJSON;
import com.draronix.mobile.service.checkout.transfer.TenderListJSON;
import com.draronix.mobile.service.checkout.transfer.ValidateLoginJSON;
import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.util.CoremetricsService;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.service.util.UrlGen;
import com.draronix.mobile.ui.util.ODApplication;
import com.draronix.mobile.ui.Util.ParserHelper;
import com.draronix.mobile.ui.util.StateHelper;

import java.io.IOException;

/**
 * Singleton with a private constructor; callers reach it through getInstance, and no method reads
 * or writes instance fields, so calls share nothing except the helpers they use.
 */
public class CheckoutService extends BaseService {
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null and needs no
	 * locking.
	 */
	public static CheckoutService instance = new CheckoutService();
	
	// --------------------------------------------------------------------------------------
	private CheckoutService(){
		
	}
	// --------------------------------------------------------------------------------------
	public static CheckoutService getInstance(){
		return instance;
	}
	// --------------------------------------------------------------------------------------
	public CheckoutJSON submitOrder(Context context, String args) throws ODSystemException {
		((ODApplication) context.getApplicationContext()).invalidateCart();
		// The cart was invalidated just above, before any network call, so it is stale even if the
		// request or parse then fails; the cast requires the application context to be an
		// ODApplication, otherwise a ClassCastException is thrown. This placeholder is always
		// overwritten by the parse result or abandoned by the throw.
		CheckoutJSON jsonInfo = new CheckoutJSON();
		// Generate the url
		String url = getBaseURL(1, context.getResources()) + "submitOrder.do?mode=submit&" + args;
		// Get the data
		String data = IOHelper.getInstance().getData(context, url);
		// Pump it in
		try {
			// args is appended raw after "mode=submit&", so it must already be an encoded query
			// fragment with no leading ? or &; for example args "a=1&b=2" gives
			// ".../submitOrder.do?mode=submit&a=1&b=2". Only the parse sits in the try, so
			// failures from getData propagate as it throws them.
			jsonInfo = ParserHelper.getMapper().readValue(data, CheckoutJSON.class);
		} catch (Exception e) {
			// String.valueOf turns a null exception message into the text "null", so the log call
			// always gets a string.
			Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
			throw new ODSystemException(e.getMessage(), e);
		}
		return jsonInfo;
	}
	// --------------------------------------------------------------------------------------
	public CheckoutJSON confirmOrder(Context context, boolean acceptCard) throws ODSystemException {
				((ODApplication) context.getApplicationContext()).invalidateCart();
				// Unlike submitOrder, the query is assembled through UrlGen from fixed parameters
				// rather than a caller string, and it hits the same submitOrder.do endpoint with a
				// different mode.
				CheckoutJSON jsonInfo = new CheckoutJSON();
				// Generate the url
				UrlGen urlg = new UrlGen(getBaseURL(1, context.getResources()) + "submitOrder.do");
				urlg.addParam("mode", "confirm");
				// When acceptCard is false the parameter is left out entirely rather than sent as
				// "false".
				if (acceptCard) {
					urlg.addParam("acceptCard", "true");
				}
				// Get the data
				String data = IOHelper.getInstance().getData(context, urlg.toString());
				// Pump it in
				try {
					jsonInfo = ParserHelper.getMapper().readValue(data, CheckoutJSON.class);
				} catch (Exception e) {
					Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
					throw new ODSystemException(e.getMessage(), e);
				}
				
				// The analytics order tag fires only when the parsed reply reports success; a
				// failed confirmation returns the reply without tagging, and the caller must
				// inspect isSuccess itself.
				if (jsonInfo.isSuccess()) {
					// Coremetrics
					CoremetricsService.getInstance().fireOrderTag(context, jsonInfo);
				}
				return jsonInfo;
			}
	// --------------------------------------------------------------------------------------
	public TenderListJSON listTenders(Context context) throws ODSystemException, ODNetworkException {
		// Create a json Object
		TenderListJSON jsonInfo = new TenderListJSON();
		// generate the url
		String url = getBaseURL(1, context.getResources()) + "tenderList.do";
		// Get the JSON as a string
		String data = IOHelper.getInstance().getData(context, url);
		// Parse the json
		try {
			// An IOException from the parse becomes ODNetworkException and anything else
			// ODSystemException; the IOException clause must stay first, since Java rejects a
			// subclass catch placed after its superclass.
			jsonInfo = ParserHelper.getMapper().readValue(data, TenderListJSON.class);
		} catch (IOException e) {
			Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
			throw new ODNetworkException(e.getMessage(), e);
		} catch (Exception e) {
			Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
			throw new ODSystemException(e.getMessage(), e);
		}
		
		return jsonInfo;
	}
	// --------------------------------------------------------------------------------------
	public ShippingListJSON listShippings(Context context) throws ODSystemException, ODNetworkException {
		// Create a json Object
		ShippingListJSON jsonInfo = new ShippingListJSON();
		// generate the url
		String url = getBaseURL(1, context.getResources()) + "shippingList.do";
		// Get the JSON as a string
		String data = IOHelper.getInstance().getData(context, url);
		// Parse the json
		try {
			// Same parse and error split as listTenders: IOException maps to ODNetworkException,
			// every other exception to ODSystemException.
			jsonInfo = ParserHelper.getMapper().readValue(data, ShippingListJSON.class);
		} catch (IOException e) {
			Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
			throw new ODNetworkException(e.getMessage(), e);
		} catch (Exception e) {
			Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
			throw new ODSystemException(e.getMessage(), e);
		}
		
		return jsonInfo;
	}
	// --------------------------------------------------------------------------------------
	public AddTenderJSON addTender(Context context, String args) throws ODSystemException {
		// Adding a tender does not invalidate the cart, unlike the order and shipping calls; args
		// follows "?" directly, so it must be a complete encoded query string.
		AddTenderJSON jsonInfo = new AddTenderJSON();
		// Generate the url
		String url = getBaseURL(1, context.getResources()) + "addTender.do?" + args;
	// Get the data
		String data = IOHelper.getInstance().getData(context, url);
		// Pump it in
		try {
			jsonInfo = ParserHelper.getMapper().readValue(data, AddTenderJSON.class);
		} catch (Exception e) {
			Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
			throw new ODSystemException(e.getMessage(), e);
		}
		return jsonInfo;

	}
	// --------------------------------------------------------------------------------------
	public ValidateLoginJSON validateLoginName(Context context, String args) throws ODSystemException {
		// Create a json Object
		ValidateLoginJSON jsonInfo = new ValidateLoginJSON();
		// generate the url
		String url = getBaseURL(1, context.getResources()) + "validateLogin.do?" + args;
		// Get the JSON as a string
		String data = IOHelper.getInstance().getData(context, url);
		// Parse the json
		try {
			// Only checks a login name: the cart is left alone and nothing is stored, so the
			// caller reads isLoginNameAvailable from the result.
			jsonInfo = ParserHelper.getMapper().readValue(data, ValidateLoginJSON.class);
		} catch (Exception e) {
			Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
			throw new ODSystemException(e.getMessage(), e);
		}
		
		return jsonInfo;
	}
	// --------------------------------------------------------------------------------------
	public LoginJSON createAccount(Context context, String args) throws ODSystemException {
		((ODApplication) context.getApplicationContext()).invalidateCart();
		LoginJSON jsonInfo = new LoginJSON();
		// Generate the url
		String url = getBaseURL(1, context.getResources()) + "register.do?" + args;
		// Get the data
		String data = IOHelper.getInstance().getData(context, url);
		// Pump it in
		try {
			// A parse failure throws before the save below, so a previously stored login stays in
			// place when registration fails.
			jsonInfo = ParserHelper.getMapper().readValue(data, LoginJSON.class);
		} catch (Exception e) {
			Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
			throw new ODSystemException(e.getMessage(), e);
		}
		// save it for later....
		StateHelper.getInstance().setLoginJSON(context, jsonInfo);
		// Reached only after a successful parse, so StateHelper holds this reply exactly when the
		// call returns normally.
		return jsonInfo;
	}
	// --------------------------------------------------------------------------------------
	public AddShippingJSON addShipping(Context context, String args) throws ODSystemException {
		((ODApplication) context.getApplicationContext()).invalidateCart();
		AddShippingJSON jsonInfo = new AddShippingJSON();
		// Generate the url
		String url = getBaseURL(1, context.getResources()) + "addShipping.do?" + args;
	// Get the data
		String data = IOHelper.getInstance().getData(context, url);
		// Pump it in
		try {
			// Invalidates the cart like submitOrder but returns the AddShippingJSON as parsed,
			// without storing it or firing analytics.
			jsonInfo = ParserHelper.getMapper().readValue(data, AddShippingJSON.class);
		} catch (Exception e) {
			Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
			throw new ODSystemException(e.getMessage(), e);
		}
		return jsonInfo;

	}
}
