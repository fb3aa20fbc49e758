package com.draronix.mobile.service.cart;

import android.content.Context;
import android.util.Log;

import com.draronix.mobile.service.base.BaseService;
import com.draronix.mobile.service.cart.transfer.CartAddMobile;
import com.draronix.mobile.service.cart.transfer.CartJSON;
import com.draronix.mobile.service.cart.transfer.InvalidCartJSON;
import com.draronix.mobile.service.exceptions.ODSystemException;
import com.draronix.mobile.service.util.DebugHelper;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.service.util.UrlGen;
import com.draronix.mobile.ui.util.ODApplication;
import com.draronix.mobile.ui.Util.ParserHelper;

/**
 * <p>
 * This is the Cart Service class.
 * It contains all the methods to retrieve data from the backend 
 * related to the Cart.
 * </p>
 *
 */
public class CartService extends BaseService {
	/**
	 * Eagerly created singleton. The constructor is private, so getInstance is the only way to
	 * obtain it.
	 */
	private static CartService instance = new CartService();

	public static CartService getInstance(){
		return instance;
	}

	private CartService() {
		
	}
	
	/**
	 * <p>
	 * This method is used to retrieve the backend addSkuByButton.do
	 * This method performs an HTTP call.
	 * </p>
	 * @param parameters : parameters sent to the backend converted in String
	 * @return CartAddMobile This object contains the data returned by the backend
	 */
	public CartAddMobile addToCart(Context context, String parameters) throws ODSystemException {

		// Returned as a default object when the response is null or empty. Only a parse failure
		// throws.
		CartAddMobile cartAddMobile = new CartAddMobile();
		ODApplication application = (ODApplication) context.getApplicationContext();
		// Runs before the request, so the invalidation holds even if the call or the parsing then
		// throws.
		application.invalidateCart();
		// parameters is appended after "?" exactly as given, and no encoding is applied here.
		String result = IOHelper.getInstance().getData(context, getBaseURL(NOT_SECURE, context.getResources()) + "addSkuByButton.do?" + parameters);
		if (result != null && result.length() > 0) {
			try {
				cartAddMobile = ParserHelper.getMapper().readValue(result, CartAddMobile.class);
			} catch (Exception ex) {
				Log.e(DebugHelper.getClassMethod(), String.valueOf(ex.getMessage()));
				// Parse errors are logged and then rethrown as ODSystemException, keeping the
				// original cause.
				throw new ODSystemException(ex.getMessage(), ex);
			}
		}

		return cartAddMobile;
	}

	/**
	 * <p>
	 * This method is used to retrieve the backend shoppingCart.do
	 * This method performs an HTTP call.
	 * </p>
	 * @return cartJSON Contains data returned from the backend shoping cart
	 */
	public CartJSON displayCart(Context context) throws ODSystemException {
		String result = IOHelper.getInstance().getData(context,getBaseURL(NOT_SECURE, context.getResources()) + "shoppingCart.do");
		return displayCart(context, result);
	}

	/**
	 * Shared parse step for displayCart and updateCart. A null or empty result yields a new
	 * CartJSON, and malformed JSON throws ODSystemException.
	 */
	private CartJSON displayCart(Context context, String result) throws ODSystemException {

		CartJSON cartJSON = new CartJSON();
		if (result != null && result.length() > 0) {
			try {
				cartJSON = ParserHelper.getMapper().readValue(result, CartJSON.class);
			} catch (Exception ex) {
				Log.e(DebugHelper.getClassMethod(), String.valueOf(ex.getMessage()));
				throw new ODSystemException(ex.getMessage(), ex);
			}
		}

		return cartJSON;
	}

	/**
	 * <p>
	 * This method is used to retrieve the backend invalidShoppingCart.do
	 * to get the invalid items.
	 * This method performs an HTTP call
	 * </p>
	 * @return InvalidCartJSON with invalid entries
	 */
	public InvalidCartJSON getInvalidCartEntries(Context context) throws ODSystemException {
		String result = IOHelper.getInstance().getData(context, getBaseURL(NOT_SECURE, context.getResources()) + "invalidShoppingCart.do");

		// Same pattern as the cart parse: an empty response gives a default object and a parse
		// error throws.
		InvalidCartJSON invalidCartJSON = new InvalidCartJSON();
		if (result != null && result.length() > 0) {
			try {
				invalidCartJSON = ParserHelper.getMapper().readValue(result, InvalidCartJSON.class);
			} catch (Exception ex) {
				Log.e(DebugHelper.getClassMethod(), String.valueOf(ex.getMessage()));
				throw new ODSystemException(ex.getMessage(), ex);
			}
		}

		return invalidCartJSON;
	}

	/**
	 * <p>
	 * This method is used to retrieve the backend updateCart.do
	 * This method performs an HTTP call.
	 * </p>
	 *@param context The calling activity
	 *@param rowIndex The row index
	 *@param qty Quantity
	 *@param size Cart size before update
	 *@param hasValidationErrors Cart has validation error
	 * @return CartJSON
	 */
	public CartJSON updateCart(Context context, int rowIndex, int qty, int size, boolean hasValidationErrors) throws ODSystemException {

		UrlGen urlg = new UrlGen(getBaseURL(NOT_SECURE, context.getResources()) + "updateCart.do");
		// the row index is shifted by one when the cart has validation errors
		int currentlyUpdatedRowIndex = rowIndex;
		if (hasValidationErrors) {
			// For example, rowIndex 2 with validation errors is sent as 3, and without them as 2.
			currentlyUpdatedRowIndex += 1;
		}
		urlg.addParam("currentlyUpdatedRowIndex", currentlyUpdatedRowIndex+""); 
		urlg.addParam("newQty", qty+"");
		urlg.addParam("cartSizeBeforeUpdate", size+""); 
		// Numbers and the boolean are sent as their string forms, for example "true" or "false".
		urlg.addParam("doesCartHaveValidationErrors", hasValidationErrors+""); 

		String result =IOHelper.getInstance().getData(context,urlg.toString());

		// The update response is parsed as a full cart.
		return displayCart(context, result);
	}

	/**
	 * <p>
	 * This method is used to retrieve the backend removeInvalidCartEntry.do
	 * This method performs an HTTP call.
	 * </p>
	 * @return InvalidCartJSON
	 * @throws ODSystemException 
	 */
	public InvalidCartJSON removeInvalidCartEntry(Context context, int cartEntryId) throws ODSystemException {

		ODApplication application = (ODApplication) context.getApplicationContext();
		// Invalidated before the request, as in addToCart, so it holds even if the request fails.
		application.invalidateCart();
		
		UrlGen urlg = new UrlGen(getBaseURL(NOT_SECURE, context.getResources()) + "removeInvalidCartEntry.do");
		urlg.addParam("cartEntryId", ""+ cartEntryId); 

		String result = IOHelper.getInstance().getData(context,urlg.toString());

		InvalidCartJSON jsonInfo = new InvalidCartJSON();
		if (result != null && result.length() > 0) {
			try {
				jsonInfo = ParserHelper.getMapper().readValue(result, InvalidCartJSON.class);
			} catch (Exception ex) {
				Log.e(DebugHelper.getClassMethod(), String.valueOf(ex.getMessage()));
				throw new ODSystemException(ex.getMessage(), ex);
			}
		}

		return jsonInfo;
	}

	/**
	 * <p>
	 * This method is used to retrieve the backend emptyCart.do
	 * This method performs an HTTP call.
	 * </p>
	 * @return CartJSON Contains the data return from the shopping cart
	 * @throws ODSystemException 
	 */
	public CartJSON emptyCart(Context context, String params) throws ODSystemException {
		// params is appended after "?" as given, without encoding.
		String result = IOHelper.getInstance().getData(context, getBaseURL(NOT_SECURE, context.getResources()) + "emptyCart.do?" + params);

		CartJSON jsonInfo = new CartJSON();
		if (result != null && result.length() > 0) {
			try {
				jsonInfo = ParserHelper.getMapper().readValue(result, CartJSON.class);
			} catch (Exception ex) {
				Log.e(DebugHelper.getClassMethod(), String.valueOf(ex.getMessage()));
				throw new ODSystemException(ex.getMessage(), ex);
			}
		}

		return jsonInfo;
	}

}
