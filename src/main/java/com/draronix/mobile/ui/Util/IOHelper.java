/*
 * Holds one process-wide Apache HTTP client and runs GET requests through it, returning JSON
 * bodies together with the cookies the client holds. getInstance builds the pooled client on its
 * first call. getData restores cookies saved through StateHelper into an empty cookie store, times
 * the request via FirebasePerfHttpClient, saves persistent cookies back, and wraps the parsed body
 * with a cookie list. Cookies are kept as Jackson-serialized ODCookie JSON under keys like
 * "cookie:<name>", and cookie-store access synchronizes on the single instance.
 */
package com.draronix.mobile.ui.Util;

import android.content.res.Resources;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.draronix.mobile.service.util.ODCookie;
import com.draronix.mobile.ui.util.StateHelper;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpMessage;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.MappingJsonFactory;
import org.json.JSONArray;
import org.json.JSONObject;

public class IOHelper {
	/**
	 * Chooses which HTTPS socket factory getClient registers; while false, the server factory is
	 * used and sslSocketFactoryLocal is never called.
	 */
	private static final boolean IS_LOCAL_SSL = false;
	/**
	 * Created eagerly, but its client stays null until the first getInstance call.
	 */
	private static IOHelper instance = new IOHelper();
	private DefaultHttpClient httpClient;
	private Resources resources;

	/**
	 * Key prefixes in StateHelper storage: a cookie named "sid" is saved as "cookie:sid", and
	 * deleteCookie also removes keys beginning "cvalue:sid".
	 */
	private static final String COOKIE = "cookie:";
	private static final String CVALUE = "cvalue:";
	
	/**
	 * Parses to 1, so setupBetaServerAccess adds no cookie while this value is kept.
	 */
	private int ISPRODUCTION = new Integer("1").intValue();
	/**
	 * Caps both total pooled connections and connections per route in getClient.
	 */
	private static final int NUM_CONNECTIONS = 10;
	/**
	 * Timeouts in milliseconds: the 3000 connect limit applies everywhere, 5000 is the read limit
	 * for getExternalData only, and 20000 is the client-wide read limit.
	 */
	private static final int TIMEOUT_CONNECTION = 3000;
	private static final int EXTERNAL_IMEOUT_SOCKET = 5000;
	private static final int TIMEOUT_SOCKET = 20000;

	/**
	 * Factory Method for instance of this singleton object.
	 * @return IOHelper instance of this singleton object.
	 */
	public static synchronized IOHelper getInstance(Resources newResources) {
		// The client is built only once, so later calls with other Resources keep the first client
		// and its cookie store; only the resources field is replaced.
		if(instance.httpClient == null) {
			instance.httpClient = instance.getClient(newResources);
		}
		instance.resources = newResources;

		
		return instance;
	}

	public HttpClient getHttpClient() {
		return instance.httpClient;
	}
	
	/**
	 * Example: appName "shop" and version "1.0" give "application/vnd.shop+json; version=1.0".
	 */
	private String getHTTPAcceptHeader(String appName, String versionNumber) {
		return "application/vnd." + appName + "+json; version=" + versionNumber;
	}
	

	private  SSLSocketFactory sslSocketFactoryServer() {
		SSLSocketFactory sSLSocketFactory;
		// Takes the library's default factory and sets the browser-compatible hostname verifier on
		// it.
		sSLSocketFactory = SSLSocketFactory.getSocketFactory();
		sSLSocketFactory
				.setHostnameVerifier(sSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

		return sSLSocketFactory;
	}

	private SSLSocketFactory sslSocketFactoryLocal() {
		SSLSocketFactory sSLSocketFactory = null;
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore
					.getDefaultType());
			// Loading with a null stream initializes an empty key store, which is then handed to
			// MySSLSocketFactory.
			trustStore.load(null, null);
			sSLSocketFactory = new MySSLSocketFactory(trustStore);
		} catch (KeyStoreException e) {
			Log.e("IOHelper", String.valueOf(e.getMessage()));
		} catch (NoSuchAlgorithmException e) {
			Log.e("IOHelper", String.valueOf(e.getMessage()));
		} catch (CertificateException e) {
			Log.e("IOHelper", String.valueOf(e.getMessage()));
		} catch (IOException e) {
			Log.e("IOHelper", String.valueOf(e.getMessage()));
		} catch (KeyManagementException e) {
			Log.e("IOHelper", String.valueOf(e.getMessage()));
		} catch (UnrecoverableKeyException e) {
			Log.e("", String.valueOf(e.getMessage()));
		}
		sSLSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

		return sSLSocketFactory;
	}

	private DefaultHttpClient getClient(Resources res) {
        HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "utf-8");
		params.setBooleanParameter("http.protocol.expect-continue", false);
		
		// These become defaults for every request on this client; getExternalData overrides the
		// read timeout per request.
		params.setIntParameter("http.socket.timeout", TIMEOUT_SOCKET).setIntParameter("http.connection.timeout", TIMEOUT_CONNECTION);
		
		// Ten connections per route and ten in total, so at most ten requests use this client at
		// once and further ones wait for a free connection.
		ConnPerRouteBean connPerRoute =new ConnPerRouteBean(NUM_CONNECTIONS);
		ConnManagerParams.setMaxConnectionsPerRoute(params, connPerRoute);
		ConnManagerParams.setMaxTotalConnections(params, NUM_CONNECTIONS);
		
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		if(IS_LOCAL_SSL){
		SSLSocketFactory myFactory = this.sslSocketFactoryLocal();
		schemeRegistry.register(new Scheme("https", myFactory, 443));
		} else {
			schemeRegistry.register(new Scheme("https", sslSocketFactoryServer(), 443));
			
			
		}
		// A thread-safe pooling manager lets the one shared client serve concurrent calls.
		ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(
				params, schemeRegistry);

		DefaultHttpClient client = new DefaultHttpClient(cm, params);

		return client;
	}

	/**
	 * Persist this cookie in the application state as JSON.
	 * 
	 * @param newCookie
	 */
	private void storeCookie(ReactApplicationContext reactContext, Cookie newCookie) {
		// Stays "" unless serialization succeeds; on any exception nothing is written and the
		// error is only logged.
		String json = "";
		try {
			StringWriter sw = new StringWriter();
			
			org.codehaus.jackson.map.ObjectMapper mapper=new org.codehaus.jackson.map.ObjectMapper();
			JsonGenerator jsonGenerator = new MappingJsonFactory().createJsonGenerator(sw);
			// The Apache cookie is wrapped in ODCookie so Jackson serializes that bean rather than
			// the library's cookie class.
			ODCookie odCookie = new ODCookie(newCookie);			
			mapper.writeValue (jsonGenerator, odCookie);

			sw.close();
			json = sw.getBuffer().toString();

			// With an empty part number the key is exactly "cookie:" plus the cookie name, so each
			// name maps to one key.
			writeCookieData(reactContext, COOKIE, newCookie.getName(), "", json);
		} catch (Exception e) {
			Log.e("IOHelper",
					"Exception serializing to JSON Data:" + e.getMessage());
		}
	}

	/**
	 * Read the persisted cookie stored under the given key. If it cannot be
	 * parsed, the stored entries are deleted and an empty cookie is returned.
	 * 
	 * @param key
	 */
	private ODCookie readCookie(ReactApplicationContext reactContext, Map<String,?> all, String key) {
		ODCookie odCookie = null;
		// Gives "" when no key matches, and that string is still handed to the parser.
		String value = readCookieData(all, COOKIE, key, "");
		try {
			// The project ObjectMapper from ParserHelper ignores unknown properties, so extra
			// fields in stored JSON do not fail the read.
			ObjectMapper mapper = ParserHelper.getMapper();
			odCookie = (ODCookie) mapper.readValue(value, ODCookie.class);
			
		} catch (Exception e) {
			// Any parse failure yields a fresh ODCookie and removes the stored entries, so a
			// corrupt entry is not read again on later loads.
			odCookie = new ODCookie();
			deleteCookie(reactContext, all, key);
			Log.e("IOHelper", "Exception deserializing from JSON:" + e.getMessage());
		}
		return odCookie;
	}
	
	private String readCookieData(Map<String,?> all, String COOKIE, String cookieFilter, String partNumber) {
		String value = "";
		try {
			for (String key : all.keySet()) {
				// Example: with prefix "cookie:", filter "sid" and part "2", only key
				// "cookie:sid_2" matches; with an empty part, only "cookie:sid". The first match
				// ends the loop, and a null stored value gives "".
				if (key.indexOf(COOKIE) == 0) {
					String keyName = key.substring(COOKIE.length());
					String currentFileId = (cookieFilter + (partNumber.length() > 0?"_":"") + partNumber);
					if (currentFileId.equals(keyName)) {
						value = (all.get(key) != null)? all.get(key).toString():"";
						break;
					}
				}
			}
		} catch (Exception e) {
			// Any exception while scanning is logged and the value found so far, normally "", is
			// returned.
			Log.e("readCookieData", String.valueOf(e.getMessage()));
		}
		return value;
	}
	
	private void writeCookieData(ReactApplicationContext reactContext, String COOKIE, String cookieFilter, String partNumber, String value) {
		if(value!=null) {
			try {
				
				// Builds the key exactly as readCookieData matches it; a null value writes nothing
				// and save failures are only logged.
				StateHelper.getInstance().save(reactContext, COOKIE + cookieFilter + (partNumber.length() > 0?"_":"") + partNumber, value);
	
			} catch (Exception e) {
				Log.e("writeCookieData", String.valueOf(e.getMessage()));
			}
		}
	}
	
	/**
	 * Fetch the response body from the specified URL with a plain GET.
	 * Errors are logged and an empty string is returned.
	 * 
	 * @param url Must be properly formatted.
	 * @return String The response body, or an empty string on failure.
	 */
	public String getExternalData(ReactApplicationContext reactContext, String url) throws ODSystemException {
		String result = "";
		try {
			
			
			HttpGet method=new HttpGet(url);
			// Per-request parameters replace the client's 20000 ms read timeout with 5000 ms for
			// this call only; unlike getData, no Accept header is added and no cookies are
			// restored or saved.
			method.getParams().setParameter("http.socket.timeout", EXTERNAL_IMEOUT_SOCKET);
			method.getParams().setParameter("http.connection.timeout", TIMEOUT_CONNECTION);
			ResponseHandler<String> responseHandler = new BasicResponseHandler();

			
			// BasicResponseHandler returns the body for 2xx responses and otherwise throws
			// HttpResponseException, a ClientProtocolException, so a non-2xx status is logged
			// below and "" is returned.
			String txt = FirebasePerfHttpClient.execute(httpClient, method, responseHandler);
			
			result = txt;
		} catch (ClientProtocolException cpe) {
			Log.e("IOHelper",
					"HTTP server did not respond properly:" + cpe.getMessage() + ":" + url);
		
		} catch (Exception e) {
			Log.e("IOHelper",
					"Exception Executing HTTP GET:" + e.getMessage() + ":" + url);
		
		}
		return result;
	}

	/**
	 * Fetch the specified JSON data from the specified URL with a GET request
	 * carrying the API accept header.
	 * 
	 * @param url Must be properly formatted.
	 * @return JSONObject The cookies and the parsed response.
	 * @throws ODSystemException For all system and technical errors.
	 */
	public JSONObject getDataByGet(ReactApplicationContext reactContext, String url) throws ODSystemException {
			HttpGet method = new HttpGet(url);
			// Adds the versioned Accept header and passes doRetry false, so cookies are restored
			// before and saved after the request.
			addHeaders(method);
			return getData(reactContext, url, false, method);
	}

	/**
	 * Execute the given request and return the cookies together with the
	 * parsed JSON response. Unless doRetry is set, persisted cookies are
	 * loaded before the request and stored after it.
	 * 
	 * @param url Must be properly formatted.
	 * @return JSONObject The cookies and the parsed response.
	 * @throws ODSystemException For all system and technical errors.
	 */
	public JSONObject getData(ReactApplicationContext reactContext, String url, boolean doRetry, HttpUriRequest method) throws ODSystemException {
		String result = "";
		JSONArray cookies = new JSONArray();
		try {
			

			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			
			// Loaded once per call; the same map feeds the cookie restore, storeCookies and
			// deleteCookie.
			Map<String,?> all = StateHelper.getInstance().loadAll(reactContext);
			
			// Restore persisted cookies when the cookie store is empty
			if(!doRetry){
				synchronized (this) {
					// Restores only into an empty store, so cookies already in memory are never
					// replaced by saved copies; the lock matches storeCookies and deleteCookie,
					// which synchronize on this same instance.
					if(httpClient.getCookieStore().getCookies().size() == 0){
						for (String key : all.keySet()) {
							if(key.indexOf(COOKIE)==0) {
								String keyName = (String) key.substring(COOKIE.length());			
								 ODCookie odCookie= readCookie(reactContext, all, keyName);
								 Cookie cookie = odCookie.createCookie();
								 // Cookies rebuilt with an empty name are not added.
								 if(!"".equals(cookie.getName())){
									 	
									 	httpClient.getCookieStore().addCookie(cookie);
									 	Log.d(" Listing Cookie", keyName + "=" + all.get(key).toString());
								 }

								 
							}
						}
					}
				}
			}			
			
			// Runs before every request and adds a cookie only when ISPRODUCTION is not 1.
			setupBetaServerAccess(httpClient);

			
			String txt = FirebasePerfHttpClient.execute(httpClient, method, responseHandler);
			
			Log.d("Request URL: ", url);
			
			Log.d("OD", txt);
			
			// A 2xx response with an empty body is reported as a network error; it is thrown
			// inside the try and rethrown unchanged by its own catch below.
			if(txt == null || txt.length() == 0) {
				throw new ODNetworkException("Proxy requires authorization");  
			}
			// Cookies are saved only after a non-empty body arrives, so a failed request persists
			// nothing.
			if(!doRetry){
				storeCookies(reactContext, all);
			}
			result = txt;

			JSONObject resultJsonObj = new JSONObject();

			if(!doRetry){
				synchronized (this) {				
				    if (httpClient.getCookieStore().getCookies().size() > 0) {				       
				        for (Cookie cookie : httpClient.getCookieStore().getCookies()) {
				            Log.e("OD", cookie.getName());
				            // Each entry reads like "sid=abc; path=/; expires=<date>;", where the
				            // date is Date.toString() or "null" for a cookie with no expiry.
				            cookies.put(cookie.getName() + "=" + cookie.getValue() + "; path=" + cookie.getPath() + "; expires=" + cookie.getExpiryDate() + ";" );
				        }
				    }else {
					    Log.d("OD", "No cookies");
				    }
	
				}
			}
			
			// A body that is not a JSON object throws JSONException here, which reaches the last
			// catch and becomes ODSystemException.
			JSONObject jsonObject = new JSONObject(result);
			
			// Result shape is {"cookies": [...], "response": {...}}; with doRetry true the cookie
			// array stays empty.
			resultJsonObj.put("cookies", cookies);
		    resultJsonObj.put("response", jsonObject);
		    return resultJsonObj;
		
		} catch (ClientProtocolException cpe) {
			Log.e("IOHelper",
					"ClientProtocolException:" + cpe.getMessage() + ":" + url);
			throw new ODSystemException(cpe.getMessage(), cpe);
		} catch (UnknownHostException uhe) {
			Log.e("IOHelper",
					"Network error:" + uhe.getMessage() + ":" + url);
			throw new ODNetworkException("Network error.", uhe);
		} catch (IOException ioe) {
			Log.e("IOHelper",
					"IOException Getting JSON Data:" + ioe.getMessage() + ":" + url);
			throw new ODNetworkException(ioe.getMessage(), ioe);
		} catch (ODNetworkException one) {
			Log.e("IOHelper",
					"Exception Getting JSON Data:" + one.getMessage() + ":" + url);
			// Rethrown as is, so the generic catch below does not wrap it in a new
			// ODSystemException.
			throw one;
		} catch (Exception e) {
			Log.e("IOHelper",
					"Exception Getting JSON Data:" + e.getMessage() + ":" + url);
			throw new ODSystemException(e.getMessage(), e);
		}		
	}
	
	public void setupBetaServerAccess(DefaultHttpClient client) {
		
		// Example: with ISPRODUCTION at 2, each call adds a "betaAccessCookie" valued "1" that
		// expires one year from now.
		if(ISPRODUCTION!=1) {
			ODCookie cookie = new ODCookie(); 
			
			cookie.setDomain("beta.store.example/");
			cookie.setPath("/");
			cookie.setName("betaAccessCookie");
			cookie.setValue("1");
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.YEAR, 1);
			cookie.setExpiryDate(calendar.getTime());
			client.getCookieStore().addCookie(cookie.createCookie());
			

		}
				
	}

	public void addHeaders(HttpMessage method) {
			// Uses addHeader, so calling this twice on one request sends two Accept headers.
			method.addHeader("Accept", getHTTPAcceptHeader("@CLIENTID@","1.0.4"));
	}

	public synchronized void storeCookies(ReactApplicationContext reactContext, Map<String,?> all) {
		try {
			
			// Copied before iterating; a concurrent change during the copy raises
			// ConcurrentModificationException, which is logged and ends saving for this call.
			List<Cookie> cookieList = httpClient.getCookieStore().getCookies();
			List<Cookie> tempCookieList = new ArrayList<Cookie>();
			tempCookieList.addAll(cookieList);
			for (Cookie cookie : tempCookieList) {
			
				// Only cookies with an expiry date are persisted, so session cookies live in
				// memory only; expired ones are removed from state by name instead of being saved.
				if (cookie.isPersistent()) {
					
					Calendar now = Calendar.getInstance();
					if (cookie.isExpired(now.getTime())) {
						
						deleteCookie(reactContext, all, cookie.getName());
						
					} else {
						
						storeCookie(reactContext, cookie);
					}
				}
			}

		} catch (ConcurrentModificationException cme) {
			Log.e("IOHelper", "ConcurrentModificationException storing cookies:" + cme.getMessage());
		}
	}
	
	/**
	 * Removes every snapshot key starting with "cvalue:" + id, and the key "cookie:" + id. Because
	 * the cvalue test is a prefix match, id "sid" also removes "cvalue:sid2".
	 */
	private synchronized void deleteCookie(ReactApplicationContext reactContext, Map<String,?> all, String fileId) {
		// Only keys in the passed map are checked, so entries saved after that map was loaded are
		// not removed here.
		for (String key : all.keySet()) {
			if(key.indexOf(CVALUE + fileId) == 0) {
				StateHelper.getInstance().delete(reactContext, key);
			}
		
		}
		for (String key : all.keySet()) {
			if(key.equals(COOKIE + fileId)) {
				StateHelper.getInstance().delete(reactContext, key);
			}
		}

	}

	public synchronized void deleteCookies(ReactApplicationContext reactContext) {
		// Clears the in-memory cookie store, then calls deleteAll on StateHelper rather than
		// deleting cookie keys one by one.
		httpClient.getCookieStore().clear();
		StateHelper.getInstance().deleteAll(reactContext);
		
	}
	
	
}
