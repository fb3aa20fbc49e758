/*
 * Wraps one shared Apache HttpClient for GET requests that return text or bitmaps, and keeps that
 * client's persistent cookies in StateHelper storage so they outlast the in-memory cookie store.
 * getInstance builds the client lazily on its first call, and every request and cookie method goes
 * through the static httpClient, so getInstance has to run before any of them. getData refills an
 * empty cookie store from saved JSON entries under "cookie:" keys before the request, and writes
 * persistent cookies back after a usable response. getImage and getExternalData skip cookies, and
 * getExternalData logs failures and returns an empty string instead of throwing.
 */
package com.draronix.mobile.service.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.ui.Util.ParserHelper;
import com.draronix.mobile.ui.util.StateHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.MappingJsonFactory;
import org.codehaus.jackson.map.ObjectMapper;

public class IOHelper {
	/**
	 * Sent as the Accept header by getImage and getData only; getExternalData sends none.
	 */
	private static final String HTTP_HEADER_ACCEPT = "3210c3cdm9+json; version=1.0";
	private static final int NUM_CONNECTIONS = 10;
	/**
	 * Timeouts are in milliseconds: 60 s to connect, 300 s between reads on the shared client, and
	 * 2 s between reads for getExternalData only.
	 */
	private static final int CONNECTION_TIMEOUT = 60000;
	private static final int SOCKET_TIMEOUT = 300000;
	private static final int EXTERNAL_SOCKET_TIMEOUT = 2000;
	/**
	 * Built eagerly, while httpClient stays null until the first getInstance call.
	 */
	private static IOHelper instance = new IOHelper();
	private static DefaultHttpClient httpClient;
	/**
	 * Key prefixes in StateHelper storage; CVALUE is only used by deleteCookie to remove matching
	 * keys.
	 */
	private static final String COOKIE = "cookie:";
	private static final String CVALUE = "cvalue:";
	
	/**
	 * Synchronized so that two threads making the first call build only one client.
	 */
	public static synchronized IOHelper getInstance() {
		if(null == httpClient) {
			httpClient = getClient();
		}
		return instance;
	}
	
    private static DefaultHttpClient getClient() {
        // Create and initialize HTTP parameters
        HttpParams params = new BasicHttpParams();

        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "utf-8");

        // Requests go out without waiting for a 100-continue reply.
        params.setBooleanParameter("http.protocol.expect-continue", false);
        
        params.setIntParameter(HttpConnectionParams.SO_TIMEOUT, SOCKET_TIMEOUT)
        	.setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, CONNECTION_TIMEOUT);

        // Set the maximum number of connections per route.
        ConnPerRouteBean connPerRoute = new ConnPerRouteBean(NUM_CONNECTIONS);
        // Ten per route and ten in total, so requests to a single host can take the whole pool.
        ConnManagerParams.setMaxConnectionsPerRoute(params, connPerRoute);
        ConnManagerParams.setMaxTotalConnections(params, NUM_CONNECTIONS);
        
        // Register the "http" and "https" schemes
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
        sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));

        // Create an HttpClient with the ThreadSafeClientConnManager.
        // This connection manager must be used if more than one thread will
        // be using the HttpClient.
        ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
        return new DefaultHttpClient(cm, params);
    }
	
	/**
	 * Sends no cookies; any failure, including a bad URL, surfaces as ODSystemException.
	 */
	public Bitmap getImage(URL imageURL) throws ODSystemException {
		HttpGet httpRequest = null;
		try {
			httpRequest = new HttpGet(imageURL.toURI());
			httpRequest.addHeader("Accept", HTTP_HEADER_ACCEPT);
		}
		catch (URISyntaxException e1) {
			Log.e(DebugHelper.getClassMethod(),e1.getMessage());
			throw new ODSystemException(DebugHelper.getClassMethod(),e1.getMessage());
		}

		try {
		    HttpResponse response = httpClient.execute(httpRequest);
		    // Reads the whole body into memory before decoding; decodeStream yields null when the
		    // bytes are not an image it can decode.
		    BufferedHttpEntity bufferedHttpEntity = new BufferedHttpEntity(response.getEntity());
		    InputStream inputStream = bufferedHttpEntity.getContent();
		    return BitmapFactory.decodeStream(inputStream);
		}
		catch (ClientProtocolException e) {
			Log.e(DebugHelper.getClassMethod(),"ClientProtocolException Gettting Image:"+e.getMessage()+":"+imageURL.toString());
			throw new ODSystemException(e.getMessage(), e);
		}
		catch (IOException e) {
			Log.e(DebugHelper.getClassMethod(),"IOException Getting Image:"+e.getMessage()+":"+imageURL.toString());
			throw new ODSystemException(e.getMessage(), e);
		}
		catch (Exception e) {
			Log.e(DebugHelper.getClassMethod(),"Exception Getting JSON Data:"+e.getMessage()+":"+imageURL.toString());
			throw new ODSystemException(e.getMessage(), e);
		}
	}
	
	/**
	 * Serializes the cookie through an ODCookie wrapper to JSON and stores it under
	 * "cookie:"+name; the empty param keeps a "_" suffix out of the key, so readCookie finds it
	 * with the same empty param. Failures are logged and the cookie is left unsaved.
	 */
	private void storeCookie(Context context,Cookie cookie) {
		try {
			StringWriter sw = new StringWriter();
			ObjectMapper mapper = new ObjectMapper();
			MappingJsonFactory jsonFactory = new MappingJsonFactory();
			JsonGenerator jsonGenerator = jsonFactory.createJsonGenerator(sw);
			mapper.writeValue(jsonGenerator, new ODCookie(cookie));
			sw.close();
			writeCookieData(context, COOKIE, cookie.getName(), "", sw.getBuffer().toString());
		}
		catch (Exception ex) {
			Log.e(DebugHelper.getClassMethod(),"Exception serializing to JSON Data:"+ex.getMessage());
		}
	}

	/**
	 * A stored value that fails to parse has its keys removed through deleteCookie, and a
	 * default-constructed ODCookie is returned instead of an exception, so one bad entry does not
	 * stop getData from loading the rest.
	 */
	private ODCookie readCookie(Context context,Map<String, ?> settings,String name) {
		String value = readCookieData(settings, COOKIE, name, "");
		ODCookie cookie = null;
		try {
			cookie = ParserHelper.getMapper().readValue(value, ODCookie.class);
		}
		catch (Exception ex) {
			deleteCookie(context, settings, name);
			Log.e(DebugHelper.getClassMethod(),"Exception deserializing from JSON:"+ex.getMessage());
			cookie = new ODCookie();
			return cookie;
		}
		return cookie;
	}
	
	/**
	 * Scans every key: it has to start with prefix, and the rest has to equal name, or name_param
	 * when param is non-empty. For example, prefix "cookie:", name "SID" and param "" match only
	 * the key "cookie:SID". Returns "" when nothing matches or the stored value is null.
	 */
	private String readCookieData(Map<String, ?> settings,String prefix, String name, String param) {
		try {
			for (String key : settings.keySet()) {
				if (key.indexOf(prefix) == 0) {
					String paramName = key.substring(prefix.length());
					String compare = name + (param.length() > 0 ? "_" : "") + param;
					if (compare.equals(paramName)) {
						return (settings.get(key) == null ? "" : settings.get(key).toString());
					}
				}
			}
		} catch (Exception ex) {
			Log.e("readCookieData",String.valueOf(ex.getMessage()));
		}
		return "";
	}

	/**
	 * Builds the key with the same prefix+name[_param] rule that readCookieData matches; null
	 * values are not written.
	 */
	private void writeCookieData(Context context,String prefix, String name, String param, String value) {
		try {
			if (value != null) {
				StateHelper.getInstance().save(context, prefix + name + (param.length() > 0 ? "_" : "") + param, value);
			}
		} catch (Exception ex) {
			Log.e("writeCookieData", String.valueOf(ex.getMessage()));
		}
	}
	
	/**
	 * Same as the three-argument form with cookies loaded and saved.
	 */
	public String getData(Context context,String url) throws ODSystemException {
		return getData(context, url, false);
	}

	/**
	 * Sends a GET with the Accept header. Unless ignoreCookies is set, it seeds the client's
	 * cookies from storage and saves them after a usable response. Empty or HTML replies count as
	 * failures.
	 */
	public String getData(Context context,String url, boolean ignoreCookies) throws ODSystemException {
		try {
			HttpGet httpget = new HttpGet(url);
			httpget.addHeader("Accept", HTTP_HEADER_ACCEPT);	
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			// Loaded once per call and reused for both loading and storing cookies, so
			// storeCookies sees keys as they were before this request.
			Map<String, ?> settings = StateHelper.getInstance().loadAll(context);
			if (!ignoreCookies) {
				// Locked so two threads cannot both see an empty store and add the same saved
				// cookies twice.
				synchronized (this) {
					// The store is refilled only when it is empty, which happens on the first
					// request after the client is built or after deleteCookies.
					if(httpClient.getCookieStore().getCookies().size() == 0) {
						for (String key : settings.keySet()) {
							if (key.indexOf(COOKIE) == 0) {
								String cookieName = key.substring(COOKIE.length());
								Cookie cookie = readCookie(context, settings, cookieName).createCookie();
								if(!"".equals(cookie.getName())) {
									httpClient.getCookieStore().addCookie(cookie);
									Log.d("Cookie", cookieName);
								}
							}
						}
					}
				}
			}
			// BasicResponseHandler throws HttpResponseException, a ClientProtocolException, for
			// status 300 and above, so such replies end up as ODSystemException.
			String response = httpClient.execute(httpget, responseHandler);
			Log.d("IOHelper.getData request",url);
			Log.d("IOHelper.getData response",response);
			// Matches only the exact lowercase or uppercase html tag; a mixed-case tag passes
			// through as a normal response.
			if(response == null || response.length() == 0 || response.indexOf("<html>") != -1 || response.indexOf("<HTML>") != -1){
				throw new ODNetworkException("Proxy requires authorization");
			}
			// Cookies are saved only once the response passed the check above.
			if (!ignoreCookies) {
				storeCookies(context, settings);
			}
			return response;
		}
		catch (ClientProtocolException e) {
			Log.e(DebugHelper.getClassMethod(),"ClientProtocolException:"+e.getMessage()+":"+url);
			throw new ODSystemException(e.getMessage(),e);
		}		
		catch (UnknownHostException e) {
			Log.e(DebugHelper.getClassMethod(),"Network error:"+e.getMessage()+":"+url);
			throw new ODNetworkException("Network error.",e);
		}
		catch (IOException e) {
			Log.e(DebugHelper.getClassMethod(),"IOException Getting JSON Data:"+e.getMessage()+":"+url);
			throw new ODNetworkException(e.getMessage(),e);
		}
		catch (ODNetworkException e) {
			Log.e(DebugHelper.getClassMethod(),"Exception Getting JSON Data:"+e.getMessage()+":"+url);
			throw e;
		}
		catch (Exception e) {
			Log.e(DebugHelper.getClassMethod(),"Exception Getting JSON Data:"+e.getMessage()+":"+url);
			throw new ODSystemException(e.getMessage(),e);
		}
	}
	
	/**
	 * Sends no Accept header and no cookies, and overrides the socket timeout for this request
	 * only. Callers get "" both for an empty body and for any failure.
	 */
	public String getExternalData(Context context,String url) throws ODSystemException {
		try {
			HttpGet httpget = new HttpGet(url);
			httpget.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, EXTERNAL_SOCKET_TIMEOUT);
			httpget.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, CONNECTION_TIMEOUT);
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			String response = httpClient.execute(httpget, responseHandler);
			return response;
		}
		catch (ClientProtocolException e) {
			Log.e(DebugHelper.getClassMethod(),"HTTP server did not respond properly:"+e.getMessage()+":"+url);
		}
		catch (Exception e) {
			Log.e(DebugHelper.getClassMethod(),"Exception Executing HTTP GET:"+e.getMessage()+":"+url);
		}
		return "";
	}

	/**
	 * Copies the store's list before iterating. Session cookies are never saved. Expired
	 * persistent cookies have their stored keys removed, and the rest are re-serialized,
	 * overwriting earlier values under the same key.
	 */
	public synchronized void storeCookies(Context context,Map<String, ?> settings) {
		try {
			List<Cookie> temp = httpClient.getCookieStore().getCookies();
			List<Cookie> cookies = new ArrayList<Cookie>();
			cookies.addAll(temp);
			for (Cookie cookie : cookies) {
				if(cookie.isPersistent()) {
					if(cookie.isExpired(Calendar.getInstance().getTime())) {
						deleteCookie(context, settings, cookie.getName());
					}
					else {
						storeCookie(context, cookie);
					}
				}
			}
		}
		catch(ConcurrentModificationException e) {
			Log.e(DebugHelper.getClassMethod(),"ConcurrentModificationException storing cookies:"+e.getMessage());
		}
	}
	
	/**
	 * Removes keys equal to prefix+name or starting with prefix+name+"_" under both prefixes,
	 * looking only at keys in the given settings snapshot.
	 */
	private synchronized void deleteCookie(Context context, Map<String, ?> settings, String name) {
		for (String key : settings.keySet()) {
			if (key.equals(CVALUE+name) || key.indexOf(CVALUE+name+"_") == 0) {
				StateHelper.getInstance().delete(context, key);
			}
		}
		for (String key : settings.keySet()) {
			if (key.equals(COOKIE+name) || key.indexOf(COOKIE+name+"_") == 0) {
				StateHelper.getInstance().delete(context, key);
			}
		}
	}
	
	/**
	 * An emptied in-memory store makes the next getData try to reload cookies from StateHelper.
	 */
	public synchronized void deleteCookies(Context context) {
		httpClient.getCookieStore().clear();
		StateHelper.getInstance().deleteAll(context);	
	}
}
