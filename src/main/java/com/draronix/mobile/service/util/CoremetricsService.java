/*
 * Builds analytics tag URLs for commerce events and dispatches each one through sendTagRequest,
 * which hands the URL to Executor inside an ODIntent. Every fire method concatenates the
 * environment's server string, a numeric tid selecting the tag type, the client id, a seconds
 * timestamp and the version resource, then event-specific fields, most of them passed through
 * characterCleaner. fireOrderTag calls buildItemDetails per order, which also fires a per-item
 * shop tag for each entry before the order tag itself is sent. getData and throwTag are separate
 * request paths that fetch a URL directly instead of going through an intent.
 */
package com.draronix.mobile.service.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.draronix.mobile.service.account.transfer.LoginJSON;
import com.draronix.mobile.service.base.BaseService;
import com.draronix.mobile.service.checkout.transfer.CheckoutJSON;
import com.draronix.mobile.service.checkout.transfer.OrderEntryMobile;
import com.draronix.mobile.service.checkout.transfer.OrderInfoMobile;
import com.draronix.mobile.service.checkout.transfer.ShippingInfoMobile;
import com.draronix.mobile.service.exceptions.ODNetworkException;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.Executor;
import com.draronix.mobile.ui.util.ODIntent;
import com.draronix.mobile.ui.util.StateHelper;

import java.io.IOException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 
 * 
 * Service class for Coremetrics Tagging
 *
 */
public class CoremetricsService extends BaseService {

	/**
	 * Sent as the Accept header on every POST made by getData.
	 */
	private static final String HTTP_HEADER_ACCEPT = "3210c3cdm9+json; version=1.0";

	/**
	 * Created eagerly when the class loads; with the private constructor, every caller of
	 * getInstance shares this object.
	 */
	private static CoremetricsService instance = new CoremetricsService();

	/**
	 * Shared by all getData calls, so every POST goes through one client instance held for the
	 * life of the class.
	 */
	private static DefaultHttpClient httpClient = new DefaultHttpClient();

	/**
	 * Index into the per-environment resource arrays used by getClientId and getServer; each array
	 * must hold an entry at this index, otherwise the lookup throws and the calling fire method
	 * logs the error and sends nothing.
	 */
	private static int getActiveEnvironment(Resources res) {
		return res.getInteger(R.integer.environment_active);
	}
	
	/**
	 * Get a hook to instance of the singleton.
	 * 
	 * @return instance of CoremetricsService
	 */
	public static CoremetricsService getInstance() {
		return instance;
	}

	private CoremetricsService() {
	}

	/**
	 * Returns the integer at the active environment's index as a decimal string, used for the ci
	 * parameter.
	 */
	private String getClientId(final Context context) {
		Resources res = context.getResources();
		int[] clientId = res.getIntArray(R.array.CM_CLIENT_ID);
		return Integer.toString(clientId[getActiveEnvironment(res)]);
		
	}

	private String getServer(final Context context) {
		Resources res = context.getResources();
		String[] server = res.getStringArray(R.array.CM_SERVER);
		return server[getActiveEnvironment(res)];
	}
	
	private String getCMVersion(final Context context){
		return context.getResources().getString(R.string.CM_VERSION);
		
		
	}
	/**
	 * Integer division drops the millisecond part, so 12345678 ms becomes "12345".
	 */
	private String getTimeStamp() {
		long secondTimeStamp = System.currentTimeMillis() / (1000); // Remove milliseconds
		return String.valueOf(secondTimeStamp);
	}

	/**
	 * 
	 * @param context
	 * @param tagURL
	 */
	public void sendTagRequest(final Context context, final String tagURL) {

		// Create intent
		try {

			// Carries the finished tag URL; with an empty success intent and callbacks disabled,
			// the caller gets no result back.
			ODIntent cmTagThrow = new ODIntent("coremetrics", tagURL);
			cmTagThrow.setSuccessIntent(new ODIntent(""));
			cmTagThrow.setCallbackEnabled(false);
			// Any exception from building or starting the intent is only logged, so a failed
			// dispatch never reaches the fire method that called this.
			Executor.startActivity(context, cmTagThrow);
		} catch (Exception e) {
			Log.e("CMTag sendTagRequest error", String.valueOf(e.getMessage()));
		}
	}

	/**
	 * 
	 * @param context
	 * @param tagURL
	 */
	public void throwTag(final Context context, final String tagURL) {

		try {

			// A null or empty result is not logged; an ODSystemException is logged and swallowed,
			// so callers never see a failure.
			String result = IOHelper.getInstance().getExternalData(context, tagURL);
			if (result != null && result.length() > 0) {
				Log.d("CMresult", result);
			}
		} catch (ODSystemException e) {
			Log.e("CMTag throw error", String.valueOf(e.getMessage()));
		}
	}




	/**
	 * core get data call for JSON services, handles the communication and
	 * manages the POST and returning or expections
	 * 
	 * @param url
	 *            - string url to call
	 * @return response string
	 * @throws ODSystemException
	 */
	public String getData(final Context context, final String url) throws ODSystemException {
		try {
			String response = null;

			// BasicResponseHandler turns a status of 300 or above into an HttpResponseException, a
			// ClientProtocolException, which the first catch rewraps as ODSystemException.
			HttpPost httpPost = new HttpPost(url);
			httpPost.addHeader("Accept", HTTP_HEADER_ACCEPT);
			ResponseHandler<String> responseHandler = new BasicResponseHandler();

			response = httpClient.execute(httpPost, responseHandler);

			// An empty body, or one containing "<html>" or "<HTML>" in exactly that case, is
			// treated as a proxy login page instead of JSON.
			if (response == null || response.length() == 0 || response.indexOf("<html>") != -1
					|| response.indexOf("<HTML>") != -1) {
				throw new ODNetworkException("Proxy requires authorization");
			}
			return response;
		} catch (ClientProtocolException e) {
			Log.e(DebugHelper.getClassMethod(), "ClientProtocolException:" + e.getMessage() + ":" + url);
			throw new ODSystemException(e.getMessage(), e);
		} catch (UnknownHostException e) {
			Log.e(DebugHelper.getClassMethod(), "Network error:" + e.getMessage() + ":" + url);
			throw new ODNetworkException("Network error.", e);
		} catch (IOException e) {
			Log.e(DebugHelper.getClassMethod(), "IOException Getting JSON Data:" + e.getMessage() + ":" + url);
			throw new ODSystemException(e.getMessage(), e);
		} catch (ODNetworkException e) {
			Log.e(DebugHelper.getClassMethod(), "Exception Getting JSON Data:" + e.getMessage() + ":" + url);
			// Rethrown unchanged so the proxy error thrown above is not rewrapped by the generic
			// Exception catch below; UnknownHostException is likewise caught before IOException
			// because it is a subclass of it.
			throw e;
		} catch (Exception e) {
			Log.e(DebugHelper.getClassMethod(), "Exception Getting JSON Data:" + e.getMessage() + ":" + url);
			throw new ODSystemException(e.getMessage(), e);
		}
	}

	/**
	 * Appends the app version, device model and OS version attributes.
	 * 
	 * @param appContext
	 * @return
	 */
	private String appendAttributes(Context appContext) {
		// Example result: version resource "3.2", model "Pixel 7" and release "13" give
		// "&pv_a5=v3.2&pv_a6=Pixel+7&pv_a7=13"; only the model is cleaned.
		StringBuffer stringBuffer = new StringBuffer();
		//append "v" and app version to "&pv_a5="
		stringBuffer.append("&pv_a5=");
		stringBuffer.append("v");
		stringBuffer.append(appContext.getResources().getString(R.string.environment_copyright_version));
		//append model to "&pv_a6="
		stringBuffer.append("&pv_a6=").append(characterCleaner(Build.MODEL));
		//append OS version to "&pv_a7="
		stringBuffer.append("&pv_a7=").append( Build.VERSION.RELEASE);
		return stringBuffer.toString();
	}

	/**
	 * Fire the Page View tag for Coremetrics
	 * 
	 * @param context
	 * @param scPageId
	 */
	public void firePageViewTag(final Context context, final String scPageId) {
		// Empty strings leave the se and sr parameters present but blank.
		firePageViewWithSearchTag(context, scPageId, "", "");
	}

	/**
	 * 
	 * @param context
	 * @param scPageId
	 * @param searchTerm
	 * @param resultNum
	 */
	public void firePageViewWithSearchTag(final Context context, final String scPageId, final String searchTerm,
			final String resultNum) {
		// Create the PageViewURL to do addtl work
		try {
			StringBuffer sb = new StringBuffer();
			// The server string is followed directly by "tid=" with no separator, so the resource
			// value must already end where query parameters can begin.
			sb.append(getServer(context));
			sb.append("tid=1&ec=UTF-8&");
			sb.append("ci=");
			sb.append(getClientId(context));
			sb.append("&vn2=e4.0&st=");
			sb.append(getTimeStamp());
			sb.append("&vn1="); 
			sb.append(getCMVersion(context));
			sb.append("&ec=UTF-8&pi=");
			// The page id is appended raw here, whereas fireProductViewTag cleans it.
			sb.append(scPageId);
			sb.append("&cg=WWWAPP_AND");
			sb.append("&se=");
			// A null searchTerm makes characterCleaner throw; the catch below logs it and no tag
			// is sent.
			sb.append(characterCleaner(searchTerm));
			sb.append("&sr=");
			sb.append(resultNum);
			sb.append(appendAttributes(context));

			Log.d("pageView URL", sb.toString());
			sendTagRequest(context, sb.toString());
		} catch (Exception e) {
			Log.e("CMTag firePageViewWithSearchTag error", String.valueOf(e.getMessage()));
		}

	}

	/**
	 * Fire the ProductView tag for Coremetrics
	 * 
	 * @param context
	 * @param scPageId
	 * @param scSKUId
	 * @param scSKUName
	 */
	public void fireProductViewTag(final Context context, final String scPageId, final String scSKUId,
			final String scSKUName) {
		// Create the ProductViewURL to do addtl work

		try {
			StringBuffer sb = new StringBuffer();
			sb.append(getServer(context));
			// tid=5 marks a product view; the page id and product name are cleaned but the SKU id
			// is appended as given.
			sb.append("tid=5&ec=UTF-8&");
			sb.append("ci=");
			sb.append(getClientId(context));
			sb.append("&vn2=e4.0&st=");
			sb.append(getTimeStamp());
			sb.append("&vn1="); 
			sb.append(getCMVersion(context));
			sb.append("&ec=UTF-8");
			sb.append("&cg=WWWAPP_AND");
			sb.append("&pi=");
			sb.append(characterCleaner(scPageId));
			sb.append("&pr="); // product id
			sb.append(scSKUId);
			sb.append("&pm="); // product name
			sb.append(characterCleaner(scSKUName));
			sb.append(appendAttributes(context));

			Log.d("ProductView URL", sb.toString());

			sendTagRequest(context, sb.toString());
		} catch (Exception e) {
			Log.e("CMTag fireProductViewTag error", String.valueOf(e.getMessage()));
		}
	}

	/**
	 * 
	 * @param context
	 * @param scPageId
	 * @param scSKUId
	 * @param scSKUName
	 * @param quantity
	 * @param totalPrice
	 */
	public void fireShopAction5Tag(final Context context, final String scPageId, final String scSKUId,
			final String scSKUName, final String quantity, final String totalPrice) {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(getServer(context));
			// tid=4 with at=5 marks a shop action of type 5; quantity and price are cleaned, so a
			// price such as "$12.50" is sent as "12.50".
			sb.append("tid=4&at=5&ec=UTF-8&");
			sb.append("ci=");
			sb.append(getClientId(context));
			sb.append("&vn2=e4.0&st=");
			sb.append(getTimeStamp());
			sb.append("&vn1="); 
			sb.append(getCMVersion(context));
			sb.append("&ec=UTF-8");
			sb.append("&cg=WWWAPP_AND");
			sb.append("&pr="); // productid
			sb.append(scSKUId);
			sb.append("&pm="); // product name
			sb.append(characterCleaner(scSKUName));
			sb.append("&qt="); // quantity
			sb.append(characterCleaner(quantity));
			sb.append("&bp=");
			sb.append(characterCleaner(totalPrice));
			sb.append(appendAttributes(context));

			Log.d("Shop5 URL", sb.toString());
			sendTagRequest(context, sb.toString());
		} catch (Exception e) {
			Log.e("CMTag fireShopAction5Tag error", String.valueOf(e.getMessage()));
		}

	}

	/**
	 * 
	 * @param context
	 * @param order
	 * @param item
	 * @param accountNumber
	 */
	private void fireShopAction9Tag(final Context context, final OrderInfoMobile order, final OrderEntryMobile item,
			final String accountNumber) {
		try {
			StringBuffer sb = new StringBuffer();
			// Create the Mobile Order Tag Params
			sb.append(getServer(context));
			// tid=4 with at=9 marks one purchased line item; it repeats the order number, subtotal
			// and account number so each item tag can be tied to its order.
			sb.append("tid=4&at=9&ec=UTF-8&");
			sb.append("ci=");
			sb.append(getClientId(context));
			sb.append("&vn2=e4.0&st=");
			sb.append(getTimeStamp());
			sb.append("&vn1=");
			sb.append(getCMVersion(context)); 
			sb.append("&ec=UTF-8");
			sb.append("&cg=WWWAPP_AND");
			sb.append("&pr=");
			sb.append(item.getSkuId());
			sb.append("&pm="); // product name
			sb.append(characterCleaner(item.getDescription()));
			sb.append("&qt=");
			// Quantity is appended with String.valueOf rather than cleaned, so it goes out exactly
			// as the entry reports it.
			sb.append(String.valueOf(item.getQuantity()));
			sb.append("&bp=");
			sb.append(characterCleaner(item.getPrice()));
			sb.append("&on=");
			sb.append(order.getOrderNumber());
			sb.append("&tr=");
			// Any null along this getter chain throws, skipping this item's tag while
			// buildItemDetails still goes on to the next entry.
			sb.append(characterCleaner(order.getOrderSummary().getCharges().getSubTotal()));
			sb.append("&cd=");
			sb.append(accountNumber);
			sb.append(appendAttributes(context));
			Log.d("Shop9 URL", sb.toString());
			sendTagRequest(context, sb.toString());
		} catch (Exception e) {
			Log.e("CMTag fireShopAction9Tag error", String.valueOf(e.getMessage()));
		}

	}

	/**
	 * send order tag for coremetrics, orderId, accountNumber,
	 * subTotal, shipping, itemIds, prices, qty, shipCity, shipState, ShipCode,
	 * 
	 * @param context
	 * @param jsonInfo
	 */
	public void fireOrderTag(final Context context, final CheckoutJSON jsonInfo) {

		try {
			ShippingInfoMobile shipInfo = jsonInfo.getShipping();
			// Read once and reused for every order; a missing login throws before any tag is sent.
			String accountNumber = StateHelper.getInstance().getLoginJSON(context).getAccountNbr();

			List<OrderInfoMobile> orders = jsonInfo.getOrders();
			StringBuffer sb = null;
			// One order tag per order; because the try wraps the whole loop, an exception in one
			// order stops the tags for all later orders, and an empty list sends nothing.
			for (OrderInfoMobile anOrder : orders) {

				sb = new StringBuffer();
				sb.append(getServer(context));
				// Create the Mobile Order Tag Params
				sb.append("tid=3&ec=UTF-8&");
				sb.append("ci=");
				sb.append(getClientId(context));
				sb.append("&vn2=e4.0&st=");
				sb.append(getTimeStamp());
				sb.append("&vn1=");
				sb.append(getCMVersion(context));
				sb.append("&ec=UTF-8&osk=");
				// Building the osk value fires every item-level tag for this order before this
				// order tag is dispatched.
				sb.append(buildItemDetails(context, anOrder, accountNumber));
				sb.append("&on=");
				sb.append(anOrder.getOrderNumber());
				sb.append("&tr=");
				sb.append(characterCleaner(anOrder.getOrderSummary().getCharges().getSubTotal()));
				sb.append("&sg=");
				sb.append(characterCleaner(anOrder.getOrderSummary().getCharges().getDeliveryCharge()));
				sb.append("&cd=");
				sb.append(accountNumber);
				sb.append("&ct=");
				sb.append(characterCleaner(shipInfo.getAddressInfo().getCity()));
				sb.append("&sa=");
				// State and zip are appended without cleaning, unlike the city.
				sb.append(shipInfo.getAddressInfo().getState());
				sb.append("&zp=");
				sb.append(shipInfo.getAddressInfo().getZipcode());
				Log.d("OrderTag URL", sb.toString());
				sendTagRequest(context, sb.toString());
			}
		} catch (Exception e) {
			Log.e("CMTag fireOrderTag error", String.valueOf(e.getMessage()));
		}
	}

	private String buildItemDetails(Context context, OrderInfoMobile order, String accountNumber) {
		StringBuffer sb = new StringBuffer();
		// Each entry contributes "|sku|price|qty|", so two entries (111, "$9.99", 2) and (222,
		// "5.00", 1) give "|111|9.99|2||222|5.00|1|", with adjacent pipes between entries.
		for (OrderEntryMobile anEntry : order.getEntries()) {

			CoremetricsService.getInstance().fireShopAction9Tag(context, order, anEntry, accountNumber);
			sb.append("|");
			sb.append(anEntry.getSkuId());
			sb.append("|");
			sb.append(characterCleaner(anEntry.getPrice()));
			sb.append("|");
			sb.append(String.valueOf(anEntry.getQuantity()));
			sb.append("|");
		}
		// Encodes the whole string for use as one parameter value, so each "|" becomes "%7C".
		return URLEncoder.encode(sb.toString());
	}

	/**
	 * Throw the registration tag
	 * 
	 * @param context
	 * @param jsonInfo
	 */
	public void fireRegistrationTag(final Context context, final LoginJSON jsonInfo) {
		try {
			// Defaults to an empty string when nothing is stored, giving a blank em parameter
			// rather than an exception.
			String loginName = StateHelper.getInstance().load(context, "loginName", "");

			StringBuffer sb = new StringBuffer();
			// Create the Registration Tag Params
			sb.append(getServer(context));
			sb.append("tid=2&ec=UTF-8&");
			sb.append("ci=");
			sb.append(getClientId(context));
			sb.append("&vn2=e4.0&st=");
			sb.append(getTimeStamp());
			sb.append("&vn1=");
			sb.append(getCMVersion(context));
			sb.append("&ec=UTF-8");
			sb.append("&cg=WWWAPP_AND");
			sb.append("&cd=");
			sb.append(jsonInfo.getAccountNbr());
			sb.append("&em=");
			sb.append(characterCleaner(loginName));
			sb.append("&fn=");
			sb.append(characterCleaner(jsonInfo.getUserName()));
			sb.append("&sa=");
			// State and postal code are appended raw; only the email and user name are cleaned.
			sb.append(jsonInfo.getState());
			sb.append("&zp=");
			sb.append(jsonInfo.getPostalCode());
			sb.append(appendAttributes(context));
			Log.d("RegisterTag URL", sb.toString());

			sendTagRequest(context, sb.toString());
		} catch (Exception e) {
			Log.e("CMTag fireRegistrationTag error", String.valueOf(e.getMessage()));
		}

	}

	/**
	 * Not implemented.
	 */
	public void fireElementTag() {

	}

	public void fireConversionEventTag(final Context context, final String eventId, final boolean complete) {


		try {
			StringBuffer sb = new StringBuffer();
			sb.append(getServer(context));
			//Create the Conversion Event Tag Params
			sb.append("tid=14&ec=UTF-8&");
			sb.append("ci=");
			sb.append(getClientId(context));
			sb.append("&vn2=e4.0&st=");
			sb.append(getTimeStamp());
			sb.append("&vn1=");
			sb.append(getCMVersion(context));
			sb.append("&ec=UTF-8");
			sb.append("&cg=WWWAPP_AND");
			//Add Conversion Event ID
			sb.append("&cid=");
			sb.append(eventId);
			//Add Conversion Event Category (1=VISIT INITIATED, 2=VISIT COMPLETED)
			sb.append("&cat=");
			// The category is 2 when the event is complete and 1 when it starts.
			sb.append((complete ? "2" : "1"));
			//Add Conversion Event Counter ID
			sb.append("&ccid=");
			// The counter id is always sent empty, and unlike the other tags this one carries no
			// device attributes from appendAttributes.
			sb.append("");

			Log.d("ConversionEventTag URL", sb.toString());

			sendTagRequest(context, sb.toString());
		} catch (Exception e) {
			Log.e("CMTag fireConversionEventTag error", String.valueOf(e.getMessage()));
		}


	}

	/**
	 * Not implemented.
	 */
	public void fireLinkClickTag() {

	}

	/**
	 * Not implemented.
	 */
	public void fireImpressionTag() {
		

	}

	private String characterCleaner(final String inString) {
		// Pluses become spaces first and then all spaces become pluses, so either form ends up as
		// "+"; e.g. "A+B C/D & $5" becomes "A+B+CD++5". A null input throws NullPointerException.
		return inString.replaceAll("\\+", " ").replaceAll(" ", "+").replaceAll("\\/", "") // removes
																							// ‘/’
				.replaceAll("\u2122", "") // removes “Trademark Symbol”
				.replaceAll("®", "") // removes “Registered Symbol”
				.replaceAll("\\&", "") // removes “&”
				.replaceAll("\\$", ""); // removes “$”
	}
}
