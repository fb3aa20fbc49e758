/*
 * Holds public string constants and no behavior; each value equals its constant's name without the
 * "_TAG" suffix.
 */
package com.draronix.mobile.ui.Util;

public class PushManager {

	public static final String PROXIMITY_ENABLED_TAG = "PROXIMITY_ENABLED";
	public static final String ORDER_STATUS_ENABLED_TAG = "ORDER_STATUS_ENABLED";

	/**
	 * The constants from here on are action names, separate from the two enabled flags above.
	 */
	public static final String OPEN_APP_TAG = "OPEN_APP";
	public static final String VIEW_DEALS_TAG = "VIEW_DEALS";
	public static final String VIEW_LOYALTY_TAG = "VIEW_LOYALTY";
	public static final String VIEW_STORE_LOCATOR_TAG = "VIEW_STORE_LOCATOR";
	public static final String ENTER_STORE_TAG = "ENTER_STORE";
	public static final String VIEW_SKU_DETAIL_TAG = "VIEW_SKU_DETAIL";
	public static final String COMPLETED_PURCHASE_TAG = "COMPLETED_PURCHASE";
	
}
