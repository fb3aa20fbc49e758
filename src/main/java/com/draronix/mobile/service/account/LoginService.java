/*
 * A singleton service that calls four server endpoints (login, logout, initApp and postalLogin)
 * under the base URL from getBaseURL(1, resources). Every method takes the same path: it builds
 * the request URL with UrlGen, fetches the reply text through IOHelper, and parses it into a
 * LoginJSON with the shared ParserHelper mapper. It then stores that object through StateHelper
 * and returns it. A parse failure is logged and rethrown as ODSystemException before the cache
 * step, so a failed call leaves the cached login state as it was.
 */
package com.draronix.mobile.service.account;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.draronix.mobile.service.account.transfer.LoginJSON;
import com.draronix.mobile.service.base.BaseService;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.service.util.UrlGen;
import com.draronix.mobile.ui.Util.ParserHelper;
import com.draronix.mobile.ui.util.StateHelper;

public class LoginService extends BaseService {

	/**
	 * Created eagerly when the class loads; with the constructor private, getInstance is the only
	 * way to reach it.
	 */
	private static LoginService	instance	= new LoginService();

	/**
	 * Get a unique instance of the login service
	 * 
	 * @return an instance of login service
	 */
	public static LoginService getInstance() {
		return instance;
	}

	private LoginService() {
	}

	/**
	 * Login using user name and password.
	 * 
	 * @param context
	 * @param userName Login user name
	 * @param password Login password
	 * @return LoginJSON
	 * @throws ODSystemException
	 */
	public LoginJSON login(Context context, String userName, String password) throws ODSystemException {
		UrlGen urlg = new UrlGen(
				getBaseURL(1, context.getResources()) + "login.do");
		// The credentials become request parameters of the generated URL rather than a request
		// body.
		urlg.addParam("loginName", userName);
		urlg.addParam("password", password);

		LoginJSON jsonInfo = new LoginJSON();
		String jsonData = IOHelper.getInstance().getData(context, urlg.toString());
		try {
			jsonInfo = ParserHelper.getMapper().readValue(jsonData, LoginJSON.class);
		} catch (Exception e) {
			// String.valueOf turns a null exception message into the text "null", so the log call
			// always gets a non-null message.
			Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
			throw new ODSystemException(e.getMessage(), e);
		}
		// update local cache
		StateHelper.getInstance().setLoginJSON(context, jsonInfo);

		return jsonInfo;
	}

	/**
	 * Logout
	 * 
	 * @param context
	 * @return LoginJSON
	 * @throws ODSystemException
	 */
	public LoginJSON logout(Context context) throws ODSystemException {
		// Logout sends no parameters, but its reply still replaces the cached LoginJSON just as a
		// login does.
		UrlGen urlg = new UrlGen(
				getBaseURL(1, context.getResources()) + "logout.do");

		LoginJSON jsonInfo = new LoginJSON();
		String jsonData = IOHelper.getInstance().getData(context, urlg.toString());
		try {
			jsonInfo = ParserHelper.getMapper().readValue(jsonData, LoginJSON.class);
		} catch (Exception e) {
			Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
			throw new ODSystemException(e.getMessage(), e);
		}

		// update local cache
		StateHelper.getInstance().setLoginJSON(context, jsonInfo);

		return jsonInfo;
	}

	/**
	 * App Init
	 * 
	 * @param context
	 * @param curLoc
	 * @param lastZip
	 * @return LoginJSON
	 * @throws ODSystemException
	 */
	public LoginJSON appInit(Context context, Location curLoc, String lastZip) throws ODSystemException {
		UrlGen urlg = new UrlGen(
				getBaseURL(1, context.getResources()) + "initApp.do");
		// Location is optional: with a null curLoc, the request carries only the postal code
		// parameter.
		if (curLoc != null) {
			urlg.addParam("latitude", curLoc.getLatitude() + "");
			urlg.addParam("longitude", curLoc.getLongitude() + "");
		}
		// Added whether or not a location was given, so the server can fall back on the last known
		// postal code.
		urlg.addParam("postalCode", lastZip);

		LoginJSON jsonInfo = new LoginJSON();
		String jsonData = IOHelper.getInstance().getData(context, urlg.toString());
		try {
			jsonInfo = ParserHelper.getMapper().readValue(jsonData, LoginJSON.class);
		} catch (Exception e) {
			Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
			throw new ODSystemException(e.getMessage(), e);
		}

		// update local cache
		StateHelper.getInstance().setLoginJSON(context, jsonInfo);

		return jsonInfo;
	}

	/**
	 * Postal Login
	 * 
	 * @param context
	 * @param curLoc
	 * @param lastZip
	 * @return LoginJSON
	 * @throws ODSystemException
	 */
	public LoginJSON postalLogin(Context context, Location curLoc, String lastZip) throws ODSystemException {
		UrlGen urlg = new UrlGen(
				getBaseURL(1, context.getResources()) + "postalLogin.do");
		// Same location handling as appInit; only the endpoint and the postal parameter name
		// differ.
		if (curLoc != null) {
			urlg.addParam("latitude", curLoc.getLatitude() + "");
			urlg.addParam("longitude", curLoc.getLongitude() + "");
		}
		// This endpoint expects "loginPostalCode", whereas appInit sends the same value as
		// "postalCode".
		urlg.addParam("loginPostalCode", lastZip);

		LoginJSON jsonInfo = new LoginJSON();
		String jsonData = IOHelper.getInstance().getData(context, urlg.toString());
		try {
			jsonInfo = ParserHelper.getMapper().readValue(jsonData, LoginJSON.class);
		} catch (Exception e) {
			Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
			throw new ODSystemException(e.getMessage(), e);
		}

		// update local cache
		StateHelper.getInstance().setLoginJSON(context, jsonInfo);

		return jsonInfo;
	}

}
