package com.draronix.mobile.ui.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.draronix.mobile.service.account.transfer.LoginJSON;
import com.draronix.mobile.service.base.BaseJSON;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.ui.consumable.InkTonerSavedPrinterList;
import com.draronix.mobile.ui.consumable.InkTonerSavedPrinterModifyInfo;
import com.draronix.mobile.ui.Util.ParserHelper;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Hashtable;
import java.util.Map;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.MappingJsonFactory;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Saves, retrieves and updates persistent state
 */
public class StateHelper {
	
	private static final String PREF_FILE = "draronix";
	private static final String POSTAL_CODE = "postalCode";
	public static final String LOGIN_NAME = "loginName";
	public static final String LOGIN_DATA = "loginData";
	public static final String USER_PRINTER_DATA = "userPrinterData";
	public static final String WLR_USERNAME = "wlrUserName";
	public static final String WLR_PASSWORD = "wlrPassword";
	public static final String WLR_NUMBER = "wlrnumber";
	

	/**
	 * The instance is created eagerly, so every caller shares one in-memory loginJSON for the life
	 * of the process.
	 */
	private static StateHelper instance = new StateHelper();
	
	/**
	 * This starts as a fresh LoginJSON rather than null, so getLoginJSON(Context) can call
	 * isSuccess() before anything is loaded.
	 */
	private LoginJSON loginJSON = new LoginJSON();
	
	// Hide constructor
	private StateHelper() {	};
	
	public static StateHelper getInstance() {
		return instance;
	}
	
	/**
	 * Writes with commit(), so the value is on disk before this returns. Every method opens the
	 * same PREF_FILE in private mode (0).
	 */
	public void save(Context context, String key, String value) {
		SharedPreferences.Editor e = context.getSharedPreferences(PREF_FILE, 0).edit();
		e.putString(key, value);
		e.commit();
	}
	
	public String load(Context context, String key, String defValue) {
		SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, 0);
		return preferences.getString(key, defValue);
	}

	/**
	 * Get a pairs of key/values stored in shared preferences.
	 * @param context
	 */
	public Hashtable<String, String> loadAll(Context context) {
		// Each value is stored through toString(), so non-string preferences come back as text,
		// e.g. an int 5 becomes "5".
		Hashtable<String, String> settings = new Hashtable<String, String>();
		Map<String, ?> temp = context
				.getSharedPreferences(PREF_FILE, 0).getAll();
		
		for (String key : temp.keySet()) {
			settings.put(key, temp.get(key).toString());
		}
		
		return settings;
	}

	/**
	 * Delete a specific persistent setting
	 * @param context
	 * @param key
	 */
	public void delete(Context context, String key) {
		SharedPreferences.Editor e = context.getSharedPreferences(PREF_FILE, 0).edit();
		e.remove(key);
		e.commit();
	}
	
	/**
	 * Delete all persistent state
	 * @param context
	 */
	public void deleteAll(Context context) {
		SharedPreferences.Editor e = context.getSharedPreferences(PREF_FILE, 0).edit();
		e.clear();
		e.commit();
	}
	
	/**
	 * Transient values live only in the application object's map and are gone when the process
	 * ends. The context's application must be an ODApplication, or the cast throws
	 * ClassCastException.
	 */
	public void saveTransient(Context context, String key, String value) {
		ODApplication application = (ODApplication)context.getApplicationContext();
		application.getParams_2().put(key, value);
	}
	
	/**
	 * Returns whether the key existed before removal.
	 */
	public boolean deleteTransient(Context context, String key) {
		boolean keyFound = false;
		ODApplication application = (ODApplication)context.getApplicationContext();
		keyFound = application.getParams_2().containsKey(key);
		if (keyFound) {
			application.getParams_2().remove(key);
		}
		return keyFound;
	}
	
	public String loadTransient(Context context, String key, String defValue) {

		String value;
		boolean keyFound = false;
		ODApplication application = (ODApplication)context.getApplicationContext();
		keyFound = application.getParams_2().containsKey(key);
		if (keyFound) {
			// The stored value is cast to String, so a non-String value under the key throws
			// ClassCastException.
			value = (String)application.getParams_2().get(key);
		} else {
			value = defValue;
		}
		
		return value;

	}
	
	/**
	 * Returns the first Google account name, or "" when there is none or the lookup throws.
	 */
	public String getDefaultEmail(Context context) {
		try
		{
			AccountManager accountManager = AccountManager.get(context); 
			Account account = getDefaultAccount(accountManager);
			if (account != null)
				return account.name;
		}
		catch (Exception e)
		{
			
		}
		
		return "";
	}
	public static Account getDefaultAccount(AccountManager accountManager) {
		// Only "com.google" accounts are considered, and the first one returned counts as the
		// default.
		Account[] accounts = accountManager.getAccountsByType("com.google");
		if (accounts.length >0)
			return accounts[0];
		return null;
	}

	/**
	 * Get the client's current state, as returned from the last authentication operation.
	 * @return this is {@link LoginJSON} that was returned from the last, successful authentication.
	 */
	public LoginJSON getLoginJSON() {
		return loginJSON;
	}
	
	/**
	 * Get the client's current state, as returned from the last authentication operation.
	 * If no successful state is held in memory, the persisted login data is parsed instead.
	 * @return this is {@link LoginJSON} that was returned from the last, successful authentication.
	 */
	public LoginJSON getLoginJSON(Context context) {
		// The persisted copy is parsed only while the in-memory state is unsuccessful. A parse
		// failure is swallowed and the current object is returned unchanged. A parsed object
		// replaces it even if that object is itself unsuccessful.
		if (!loginJSON.isSuccess()) {
			String loginData = load(context, LOGIN_DATA, "");
			if (loginData.length() > 0) {
				try {
					// If the json string has data then parse it
					loginJSON = string2Json(loginData, LoginJSON.class);
				} catch (Exception e) {
				}
			}
		}
		return loginJSON;
	}
	
	/**
	 * Add a printer to the state
	 * @param context The application context
	 * @param userPrinter
	 */
	public void addUserPrinter(Context context, InkTonerSavedPrinterModifyInfo userPrinter) {
		// Read-modify-write of the whole list: the stored JSON is parsed, changed and rewritten in
		// full under USER_PRINTER_DATA.
		InkTonerSavedPrinterList userPrinterList = getUserPrinters(context);
		userPrinterList.addPrinter(userPrinter);
		String data = json2String(userPrinterList);
		save(context, USER_PRINTER_DATA, data);
	}
	
	/**
	 * Delete a printer from the persistent state
	 * @param context The application context
	 * @param userPrinter
	 */
	public void deleteUserPrinter(Context context, InkTonerSavedPrinterModifyInfo userPrinter) {
		InkTonerSavedPrinterList userPrinterList = getUserPrinters(context);
		userPrinterList.deletePrinter(userPrinter);
		String data = json2String(userPrinterList);
		save(context, USER_PRINTER_DATA, data);
	}
	
	/**
	 * Update a user defined printer in the persistent state.
	 * @param context
	 * @param userPrinter
	 */
	public void updateUserPrinter(Context context, InkTonerSavedPrinterModifyInfo userPrinter) {
		InkTonerSavedPrinterList userPrinterList = getUserPrinters(context);
		userPrinterList.updatePrinter(userPrinter);
		String data = json2String(userPrinterList);
		save(context, USER_PRINTER_DATA, data);
	}
	
	/**
	 * Get the list of user defined printers (if any)
	 * @param context
	 * @return the list of printers.  If no printers have been defined, this method will return 
	 * an empty list (not null)
	 */
	public InkTonerSavedPrinterList getUserPrinters(Context context) {
		String printers = StateHelper.getInstance().load(context, StateHelper.USER_PRINTER_DATA, "");
		// An empty stored string means no printers. After a parse failure the stored value is
		// reset to "", so the broken data is not parsed again.
		if (printers.length() > 0) {
			try {
				return string2Json(printers, InkTonerSavedPrinterList.class);
			} catch (Exception e) {
				Log.e(DebugHelper.getClassMethod(), String.valueOf(e.getMessage()));
				// The data couldn't be parsed, so reset it to a default empty string
				StateHelper.getInstance().save(context, StateHelper.USER_PRINTER_DATA, "");
			}
		}
		
		return new InkTonerSavedPrinterList();
	}
	
	/**
	 * Update the client's current state, as returned from the last authentication operation,
	 * and persist it.
	 * @param context the context used to access the shared preferences.
	 * @param newLoginJSON this is the {@link LoginJSON} after a new, successful authentication.
	 */
	public void setLoginJSON(Context context, LoginJSON newLoginJSON) {
		// Memory is updated before persisting. If serialization fails, "" is stored, which
		// getLoginJSON(Context) treats as no persisted data.
		loginJSON = newLoginJSON;
		save(context, LOGIN_DATA, json2String(loginJSON));
	}
	
	/**
	 * Returns "" when serialization throws IOException, never null.
	 */
	private String json2String(BaseJSON jsonInfo) {
		String jsonString = "";
		try {
			StringWriter sw = new StringWriter();
			ObjectMapper m = new ObjectMapper();
			MappingJsonFactory f = new MappingJsonFactory();
			JsonGenerator g = f.createJsonGenerator(sw);
			m.writeValue(g, jsonInfo);
			sw.close();
			StringBuffer b = sw.getBuffer();
			jsonString = b.toString();
		}
		catch (IOException ex) {
			Log.e(DebugHelper.getClassMethod(), String.valueOf(ex.getMessage()));
		}
		return jsonString;
	}
	
	private<T> T string2Json(String value, Class<T> type) throws Exception {
		// Logs and rethrows, leaving the fallback to the caller.
		try {
			return ParserHelper.getMapper().readValue(value, type);
		}
		catch (Exception e) {
			Log.e(DebugHelper.getClassMethod(), "Cannot deserialize: " + value + "; " + e.getMessage());
			throw e; 
		}
	}
	
	public void storeInvLoc(Context context, String invLoc) {
		// Reads only the in-memory state and does not load the persisted copy first.
		LoginJSON res = getLoginJSON();
		if (res != null) {
			res.setInvLoc(invLoc);
			setLoginJSON(context, res);
		}
	}
	
	public String getPostalCode(Context  context) {
		String zip = "";
		
		// Prefer the stored zip code, otherwise fall back to the one from the login data
		String enteredZipCode = StateHelper.getInstance().load(context, POSTAL_CODE, "");
		// A whitespace-only saved code counts as absent. The login postal code is used instead,
		// and "" when both are blank.
		if (enteredZipCode != null && enteredZipCode.trim().length() > 0) {
			zip = enteredZipCode;
		} else {
			LoginJSON loginJSON = StateHelper.getInstance().getLoginJSON();
			if (loginJSON != null && loginJSON.getPostalCode() != null && loginJSON.getPostalCode().trim().length() > 0) {
				zip = loginJSON.getPostalCode();
			}
		}
		return zip;
	}
	
	public void setPostalCode(Context context, String postalCode) {
		// Null or blank codes are ignored rather than stored, so this can never clear a saved
		// postal code.
		if (postalCode != null && postalCode.trim().length() > 0) {
			save(context, POSTAL_CODE, postalCode);
		}
	}
}
